/*
 * Share screen whose single button sends a plain-text invitation carrying the user's refer code
 * through the system share chooser. ButterKnife.bind in onCreateView connects the share button to
 * onShareClick.
 */
package com.solmelor.cashfinger.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solmelor.cashfinger.R;
import com.solmelor.cashfinger.helper.SecurePreferences;

public class ShareFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_share, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.share)
    public void onShareClick() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The code comes from the REFER preference; if it was never saved, the getter's
        // empty-string default is inserted.
        intent.putExtra(Intent.EXTRA_TEXT, "Earn coins with " + getString(R.string.app_name)
                + ". Use my refer code " + SecurePreferences.getStringPreference(getActivity(), "REFER") + " when you sign up.");
        // Wrapping the intent in a chooser makes the system list every app that accepts
        // ACTION_SEND text instead of using a default.
        startActivity(Intent.createChooser(intent, "Share via"));
    }
}
