/*
 * Sends an EzCash withdrawal request for a mobile number and a coin count, and deducts the coins
 * locally only after the server confirms. onRedeemClick checks connectivity; callApi then
 * validates the form and balance and posts through WebApiHelper. parseData reads the JSON reply.
 * coinsLeft carries the expected balance from callApi to parseData, so each reply is applied
 * against the most recent request.
 */
package com.solmelor.cashfinger.fragment;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.loopj.android.http.RequestParams;
import com.solmelor.cashfinger.MainActivity;
import com.solmelor.cashfinger.R;
import com.solmelor.cashfinger.helper.Constant;
import com.solmelor.cashfinger.helper.SecurePreferences;
import com.solmelor.cashfinger.helper.WebApiHelper;

import es.dmoral.toasty.Toasty;

import org.json.JSONObject;

public class EzCashFragment extends Fragment {
    @BindView(R.id.edt_phone)
    EditText edt_phone;
    @BindView(R.id.edt_coins_ez)
    EditText edt_coins_ez;
    @BindView(R.id.checkbox_ez)
    AppCompatCheckBox checkbox_ez;

    /**
     * The balance to save if the request succeeds, computed before the request is sent.
     */
    private int coinsLeft;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_ez_cash, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @OnClick(R.id.btn_redeem_ez)
    public void onRedeemClick() {
        if (isOnline()) {
            try {
                callApi();
            } catch (NumberFormatException e) {
                // More coins typed than an int holds, so more than any balance
                Toasty.success(getActivity(), "You have entered greater than you have", Toast.LENGTH_SHORT, false).show();
            }
        } else {
            loadFragment(new NoInternetConnection(), "NoInternetConnection");
        }
    }

    private void callApi() {
        // Checks run in order: phone, then coins, then the terms checkbox. The first gap shows a
        // message and stops.
        if (edt_phone.getText().toString().isEmpty()) {
            Toasty.success(getActivity(), "Please Enter Your Mobile No.", Toast.LENGTH_SHORT, false).show();
        } else if (edt_coins_ez.getText().toString().isEmpty()) {
            Toasty.success(getActivity(), "Please Enter Coins.", Toast.LENGTH_SHORT, false).show();
        } else if (!checkbox_ez.isChecked()) {
            Toasty.success(getActivity(), "Please Check Accept Terms and Conditon ", Toast.LENGTH_SHORT, false).show();
        } else {
            // The typed value, not the rounded amount, must be at least 5000 and no more than the
            // balance. For example, typing 12345 with a balance of 12000 is refused, even though
            // only 10000 would be sent.
            if (Integer.parseInt(edt_coins_ez.getText().toString()) >= 5000) {
                if (SecurePreferences.getIntegerPreference(getActivity(), "TCOINS") >= Integer.parseInt(edt_coins_ez.getText().toString())) {
                    WebApiHelper webApiHelper = new WebApiHelper(104, this, true);
                    // Only whole multiples of 5000 coins are redeemed
                    int amount = Integer.parseInt(edt_coins_ez.getText().toString()) / 5000 * 5000;
                    // With a balance of 15000 and 12345 typed, amount is 10000 and coinsLeft is
                    // 5000.
                    coinsLeft = SecurePreferences.getIntegerPreference(getActivity(), "TCOINS") - amount;
                    RequestParams requestParams = new RequestParams();
                    requestParams.put("user_id", SecurePreferences.getStringPreference(getActivity(), "USER_ID"));
                    requestParams.put("type", "ezcash");
                    requestParams.put("payment_id", edt_phone.getText().toString());
                    requestParams.put("total_coin", amount);
                    // Nothing is deducted here; the balance changes only when parseData sees a
                    // successful status.
                    webApiHelper.callPostApi(Constant.BASE_URL + "add_payment_request.php", requestParams);
                } else {
                    Toasty.success(getActivity(), "You have entered greater than you have", Toast.LENGTH_SHORT, false).show();
                }
            } else {
                Toasty.success(getActivity(), "To withdraw minimum 5000 coin required", Toast.LENGTH_SHORT, false).show();
            }
        }
    }

    public void parseData(String response) {
        try {
            JSONObject object = new JSONObject(response);
            // optBoolean yields false for a missing or non-boolean status, so such replies go down
            // the error branch.
            if (object.optBoolean("status")) {
                Toasty.success(getActivity(), object.optString("message"), Toast.LENGTH_SHORT, false).show();
                // A failed or unparsable reply leaves TCOINS unchanged.
                SecurePreferences.savePreferences(getActivity(), "TCOINS", coinsLeft);
                ((MainActivity) getActivity()).changeData();
            } else {
                Toasty.error(getActivity(), object.optString("message"), Toast.LENGTH_SHORT, false).show();
            }
        } catch (Exception e) {
            // A reply that is not JSON is only logged, and the user sees no message.
            e.printStackTrace();
        }
    }

    /**
     * Any exception, such as a null activity, is treated as being offline.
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
     * Replaces frame_full, so the offline screen covers the whole screen rather than only the
     * payment frame.
     */
    public void loadFragment(Fragment loadFragment, String TAG) {

        getFragmentManager().beginTransaction().replace(R.id.frame_full, loadFragment, TAG).commit();
    }
}
