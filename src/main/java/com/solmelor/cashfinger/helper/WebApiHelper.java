/*
 * Sends a form POST and passes the response text to whichever screen built the helper, chosen by a
 * request number. Each constructor stores one caller and a loading flag, and builds a progress
 * dialog on that caller's activity. callPostApi shows the dialog when the flag is set. On success
 * it closes the dialog and routes the body by request_no to that caller's parseData.
 */
package com.solmelor.cashfinger.helper;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.solmelor.cashfinger.MainActivity;
import com.solmelor.cashfinger.fragment.EzCashFragment;
import com.solmelor.cashfinger.fragment.PaypalFragment;
import com.solmelor.cashfinger.fragment.SignInFragment;
import com.solmelor.cashfinger.fragment.SignUpFragment;

import cz.msebera.android.httpclient.Header;

import es.dmoral.toasty.Toasty;

public class WebApiHelper {

    /**
     * Only the field for the constructor used is set and the rest stay null, so request_no must
     * match that constructor or the success switch calls parseData on null.
     */
    private MainActivity activity;
    private SignInFragment signInFragment;
    private SignUpFragment signUpFragment;
    private PaypalFragment paypalFragment;
    private EzCashFragment ezCashFragment;

    /**
     * When false the dialog is never shown, so the isShowing checks in both callbacks are false.
     */
    public boolean is_loading = false;
    public int request_no = 0;
    private ProgressDialog progressDialog;

    public WebApiHelper(int request_no, SignInFragment signInFragment, boolean is_loading) {
        this.request_no = request_no;
        this.signInFragment = signInFragment;
        this.is_loading = is_loading;
        // The dialog is built up front so both callbacks can test isShowing on it whether or not
        // it was shown.
        this.progressDialog=new ProgressDialog(signInFragment.getActivity());
    }
    public WebApiHelper(int request_no, SignUpFragment signUpFragment, boolean is_loading) {
        this.request_no = request_no;
        this.signUpFragment = signUpFragment;
        this.is_loading = is_loading;
        this.progressDialog=new ProgressDialog(signUpFragment.getActivity());
    }
    public WebApiHelper(int request_no, PaypalFragment paypalFragment, boolean is_loading) {
        this.request_no = request_no;
        this.paypalFragment = paypalFragment;
        this.is_loading = is_loading;
        this.progressDialog=new ProgressDialog(paypalFragment.getActivity());
    }
    public WebApiHelper(int request_no, EzCashFragment ezCashFragment, boolean is_loading) {
        this.request_no = request_no;
        this.ezCashFragment = ezCashFragment;
        this.is_loading = is_loading;
        this.progressDialog=new ProgressDialog(ezCashFragment.getActivity());
    }
    public WebApiHelper(int request_no, MainActivity activity, boolean is_loading) {
        this.request_no = request_no;
        this.activity = activity;
        this.is_loading = is_loading;
        this.progressDialog=new ProgressDialog(activity);
    }

    public void callPostApi(String url, RequestParams params) {
        AsyncHttpClient client = new AsyncHttpClient();
        // The timeout is in milliseconds, so 60000 gives the request 60 seconds.
        client.setTimeout(60000);
        client.post(url, params, new AsyncHttpResponseHandler() {
            public void onStart() {
                // called before request is started
                super.onStart();
                if(is_loading) {
                    progressDialog.setMessage("Please Wait");
                    // Making the dialog non-cancelable keeps the user from dismissing it while the
                    // request is still running.
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                }
            }

            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // called when the request succeeds; the response goes to the caller matching request_no
                if(progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
                // The bytes are decoded with the platform's default charset.
                String response = new String(responseBody);
                // 101 goes to sign-in, 102 to sign-up, 103 to PayPal, 104 to EzCash and 105 to the
                // activity; any other number drops the response after the dialog is closed.
                switch (request_no){
                    case 101:
                        signInFragment.parseData(response);
                        break;
                    case 102:
                        signUpFragment.parseData(response);
                        break;
                    case 103:
                        paypalFragment.parseData(response);
                        break;
                    case 104:
                        ezCashFragment.parseData(response);
                        break;
                    case 105:
                        activity.parseData(response);
                        break;
                }

            }
            // Nothing is passed to the caller on failure: the dialog is closed and the waiting user told.
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // called when the request fails
                if(progressDialog.isShowing()){
                    progressDialog.dismiss();
                    // The toast sits inside the isShowing check, so it appears only when
                    // is_loading was true; without a dialog a failure shows nothing.
                    Toasty.error(progressDialog.getContext(), "Request failed, please try again", Toast.LENGTH_SHORT, false).show();
                }
            }
        });


    }


}
