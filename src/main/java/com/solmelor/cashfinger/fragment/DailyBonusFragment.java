/*
 * Grants a daily bonus of 0 to 49 coins for watching a rewarded video, with a preloaded
 * interstitial ad as a fallback. onCreateView creates the video instance, starts both ad loads and
 * builds a progress dialog. Tapping daily shows the video if it is ready, and otherwise shows the
 * dialog while a load runs. Both onRewardedVideoCompleted and the interstitial's onAdClosed add
 * randomNum to TCOINS, store the day under DATE, refresh the activity and ask HomeFragment to hide
 * its button. The dialog's visibility at failure time decides whether the interstitial appears.
 */
package com.solmelor.cashfinger.fragment;

import android.annotation.SuppressLint;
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

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.solmelor.cashfinger.MainActivity;
import com.solmelor.cashfinger.R;
import com.solmelor.cashfinger.helper.SecurePreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class DailyBonusFragment extends Fragment implements RewardedVideoAdListener {
    InterstitialAd mInterstitialAd;
    KProgressHUD kProgressHUD;
    /**
     * Set by a failed video load and cleared by a successful one; onDailyClick reads it to decide
     * whether to start a new load.
     */
    boolean is_loading_fail;
    private RewardedVideoAd mRewardedVideoAd;
    /**
     * The bonus for this view; it is chosen once in onCreateView, so repeated claims from the same
     * view pay the same amount.
     */
    private int randomNum = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_daily_bonus, container, false);
        ButterKnife.bind(this, rootView);
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(getActivity());
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedVideoAd();
        kProgressHUD = KProgressHUD.create(getActivity())
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("Loading Advertise..")
                .setAnimationSpeed(5)
                .setDimAmount(0.5f);
        // Java's % keeps the sign of the dividend, so the remainder lies in -49..49 and abs maps
        // it to 0..49. For example, -123 % 50 is -23, which pays 23 coins.
        randomNum = Math.abs(new Random().nextInt() % 50);

        // Loaded up front so it may already be ready if the video later fails to load.
        loadFullScreenAd();
        return rootView;
    }

    private void loadFullScreenAd() {
        mInterstitialAd = new InterstitialAd(getActivity());
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.FULLSCREEN));

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("C628A41203B8B8A020D087D6570B3052")
                .build();
        mInterstitialAd.loadAd(adRequest);

        // Fallback ad shown when the rewarded video the user waits for fails; closing it grants the bonus too
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // This read, add and write sequence matches onRewardedVideoCompleted, so any
                // change to the reward must be made in both places.
                int totalCoin = SecurePreferences.getIntegerPreference(getActivity(), "TCOINS");
                totalCoin = totalCoin + randomNum;
                SecurePreferences.savePreferences(getActivity(), "TCOINS", totalCoin);
                // The day is stored as day-month-year text in the device's default locale.
                @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                String strDate = sdf.format(new Date());
                SecurePreferences.savePreferences(getActivity(), "DATE", strDate);
                ((MainActivity) getActivity()).changeData();
                Fragment fragment = getFragmentManager().findFragmentByTag("HomeFragment");
                if (fragment != null) {
                    ((HomeFragment) fragment).hideButton();
                }
            }
        });
    }

    @OnClick(R.id.daily)
    public void onDailyClick() {

        if (isOnline()) {
            // Right after showing, the next video is requested, so that load overlaps the video
            // now playing.
            if (mRewardedVideoAd.isLoaded()) {
                mRewardedVideoAd.show();
                loadRewardedVideoAd();
            } else {
                // With no failure recorded, a load is assumed to be running, so only the dialog is
                // shown. onRewardedVideoAdLoaded only dismisses the dialog and does not play the
                // video, so the user must tap again.
                if (!is_loading_fail) {
                    kProgressHUD.show();
                } else {
                    kProgressHUD.show();
                    loadRewardedVideoAd();
                }
            }
        } else {
            loadFragmentForNet(new NoInternetConnection(), "NoInternetConnection");
        }
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        // Closes the waiting dialog, if any, and records that the last load succeeded.
        kProgressHUD.dismiss();
        is_loading_fail = false;
    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoAdClosed() {
        // Starting the next load here lets a later tap find a video ready.
        loadRewardedVideoAd();
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        // The fallback is shown only to a user who tapped and waits for the video
        boolean is_waiting = kProgressHUD.isShowing();
        // The dialog is closed whether or not the interstitial can be shown; a failed load with no
        // ready interstitial only sets the flag.
        kProgressHUD.dismiss();
        is_loading_fail = true;
        if (is_waiting && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    @Override
    public void onRewardedVideoCompleted() {
        // The reward is paid when the video completes, not in onRewarded, which does nothing.
        int totalCoin = SecurePreferences.getIntegerPreference(getActivity(), "TCOINS");
        totalCoin = totalCoin + randomNum;
        SecurePreferences.savePreferences(getActivity(), "TCOINS", totalCoin);
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        String strDate = sdf.format(new Date());
        SecurePreferences.savePreferences(getActivity(), "DATE", strDate);
        ((MainActivity) getActivity()).changeData();
        Fragment fragment = getFragmentManager().findFragmentByTag("HomeFragment");
        if (fragment != null) {
            ((HomeFragment) fragment).hideButton();
        }

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewarded(RewardItem rewardItem) {


    }

    /**
     * Fetches the instance again and re-registers this fragment as listener before every load, so
     * callbacks always reach this fragment.
     */
    private void loadRewardedVideoAd() {
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(getActivity());
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        mRewardedVideoAd.loadAd(getResources().getString(R.string.VIDEO),
                new AdRequest.Builder().build());
    }

    @Override
    public void onResume() {
        // The video ad is paused, resumed and destroyed along with the fragment's lifecycle.
        mRewardedVideoAd.resume(getActivity());
        super.onResume();
    }

    @Override
    public void onPause() {
        mRewardedVideoAd.pause(getActivity());
        super.onPause();
    }

    @Override
    public void onDestroy() {
        mRewardedVideoAd.destroy(getActivity());
        super.onDestroy();
    }

    /**
     * Swaps the offline screen into frame_full, the container outside this fragment's own layout.
     */
    public void loadFragmentForNet(Fragment loadFragment, String TAG) {

        getFragmentManager().beginTransaction().replace(R.id.frame_full, loadFragment, TAG).commit();
    }

    /**
     * Any exception, such as a null activity after detach, is treated as being offline.
     */
    private boolean isOnline() {
        try {
            ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            return netInfo != null && netInfo.isConnectedOrConnecting();

        } catch (Exception e) {
            return false;
        }
    }
}
