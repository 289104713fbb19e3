/*
 * Shows the user's coin total and name from stored preferences and pays a small random coin reward
 * for watching ads. Tapping the plus image shows a rewarded video if one is loaded. Completing the
 * video, or closing an interstitial, adds randomNum to TCOINS, tells MainActivity to refresh, and
 * draws a new randomNum. If a rewarded video fails to load while the user waits, a preloaded
 * interstitial is shown instead. The click handler and the ad callbacks share is_loading_fail and
 * the progress overlay.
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
import android.widget.TextView;

import butterknife.BindView;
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

import java.util.Random;

public class WatchEarnFragment extends Fragment implements View.OnClickListener,RewardedVideoAdListener {
    @BindView(R.id.btn_plus)
    ImageView btn_plus;
    @BindView(R.id.txt_coin)
    TextView txt_coin;
    @BindView(R.id.txt_id)
    TextView txt_id;
    @BindView(R.id.user_name)
    TextView user_name;

    private RewardedVideoAd mRewardedVideoAd;
    private int randomNum = 0;
    /**
     * Bounds of the displayed id; the value only fills txt_id.
     */
    int minimum = 100000;
    int maximum = 5000000;
    KProgressHUD kProgressHUD;
    boolean is_loading_fail;

    InterstitialAd mInterstitialAd;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_watch_earn, container, false);
        ButterKnife.bind(this, rootView);
        // loadRewardedVideoAd repeats this lookup and listener registration before each load.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(getActivity());
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        generateRandomData();
        loadRewardedVideoAd();

        mInterstitialAd = new InterstitialAd(getActivity());
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.FULLSCREEN));
        loadFullScreenAd();
        kProgressHUD = KProgressHUD.create(getActivity())
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("Loading Advertise..")
                .setAnimationSpeed(5)
                .setDimAmount(0.5f);

        btn_plus.setOnClickListener(this);
        return rootView;
    }

    @OnClick(R.id.img_back)
    void onBackClick(){
        getFragmentManager().popBackStack();
    }

    private void generateRandomData() {
        // nextInt(maximum - minimum) yields 0 to 4,899,999, so the id runs from 100000 to
        // 4,999,999.
        String id = String.valueOf(Math.abs(new Random().nextInt(maximum - minimum) + minimum));
        txt_id.setText(id);
        txt_coin.setText(""+SecurePreferences.getIntegerPreference(getActivity(),"TCOINS"));
        user_name.setText("Hello "+SecurePreferences.getStringPreference(getActivity(),"NAME"));
        // randomNum is the reward for the next completed video or closed interstitial. The
        // remainder of a random int by 10 lies in -9 to 9, and Math.abs makes it 0 to 9, so a
        // reward can be zero.
        randomNum = Math.abs(new Random().nextInt() % 10);
    }

    private void loadFullScreenAd() {
        AdRequest  adRequest = new AdRequest.Builder().addTestDevice("C628A41203B8B8A020D087D6570B3052").build();
        // Load ads into Interstitial Ads
        mInterstitialAd.loadAd(adRequest);

        // The listener is set again on every load. Its onAdClosed requests the next interstitial
        // and credits randomNum, just as a completed video does.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Load the next interstitial.
                super.onAdClosed();
                loadFullScreenAd();
                int coin = SecurePreferences.getIntegerPreference(getActivity(), "TCOINS");
                coin = coin + randomNum;
                SecurePreferences.savePreferences(getActivity(), "TCOINS", coin);
                ((MainActivity) getActivity()).changeData();
                generateRandomData();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v==btn_plus){
            // A loaded video is shown, and a new load is requested at once for the next tap. While
            // a load is pending, the overlay just waits for the load callbacks; after a failure,
            // the overlay is shown and a new load starts.
            if (mRewardedVideoAd.isLoaded()) {
                mRewardedVideoAd.show();
                loadRewardedVideoAd();
            } else if (!is_loading_fail) {
                kProgressHUD.show();
            } else {
                kProgressHUD.show();
                loadRewardedVideoAd();
            }

        }
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        kProgressHUD.dismiss();
        is_loading_fail = false;
    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdClosed() {
        loadRewardedVideoAd();
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        // The fallback is shown only to a user who tapped and waits for the video
        boolean is_waiting = kProgressHUD.isShowing();
        // The overlay state was read before dismiss below, since dismissing changes it. A failed
        // load is retried at once.
        loadRewardedVideoAd();
        is_loading_fail = true;
        kProgressHUD.dismiss();
        if (is_waiting && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    @Override
    public void onRewardedVideoCompleted() {
        // Credits randomNum, then draws a new one, so the next video pays a fresh amount.
        int coin = SecurePreferences.getIntegerPreference(getActivity(), "TCOINS");
        coin = coin + randomNum;
        SecurePreferences.savePreferences(getActivity(), "TCOINS", coin);
        ((MainActivity) getActivity()).changeData();
        generateRandomData();
    }

    private void loadRewardedVideoAd() {

        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(getActivity());
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        mRewardedVideoAd.loadAd(getResources().getString(R.string.VIDEO), new AdRequest.Builder().build());
    }

    @Override
    public void onResume() {
        // The rewarded ad gets the fragment's resume, pause and destroy events, each with the
        // activity.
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
}
