/*
 * Takes a PayPal id and a coin count, checks them against the stored TCOINS balance, and posts a
 * payment request for whole multiples of 5000 coins. The expected balance after withdrawal is kept
 * in coinsLeft between sending the request and handling the reply. Only a successful reply writes
 * coinsLeft back to TCOINS and asks MainActivity to refresh. Offline taps replace the screen with
 * NoInternetConnection instead.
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

public class PaypalFragment extends Fragment {
    @BindView(R.id.edt_paypal_id)
    EditText edt_paypal_id;
    @BindView(R.id.edt_coins)
    EditText edt_coins;
    @BindView(R.id.checkbox_paypal)
    AppCompatCheckBox checkbox_paypal;
    /**
     * Computed in callApi before the request is sent, and stored as TCOINS by parseData only when
     * the reply reports success.
     */
    private int coinsLeft;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,@Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_paypal, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.btn_redeem)
    public void onRedeemClick() {
        if (isOnline()) {
            try {
                // parseInt inside callApi throws NumberFormatException for any coin text that is
                // not a valid int, and that is handled just below.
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
        // Checks run in order: PayPal id, coins, then the terms box. The first failure shows its
        // message and nothing is sent.
        if (edt_paypal_id.getText().toString().isEmpty()) {
            Toasty.success(getActivity(), "Please Enter Your PayPal Id", Toast.LENGTH_SHORT, false).show();
        } else if (edt_coins.getText().toString().isEmpty()) {
            Toasty.success(getActivity(), "Please Enter Coins", Toast.LENGTH_SHORT, false).show();
        } else if (!checkbox_paypal.isChecked()) {
            Toasty.success(getActivity(), "Please Check Accept Terms and Conditon ", Toast.LENGTH_SHORT, false).show();
        } else {
            // Requests below 5000 coins are refused before the balance is read.
            if (Integer.parseInt(edt_coins.getText().toString()) >= 5000) {
                // The balance is compared with the typed figure, not with the rounded amount.
                if (SecurePreferences.getIntegerPreference(getActivity(), "TCOINS") >= Integer.parseInt(edt_coins.getText().toString())) {
                    // Only whole multiples of 5000 coins are withdrawn
                    int amount = Integer.parseInt(edt_coins.getText().toString()) / 5000 * 5000;
                    // For example, with a balance of 15000 and 12345 typed, amount is 12345 / 5000
                    // * 5000 = 10000 and coinsLeft becomes 5000.
                    coinsLeft = SecurePreferences.getIntegerPreference(getActivity(), "TCOINS") - amount;
                    WebApiHelper webApiHelper = new WebApiHelper(103, this, true);
                    RequestParams params = new RequestParams();
                    params.put("user_id", SecurePreferences.getStringPreference(getActivity(), "USER_ID"));
                    params.put("type", "paypal");
                    params.put("payment_id", edt_paypal_id.getText().toString());
                    // Only the rounded amount is sent, so the remainder below 5000 stays in the
                    // balance.
                    params.put("total_coin", amount);
                    webApiHelper.callPostApi(Constant.BASE_URL + "add_payment_request.php", params);
                } else {
                    Toasty.success(getActivity(), "You have entered greater than you have", Toast.LENGTH_SHORT, false).show();
                }
            } else {
                Toasty.success(getActivity(), "To withdraw minimum 5000 coin required", Toast.LENGTH_SHORT, false).show();
            }
        }
    }

    /**
     * Reads status and message from the JSON reply. On success it shows the message, saves
     * coinsLeft as TCOINS and calls changeData, which requires the host to be MainActivity. A
     * failure status only shows the message. Unparseable text is printed and leaves the balance
     * unchanged.
     */
    public void parseData(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.optBoolean("status")) {
                Toasty.success(getActivity(), jsonObject.optString("message"), Toast.LENGTH_SHORT, false).show();
                SecurePreferences.savePreferences(getActivity(), "TCOINS", coinsLeft);
                ((MainActivity) getActivity()).changeData();
            } else {
                Toasty.error(getActivity(), jsonObject.optString("message"), Toast.LENGTH_SHORT, false).show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Any exception, including the one from a null active network, is reported as offline.
     */
    private boolean isOnline() {
        try {
            ConnectivityManager conn = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = conn.getActiveNetworkInfo();
            return networkInfo.isConnectedOrConnecting();
        } catch (Exception e) {
            return false;
        }
    }

    public void loadFragment(Fragment fragment, String tag) {
        // Replaces frame_full without a back-stack entry, so back does not return to this form.
        getFragmentManager().beginTransaction().replace(R.id.frame_full, fragment, tag).commit();
    }
}
