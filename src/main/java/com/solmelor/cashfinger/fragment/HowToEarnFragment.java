/*
 * Shows the how-to-use page with a back image that pops the fragment manager's back stack. This
 * undoes the add-with-back-stack that HomeFragment uses to open it.
 */
package com.solmelor.cashfinger.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solmelor.cashfinger.R;

public class HowToEarnFragment extends Fragment {
    @BindView(R.id.img_back)
    ImageView img_back;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root element's layout parameters are not resolved
        // against a container.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_how_to_use, null);
        ButterKnife.bind(this, view);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pops the most recent back-stack entry; if there is none, the call does nothing.
                getFragmentManager().popBackStack();
            }
        });
        return view;
    }
}
