/*
 * Collects registration details from a form, checks that the required fields are filled, and posts
 * them to the server's user_registration.php endpoint through WebApiHelper. A tap on the sign-up
 * button runs callApi. callApi either prompts for the first empty field or builds and sends the
 * request. parseData reads the JSON reply; on success it swaps the login container to
 * SignInFragment and switches the host's tab. The host activity must be LoginActivity and must
 * contain the frame_login container.
 */
package com.solmelor.cashfinger.fragment;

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
import com.solmelor.cashfinger.LoginActivity;
import com.solmelor.cashfinger.R;
import com.solmelor.cashfinger.helper.Constant;
import com.solmelor.cashfinger.helper.WebApiHelper;

import es.dmoral.toasty.Toasty;

import org.json.JSONObject;

public class SignUpFragment extends Fragment {
    @BindView(R.id.edt_mobile_up)
    EditText edt_mobile_up;
    @BindView(R.id.edt_password_up)
    EditText edt_password_up;
    @BindView(R.id.edt_name_up)
    EditText edt_name_up;
    @BindView(R.id.edt_email_up)
    EditText edt_email_up;
    @BindView(R.id.edt_refer_up)
    EditText edt_refer_up;
    @BindView(R.id.btn_sign_up)
    Button btn_sign_up;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // ButterKnife.bind must run before the listener is set, because it is what fills
        // btn_sign_up and the other view fields; until then they are null.
        View rootView = inflater.inflate(R.layout.fragment_sign_up, container, false);
        ButterKnife.bind(this, rootView);
        btn_sign_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callApi();
            }
        });

        return rootView;
    }

    /**
     * Fields are checked in the order mobile, name, email, password, and only the first empty one
     * is reported, so a form missing both name and email prompts for the name only. The test is
     * isEmpty, so a value made only of spaces passes.
     */
    private void callApi() {
        if (edt_mobile_up.getText().toString().isEmpty()) {
            Toasty.success(getActivity(), "Please Enter Mobile No.", Toast.LENGTH_LONG).show();
        } else if (edt_name_up.getText().toString().isEmpty()) {
            Toasty.success(getActivity(), "Please Enter Name", Toast.LENGTH_LONG).show();
        } else if (edt_email_up.getText().toString().isEmpty()) {
            Toasty.success(getActivity(), "Please Enter Email", Toast.LENGTH_LONG).show();
        } else if (edt_password_up.getText().toString().isEmpty()) {
            Toasty.success(getActivity(), "Please Enter Password", Toast.LENGTH_LONG).show();
        } else {
            WebApiHelper webApiHelper = new WebApiHelper(102, this, true);
            RequestParams requestParams = new RequestParams();
            requestParams.put("name", edt_name_up.getText().toString());
            requestParams.put("email", edt_email_up.getText().toString());
            requestParams.put("mobile", edt_mobile_up.getText().toString());
            requestParams.put("password", edt_password_up.getText().toString());
            // The referral field is optional; an empty one is sent as "0" rather than left out, so
            // the request always carries all five parameters.
            if (edt_refer_up.getText().toString().isEmpty())
                requestParams.put("refer", "0");
            else
                requestParams.put("refer", edt_refer_up.getText().toString());

            webApiHelper.callPostApi(Constant.BASE_URL + "user_registration.php", requestParams);
        }
    }

    /**
     * Expects a JSON object with a boolean "status" and a "message". Missing keys read as false
     * and an empty string, so a reply without "status" counts as a failure. Text that is not JSON
     * throws, is printed, and shows the user nothing.
     */
    public void parseData(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.optBoolean("status")) {
                Toasty.success(getActivity(), jsonObject.optString("message"), Toast.LENGTH_SHORT, false).show();
                loadFragment(new SignInFragment(),"SignInFragment");
                ((LoginActivity)getActivity()).showSignInTab();
            } else {
                Toasty.error(getActivity(), jsonObject.optString("message"), Toast.LENGTH_SHORT,true).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadFragment(Fragment fragment, String fragmentName) {
        getFragmentManager().beginTransaction().
                replace(R.id.frame_login, fragment,fragmentName).
                commit();
    }
}
