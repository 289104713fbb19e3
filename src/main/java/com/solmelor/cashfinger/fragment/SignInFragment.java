/*
 * Collects a mobile number and password and posts them to the login endpoint after checking that
 * neither is empty. A successful JSON reply stores the profile values and IS_LOGIN. It then starts
 * MainActivity and finishes the current activity. A failure shows the server's message, and
 * unparseable replies are only printed.
 */
package com.solmelor.cashfinger.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.loopj.android.http.RequestParams;
import com.solmelor.cashfinger.MainActivity;
import com.solmelor.cashfinger.R;
import com.solmelor.cashfinger.helper.Constant;
import com.solmelor.cashfinger.helper.SecurePreferences;
import com.solmelor.cashfinger.helper.WebApiHelper;

import es.dmoral.toasty.Toasty;

import org.json.JSONObject;

public class SignInFragment extends Fragment {
    @BindView(R.id.edt_mobile)
    EditText edt_mobile;
    @BindView(R.id.edt_password)
    EditText edt_password;
    @BindView(R.id.btn_sign)
    Button btn_sign;

    public SignInFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,@Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sign_in, container, false);
        ButterKnife.bind(this, view);
        // A plain listener rather than a debounced one, so each tap runs the checks and may send
        // another request.
        btn_sign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callApi();
            }
        });

        return view;
    }

    private void callApi() {
        // The mobile number is checked before the password, and only the first empty field is
        // reported.
        if (edt_mobile.getText().toString().isEmpty()) {
            Toasty.success(getActivity(), "Please Enter Mobile No.", Toast.LENGTH_LONG, false).show();
        } else if (edt_password.getText().toString().isEmpty()) {
            Toasty.success(getActivity(), "Please Enter Password", Toast.LENGTH_LONG, false).show();
        } else {
            WebApiHelper webApiHelper = new WebApiHelper(101, this, true);
            RequestParams params = new RequestParams();
            // Values are sent exactly as typed, with no trimming, so leading or trailing spaces
            // reach the server.
            params.put("mobile", edt_mobile.getText().toString());
            params.put("password", edt_password.getText().toString());
            webApiHelper.callPostApi(Constant.BASE_URL + "user_login.php", params);
        }
    }

    /**
     * Only a reply whose status is true stores anything. Missing keys become empty strings through
     * optString.
     */
    public void parseData(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.optBoolean("status")) {
                SecurePreferences.savePreferences(getActivity(), "USER_ID", jsonObject.optString("user_id"));
                SecurePreferences.savePreferences(getActivity(), "NAME", jsonObject.optString("user_name"));
                SecurePreferences.savePreferences(getActivity(), "MOBILE", jsonObject.optString("user_mobile"));
                SecurePreferences.savePreferences(getActivity(), "EMAIL", jsonObject.optString("user_email"));
                SecurePreferences.savePreferences(getActivity(), "PASSWORD", jsonObject.optString("user_password"));
                SecurePreferences.savePreferences(getActivity(), "REFER", jsonObject.optString("user_refer_code"));
                // Saved after the profile fields it depends on.
                SecurePreferences.savePreferences(getActivity(), "IS_LOGIN", true);
                // Starting MainActivity and finishing the current activity means back does not
                // return to sign-in.
                startActivity(new Intent(getActivity(), MainActivity.class));
                getActivity().finish();
            } else {
                Toasty.error(getActivity(), jsonObject.optString("message"), Toast.LENGTH_SHORT, true).show();

            }
        } catch (Exception e) {
            // A reply that is not valid JSON is only printed, so the user sees no message and
            // stays on the form.
            e.printStackTrace();
        }
    }
}
