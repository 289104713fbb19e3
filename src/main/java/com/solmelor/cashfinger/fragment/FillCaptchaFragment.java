/*
 * Pays 5 coins for each correctly typed four-digit number and shows an interstitial ad with each
 * payout. onCreateView builds the dialog, shows the first number, attaches the ad listener and
 * starts an ad load when online. On a correct entry the ad is shown and coins are paid at once if
 * it is loaded. Otherwise a load starts, and is_load_request makes onAdLoaded show the ad and pay
 * when it arrives. randomNum holds the current answer and is replaced after each payout.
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
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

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

import es.dmoral.toasty.Toasty;

import java.util.Random;

public class FillCaptchaFragment extends Fragment {
    /**
     * nextInt(maximum - minimum) gives 0..8998, so after adding minimum the number is always
     * between 1000 and 9998.
     */
    int maximum = 9999;
    int minimum = 1000;
    @BindView(R.id.edt_captcha)
    EditText edt_captcha;
    @BindView(R.id.txt_captacha)
    TextView txt_captacha;
    /**
     * True while a correct entry waits for an ad to load; onAdLoaded pays only when it is set.
     */
    boolean is_load_request;
    InterstitialAd mInterstitialAd;
    int randomNum = 0;
    KProgressHUD kProgressHUD;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_fill_captcha, container, false);
        ButterKnife.bind(this, rootView);
        kProgressHUD = KProgressHUD.create(getActivity())
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("Loading Advertise..")
                .setAnimationSpeed(5)
                .setDimAmount(0.5f);

        generateCaptcha();
        mInterstitialAd = new InterstitialAd(getActivity());
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.FULLSCREEN));

        // The listener is attached before the first loadAd, so the first onAdLoaded is not missed.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Show the ad right away if the user was waiting for it, and pay the right captcha
                if (is_load_request) {
                    mInterstitialAd.show();
                    edt_captcha.setText("");
                    generateCaptcha();
                    is_load_request = false;
                    // This is the same payout as in onSubmitClick; the reward amount appears in
                    // both places.
                    int totalCoin = SecurePreferences.getIntegerPreference(getActivity(), "TCOINS");
                    SecurePreferences.savePreferences(getActivity(), "TCOINS", totalCoin + 5);
                    ((MainActivity) getActivity()).changeData();
                    Toasty.success(getActivity(), "You Earned 5 Coins", Toast.LENGTH_LONG, false).show();
                }
                // The dialog is dismissed on every load, including preloads when no one is
                // waiting.
                kProgressHUD.dismiss();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // A failure closes the dialog without paying, and is_load_request stays set, so a
                // later successful load still pays that entry.
                kProgressHUD.dismiss();
            }

            @Override
            public void onAdClosed() {

            }
        });

        if (isOnline()) {
            loadFullScreenAds();
        }
        return rootView;
    }

    private void generateCaptcha() {
        Random rand = new Random();
        // For example, if nextInt returns 0 the number is 1000; if it returns 8998 the number is
        // 9998.
        randomNum = Math.abs(rand.nextInt(maximum - minimum) + minimum);
        txt_captacha.setText("" + randomNum);
    }

    @OnClick(R.id.btn_submit)
    public void onSubmitClick() {
        if (edt_captcha.getText().toString().isEmpty()) {
            Toasty.success(getActivity(), "Please Enter Captcha", Toast.LENGTH_LONG, false).show();
        } else if (edt_captcha.getText().toString().equals(String.valueOf(randomNum))) {
            if (isOnline()) {
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    // A new number replaces the answer before payment, so the same entry cannot be
                    // submitted twice.
                    edt_captcha.setText("");
                    generateCaptcha();
                    mInterstitialAd.show();
                    is_load_request = false;
                    // The next ad is requested as soon as this one is shown, so the following
                    // correct entry may pay at once.
                    loadFullScreenAds();
                    int totalCoin = SecurePreferences.getIntegerPreference(getActivity(), "TCOINS");
                    totalCoin = totalCoin + 5;
                    SecurePreferences.savePreferences(getActivity(), "TCOINS", totalCoin);
                    ((MainActivity) getActivity()).changeData();
                    Toasty.success(getActivity(), "You Earned 5 Coins", Toast.LENGTH_LONG, false).show();
                } else {
                    loadFullScreenAds();
                    // The flag is set after the load call but in the same UI-thread step, so the
                    // callback still sees it.
                    is_load_request = true;
                    kProgressHUD.show();
                }

            } else {
                loadFragment(new NoInternetConnection(), "No Internet Connection");
            }
        } else {
            Toasty.error(getActivity(), "Enter Captcha Is Not Match Please Try Agian", Toast.LENGTH_LONG, false).show();
        }
    }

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
     * Each call makes a fresh request with the same ad instance; its listener then decides whether
     * to show the ad and pay.
     */
    void loadFullScreenAds() {
        AdRequest fullScreenAdReq = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(fullScreenAdReq);
    }

    public void loadFragment(Fragment loadFragment, String TAG) {
        getFragmentManager().beginTransaction().replace(R.id.frame_full, loadFragment, TAG).commit();
    }

    @OnClick(R.id.img_back)
    void onBackClick() {
        // Returns to the previous screen on this fragment manager's back stack.
        getFragmentManager().popBackStack();
    }
}
