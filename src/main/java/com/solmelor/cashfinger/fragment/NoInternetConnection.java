/*
 * Shown in place of a screen when there is no connection. Its retry button checks connectivity
 * again. Once online, it starts MainActivity afresh and finishes the current activity. While still
 * offline the button does nothing, so the user stays on this screen.
 */
package com.solmelor.cashfinger.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.solmelor.cashfinger.MainActivity;
import com.solmelor.cashfinger.R;

public class NoInternetConnection extends Fragment {
    Button btn_try;

    public NoInternetConnection() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_no_internet, container, false);
        // Looked up directly rather than through ButterKnife, so no unbinder has to be released.
        btn_try = view.findViewById(R.id.btn_try);
        btn_try.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isOnline()) {
                    startActivity(new Intent(getActivity(), MainActivity.class));
                    // Finishing the current activity means back does not lead to this offline
                    // screen again.
                    getActivity().finish();
                }
            }
        });
        return view;
    }

    private boolean isOnline() {
        try {
            // A null active network makes the next line throw, and the catch reports that as
            // offline, as it does when the activity is null.
            ConnectivityManager conn = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = conn.getActiveNetworkInfo();
            return networkInfo.isConnectedOrConnecting();
        } catch (Exception e) {
            return false;
        }
    }
}
