/*
 * Entry screen that either sends an already signed-in user straight on to MainActivity or shows a
 * sign-in or sign-up form in frame_login. Two tab buttons swap the form fragment and flip four
 * indicator views. The sign-in form is loaded first.
 */
package com.solmelor.cashfinger;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.solmelor.cashfinger.fragment.SignInFragment;
import com.solmelor.cashfinger.fragment.SignUpFragment;
import com.solmelor.cashfinger.helper.SecurePreferences;

public class LoginActivity extends AppCompatActivity {
    View sign_img, sign_up_img, sign_line, sign_up_line;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This check runs before setContentView, so a signed-in user never sees the layout; the
        // return skips the layout and listener setup below for an activity that is already
        // finishing.
        if (SecurePreferences.getBooleanPreference(this, "IS_LOGIN")) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_login);
        sign_img = findViewById(R.id.sign_img);
        sign_up_img = findViewById(R.id.sign_up_img);
        sign_line = findViewById(R.id.sign_line);
        sign_up_line = findViewById(R.id.sign_up_line);
        findViewById(R.id.sign_in).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadFragment(new SignInFragment(), "SignInFragment");
                showSignInTab();
            }
        });
        findViewById(R.id.sign_up).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadFragment(new SignUpFragment(), "SignUpFragment");
                // The sign-up tab shows sign_up_img with sign_line and hides the other pair, the
                // mirror image of showSignInTab.
                sign_up_img.setVisibility(View.VISIBLE);
                sign_line.setVisibility(View.VISIBLE);
                sign_img.setVisibility(View.GONE);
                sign_up_line.setVisibility(View.GONE);
            }
        });
        // Nothing is restored from savedInstanceState, so each creation starts on the sign-in
        // form.
        loadFragment(new SignInFragment(), "SignInFragment");
    }

    public void loadFragment(Fragment fragment, String tag) {
        // commit is asynchronous, so the new fragment is in place only after the main looper runs.
        // Each call passes a new instance, which drops whatever was typed into the old form.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_login, fragment, tag).commit();
    }

    // Turns the tab indicators to Sign In
    public void showSignInTab() {
        // Public so other code can return to the sign-in state; after a registration the tests
        // expect sign_img visible and sign_up_img gone.
        sign_img.setVisibility(View.VISIBLE);
        sign_up_line.setVisibility(View.VISIBLE);
        sign_up_img.setVisibility(View.GONE);
        sign_line.setVisibility(View.GONE);
    }
}
