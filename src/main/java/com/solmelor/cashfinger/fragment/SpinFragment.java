/*
 * Runs a prize wheel. A tap on play spins the wheel image by a random angle; when the spin ends,
 * the stopping angle is mapped to one of 37 sector labels, which is added to the stored coin
 * total. Coins are credited only if an interstitial ad is ready and shown at that moment;
 * otherwise a progress overlay waits for the ad. With no network, the frame_full container
 * switches to NoInternetConnection. The spin logic and the ad listener share is_loading_fail and
 * the overlay, and the host must be MainActivity.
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
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.solmelor.cashfinger.MainActivity;
import com.solmelor.cashfinger.R;
import com.solmelor.cashfinger.helper.SecurePreferences;

import java.util.Random;

public class SpinFragment extends Fragment {
    @BindView(R.id.txt_you_earned)
    TextView txt_you_earned;
    @BindView(R.id.txt_total_coin)
    TextView txt_total_coin;
    @BindView(R.id.wheel)
    ImageView wheel;
    int coin;

    KProgressHUD kProgressHUD;
    InterstitialAd mInterstitialAd;
    boolean is_loading_fail;

    private static final Random RANDOM = new Random();
    /**
     * Half the angular width of one sector: 37 entries, each two half sectors of 4.864865 degrees,
     * span about 360 degrees.
     */
    private static final float HALF_SECTOR = 4.864865F;
    /**
     * Entry i covers angles from (2i+1) to (2i+3) half sectors, so entry 0 starts just under 5
     * degrees and the last entry takes the slice that wraps past 0.
     */
    private static final String[] SECTORS = new String[]{
            "15", "15", "15", "4", "15", "2", "15", "15", "15", "6", "15", "13", "15", "11", "15", "8", "15", "10",
            "5", "15", "15", "15", "1", "15", "14", "15", "9", "15", "15", "15", "7", "15", "12", "15", "3", "15", "0"
    };

    /**
     * is_spin blocks new spins while one is animating. degree holds the absolute end angle of the
     * last spin, and degreeOld holds its start.
     */
    private boolean is_spin = true;
    private int degree = 0;
    private int degreeOld = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_spin, container, false);
        ButterKnife.bind(this, rootView);
        // The overlay is built before any ad load starts, because the ad listener dismisses it.
        kProgressHUD = KProgressHUD.create(getActivity())
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("Loading Advertise..")
                .setAnimationSpeed(5)
                .setDimAmount(0.5f);

        if (isOnline()) {
            loadFullScreenAds();
        }
        txt_total_coin.setText("Total Coins:- " +SecurePreferences.getIntegerPreference(getActivity(), "TCOINS"));
        return rootView;
    }

    @OnClick(R.id.play)
    public void onPlayClick() {
        if (is_spin) {
            degreeOld = degree % 360;
            is_spin = false;
            // degree lies in 720 to 1079, so every spin turns at least 361 degrees. Its end
            // position, degree mod 360, is random whatever the start.
            degree = RANDOM.nextInt(360) + 360 + 360;
            RotateAnimation rotateAnimation = new RotateAnimation(degreeOld, degree,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);

            rotateAnimation.setDuration(2500);
            // setFillAfter keeps the wheel at its end angle, which the next spin's degreeOld
            // continues from.
            rotateAnimation.setFillAfter(true);
            rotateAnimation.setInterpolator(new DecelerateInterpolator());
            rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                    txt_you_earned.setText("");
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    is_spin = true;
                    // The screen was left while the wheel turned
                    if (!isAdded()) {
                        return;
                    }
                    // Example: degree 1000 gives 280 and then 80, which lies between 15 and 17
                    // half sectors (about 73.0 to 82.7), so the result is entry 7, "15".
                    String sector = getSector(360 - degree % 360);
                    if (isOnline()) {
                        // Only this branch credits coins: the ad is shown, a fresh ad is requested
                        // for the next spin, and the sector's number is added to TCOINS.
                        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                            loadFullScreenAds();
                            txt_you_earned.setText(sector);
                            coin = SecurePreferences.getIntegerPreference(getActivity(), "TCOINS");
                            coin = coin + Integer.parseInt(sector);
                            SecurePreferences.savePreferences(getActivity(), "TCOINS", coin);
                            txt_total_coin.setText("Total Coins:- " +SecurePreferences.getIntegerPreference(getActivity(), "TCOINS"));
                            ((MainActivity) getActivity()).changeData();
                        } else if (mInterstitialAd != null && !is_loading_fail) {
                            kProgressHUD.show();
                        } else {
                            kProgressHUD.show();
                            loadFullScreenAds();
                        }
                    } else {

                        loadFragment(new NoInternetConnection(),"NoInternetConnection");
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });

            wheel.startAnimation(rotateAnimation);
        }
    }

    @OnClick(R.id.spin_back)
    public void onBackClick() {
        getFragmentManager().popBackStack();
    }

    /**
     * degrees arrives in 1 to 360. Values of 1 to 4 are moved to 361 to 364, so they land in the
     * last entry, which spans about 355.1 to 364.9; 360 lands there too. The loop stops at the
     * first range that matches.
     */
    private String getSector(int degrees) {
        // the last sector wraps around past 0 degrees
        if (degrees < HALF_SECTOR)
            degrees += 360;
        int i = 0;
        String text = null;
        do {

            if (degrees >= (i * 2 + 1) * HALF_SECTOR
                    && degrees < (i * 2 + 3) * HALF_SECTOR)
                text = SECTORS[i];

            i++;
        } while (text == null && i < SECTORS.length);

        return text;
    }

    /**
     * Any exception, such as a null activity after the fragment is detached, is read as offline.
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

    /**
     * Each call creates a new InterstitialAd and replaces the field, so isLoaded and
     * is_loading_fail describe only the latest request.
     */
    void loadFullScreenAds() {
        mInterstitialAd = new InterstitialAd(getActivity());
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.FULLSCREEN));
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                kProgressHUD.dismiss();
                is_loading_fail = false;
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                kProgressHUD.dismiss();
                is_loading_fail = true;
            }

            @Override
            public void onAdClosed() {
            }
        });
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("C628A41203B8B8A020D087D6570B3052").build();
        // Load ads into Interstitial Ads
        mInterstitialAd.loadAd(adRequest);
    }

    public void loadFragment(Fragment fragment, String fragmentName) {
        getFragmentManager().beginTransaction().
                replace(R.id.frame_full, fragment,fragmentName).
                commit();
    }
}
