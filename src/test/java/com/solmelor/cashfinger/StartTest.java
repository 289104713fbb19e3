package com.solmelor.cashfinger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.solmelor.cashfinger.fragment.HomeFragment;
import com.solmelor.cashfinger.fragment.SignInFragment;
import com.solmelor.cashfinger.helper.SecurePreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void signedOutStartShowsSignInTab() {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        assertNotNull(activity.findViewById(R.id.btn_sign));
        assertEquals(SignInFragment.class, activity.getSupportFragmentManager().findFragmentById(R.id.frame_login).getClass());
    }

    @Test
    public void signedInStartOpensHome() {
        SecurePreferences.savePreferences(RuntimeEnvironment.getApplication(), "IS_LOGIN", true);
        SecurePreferences.savePreferences(RuntimeEnvironment.getApplication(), "NAME", "Asha");
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("HomeFragment");
        assertEquals("Hello Asha", ((TextView) home.getView().findViewById(R.id.txt_name)).getText().toString());
    }
}
