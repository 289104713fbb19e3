/*
 * Shows the home menu, greets the user with the stored name and opens each earning screen in the
 * shared frame_full container. Every entry that needs the network first checks connectivity. When
 * online, the chosen screen is added on top with a back-stack entry. When offline,
 * NoInternetConnection replaces the container's contents with no back-stack entry. The daily bonus
 * row is hidden when the stored DATE string equals today's date formatted as dd-MM-yyyy.
 */
package com.solmelor.cashfinger.fragment;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solmelor.cashfinger.R;
import com.solmelor.cashfinger.helper.SecurePreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class HomeFragment extends Fragment {
    @BindView(R.id.daily_bonus_lin)
    LinearLayout daily_bonus_lin;
    @BindView(R.id.txt_name)
    TextView txt_name;

    public HomeFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, view);
        // NAME is written at sign-in, and the greeting reads it again each time the view is
        // created.
        txt_name.setText("Hello " + SecurePreferences.getStringPreference(getActivity(), "NAME"));

        // Only the visible case is passed on, and hideButton then picks GONE or VISIBLE from the
        // stored date.
        if (daily_bonus_lin.getVisibility() == View.VISIBLE) {
            hideButton();
        }
        return view;
    }

    @OnClick(R.id.spin_earn)
    public void onSpinClick() {
        if (isOnline()) {
            loadFragment(new SpinFragment(), "SpinFragment");
        } else {
            loadFragmentForNet(new NoInternetConnection(), "NoInternetConnection");
        }
    }

    @OnClick(R.id.fill_captcha)
    public void onFillCaptchaClick() {
        if (isOnline()) {
            loadFragment(new FillCaptchaFragment(), "FillCaptchaFragment");
        } else {
            loadFragmentForNet(new NoInternetConnection(), "NoInternetConnection");
        }
    }

    @OnClick(R.id.watch_earn)
    public void onWatchEarnClick() {
        if (isOnline()) {
            loadFragment(new WatchEarnFragment(), "WatchEarnFragment");
        } else {
            loadFragmentForNet(new NoInternetConnection(), "NoInternetConnection");
        }
    }

    @OnClick(R.id.daily_bonus)
    public void onDailyBonusClick() {
        if (isOnline()) {
            loadFragment(new DailyBonusFragment(), "DailyBonusFragment");
        } else {
            loadFragmentForNet(new NoInternetConnection(), "NoInternetConnection");
        }
    }

    @OnClick(R.id.how_to_earn)
    public void onHowToEarnClick() {
        // This entry opens with no connectivity check, unlike the other four.
        loadFragment(new HowToEarnFragment(), "HowToEarnFragment");
    }

    public void loadFragment(Fragment fragment, String tag) {
        // add keeps the home view underneath, and addToBackStack(null) lets a back press or
        // popBackStack remove just the new screen.
        getFragmentManager().beginTransaction().add(R.id.frame_full, fragment, tag).addToBackStack(null).commit();
    }

    public void loadFragmentForNet(Fragment fragment, String tag) {
        // replace removes whatever sits in frame_full, and without a back-stack entry a back press
        // does not return to the replaced screen.
        getFragmentManager().beginTransaction().replace(R.id.frame_full, fragment, tag).commit();
    }

    // Hides the daily bonus entry if the bonus was already taken today
    public void hideButton() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        // equalsIgnoreCase returns false for a null argument, so a missing DATE never matches and
        // the row stays visible; a stored value only matches when written in the same
        // day-month-year pattern and default locale.
        if (simpleDateFormat.format(new Date()).equalsIgnoreCase(SecurePreferences.getStringPreference(getActivity(), "DATE"))) {
            daily_bonus_lin.setVisibility(View.GONE);
        } else {
            daily_bonus_lin.setVisibility(View.VISIBLE);
        }
    }

    private boolean isOnline() {
        try {
            // With no active network getActiveNetworkInfo returns null and the next call throws;
            // the catch turns that, and a null activity when detached, into false.
            ConnectivityManager conn = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = conn.getActiveNetworkInfo();
            return networkInfo.isConnectedOrConnecting();
        } catch (Exception e) {
            return false;
        }
    }
}
