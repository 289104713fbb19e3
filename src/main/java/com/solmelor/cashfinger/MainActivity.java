/*
 * Home screen after sign-in: it shows the coin total kept in preferences and swaps the Home, Cash
 * Out and Share fragments in frame_full from a row of nav buttons. changeData rereads the stored
 * total, refreshes the label and posts the total to the backend. parseData handles a JSON reply
 * and surfaces only failures, as a toast. The TCOINS preference is the single source of the count
 * that both the label and the request read.
 */
package com.solmelor.cashfinger;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.solmelor.cashfinger.fragment.CashOutFragment;
import com.solmelor.cashfinger.fragment.HomeFragment;
import com.solmelor.cashfinger.fragment.ShareFragment;
import com.solmelor.cashfinger.helper.Constant;
import com.solmelor.cashfinger.helper.SecurePreferences;
import com.solmelor.cashfinger.helper.WebApiHelper;

import es.dmoral.toasty.Toasty;

import org.json.JSONObject;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    TextView txt_total_coins;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        txt_total_coins = findViewById(R.id.txt_total_coins);
        // TCOINS is read once here, so later changes show only when changeData runs; a missing key
        // shows 0.
        txt_total_coins.setText("Total Coins:- " + SecurePreferences.getIntegerPreference(this, "TCOINS"));
        findViewById(R.id.nav_home).setOnClickListener(this);
        findViewById(R.id.nav_cash_out).setOnClickListener(this);
        findViewById(R.id.nav_share).setOnClickListener(this);
        loadFragment(new HomeFragment(), "HomeFragment");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.nav_home) {
            loadFragment(new HomeFragment(), "HomeFragment");
        } else if (v.getId() == R.id.nav_cash_out) {
            loadFragment(new CashOutFragment(), "CashOutFragment");
        } else {
            loadFragment(new ShareFragment(), "ShareFragment");
        }
    }

    public void loadFragment(Fragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_full, fragment, tag).commit();
    }

    // Shows the coin total and keeps it on the backend
    public void changeData() {
        // Callers save the new total to TCOINS first and this reads it back; for example, a saved
        // 40 shows "Total Coins:- 40" at once and is then sent as total_coin.
        int totalCoin = SecurePreferences.getIntegerPreference(this, "TCOINS");
        txt_total_coins.setText("Total Coins:- " + totalCoin);
        WebApiHelper webApiHelper = new WebApiHelper(105, this, false);
        RequestParams params = new RequestParams();
        params.put("user_id", SecurePreferences.getStringPreference(this, "USER_ID"));
        params.put("total_coin", totalCoin);
        webApiHelper.callPostApi(Constant.BASE_URL + "update_coin.php", params);
    }

    public void parseData(String response) {
        try {
            JSONObject object = new JSONObject(response);
            // optBoolean yields false for a missing or non-boolean status, so such a reply also
            // shows its message; a true status shows nothing.
            if (!object.optBoolean("status")) {
                Toasty.error(this, object.optString("message"), Toast.LENGTH_SHORT, false).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
