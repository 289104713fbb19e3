/*
 * Hosts the cash-out screen, where two clickable rows each swap a child fragment into the
 * frame_pay container. Each tap builds a fresh child and toggles four indicator images so that
 * only the chosen row's pair is visible. On creation the PayPal child is loaded, but the
 * indicators keep their layout visibility until a row is tapped.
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
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solmelor.cashfinger.R;

public class CashOutFragment extends Fragment {
    /**
     * Clicking either row calls the matching handler below, which swaps the child and flips the
     * indicators.
     */
    @BindView(R.id.paypal)
    LinearLayout paypal;
    @BindView(R.id.ez_cash)
    LinearLayout ez_cash;

    /**
     * These four images work as two pairs; the handlers always show one pair and hide the other.
     */
    @BindView(R.id.sign_img1)
    ImageView sign_img1;
    @BindView(R.id.sign_up_img1)
    ImageView sign_up_img1;
    @BindView(R.id.sign_line1)
    ImageView sign_line1;
    @BindView(R.id.sign_up_line1)
    ImageView sign_up_line1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_cash_out, container, false);
        ButterKnife.bind(this, rootView);
        loadFragment(new PaypalFragment(), "PaypalFragment");
        return rootView;
    }

    /**
     * Uses replace rather than add, so frame_pay never holds more than one child. The tag lets a
     * later findFragmentByTag locate the child.
     */
    public void loadFragment(Fragment loadFragment, String TAG) {

        getFragmentManager().beginTransaction().replace(R.id.frame_pay, loadFragment, TAG).commit();
    }

    @OnClick(R.id.paypal)
    public void onPayPalClick() {
        loadFragment(new PaypalFragment(), "PaypalFragment");

        // PayPal shows sign_img1 and sign_up_line1 and hides the other pair, the exact mirror of
        // onEzCashClick.
        sign_img1.setVisibility(View.VISIBLE);
        sign_up_line1.setVisibility(View.VISIBLE);
        sign_up_img1.setVisibility(View.GONE);
        sign_line1.setVisibility(View.GONE);


    }

    @OnClick(R.id.ez_cash)
    public void onEzCashClick() {
        loadFragment(new EzCashFragment(), "EzCashFragment");

        sign_up_img1.setVisibility(View.VISIBLE);
        sign_line1.setVisibility(View.VISIBLE);
        sign_img1.setVisibility(View.GONE);
        sign_up_line1.setVisibility(View.GONE);
    }

}
