/*
 * Robolectric tests of sign-up and sign-in against the backend server that the Backend rule starts
 * once for the class. Each test builds a fresh LoginActivity, fills the form fields by id and
 * presses the button. It then waits on the main looper for the server's answer before checking the
 * server's user map, the latest toast, the fragment shown and the saved preferences.
 */
package com.solmelor.cashfinger;

import static com.solmelor.cashfinger.Backend.click;
import static com.solmelor.cashfinger.Backend.type;
import static com.solmelor.cashfinger.Backend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import backend.BackendServer;

import com.solmelor.cashfinger.fragment.SignInFragment;
import com.solmelor.cashfinger.helper.SecurePreferences;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    @ClassRule
    public static final Backend backend = new Backend();

    /**
     * This switches to the sign-up tab first because LoginActivity opens on the sign-in form;
     * click idles the looper, so the sign-up fields exist inside frame_login before they are
     * typed.
     */
    private static void signUp(LoginActivity activity, String mobile) {
        click(activity.getWindow().getDecorView(), R.id.sign_up);
        View form = activity.findViewById(R.id.frame_login);
        type(form, R.id.edt_name_up, "Ravi");
        type(form, R.id.edt_email_up, "ravi@example.com");
        type(form, R.id.edt_mobile_up, mobile);
        type(form, R.id.edt_password_up, "pw1");
        click(form, R.id.btn_sign_up);
    }

    @Test
    public void signUpRegistersAndTurnsToSignIn() throws Exception {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        // With no refer code typed, the server is expected to record referredBy as "0".
        signUp(activity, "0771000001");
        // Registration ends by swapping back to the sign-in form, so the arrival of that form in
        // frame_login marks that the reply was handled.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.frame_login) instanceof SignInFragment);
        assertEquals("pw1", backend.server.users.get("0771000001").password);
        assertEquals("0", backend.server.users.get("0771000001").referredBy);
        assertEquals("Registered successfully, please sign in", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.sign_img).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.sign_up_img).getVisibility());

        // The same mobile is already in the server's user map, so the second reply is the
        // duplicate message.
        signUp(activity, "0771000001");
        waitFor(() -> "This mobile number is already registered".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void signUpWithoutMobileSendsNothing() {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        int users = backend.server.users.size();
        signUp(activity, "");
        assertEquals("Please Enter Mobile No.", ShadowToast.getTextOfLatestToast());
        assertEquals(users, backend.server.users.size());
    }

    private static LoginActivity signIn(String mobile, String password) {
        // The activity opens on the sign-in form, so its fields are present without a tab click.
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        View form = activity.findViewById(R.id.frame_login);
        type(form, R.id.edt_mobile, mobile);
        type(form, R.id.edt_password, password);
        click(form, R.id.btn_sign);
        return activity;
    }

    @Test
    public void signInSavesTheUserAndOpensMain() throws Exception {
        backend.register("0771000002");
        LoginActivity activity = signIn("0771000002", "secret");
        // A successful sign-in finishes LoginActivity after starting MainActivity, so finishing is
        // the signal to stop waiting.
        waitFor(activity::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        BackendServer.User user = backend.server.users.get("0771000002");
        // Backend.register gives every user the same name, the password "secret" and an email
        // built from the mobile; the id and refer code come from the server.
        String[][] saved = {{"USER_ID", user.id}, {"NAME", "Asha"}, {"MOBILE", "0771000002"},
                {"EMAIL", "0771000002@example.com"}, {"PASSWORD", "secret"}, {"REFER", user.referCode}};
        for (String[] pair : saved) {
            assertEquals(pair[1], SecurePreferences.getStringPreference(activity, pair[0]));
        }
        assertTrue(SecurePreferences.getBooleanPreference(activity, "IS_LOGIN"));
    }

    @Test
    public void wrongPasswordShowsTheMessageAndSavesNothing() throws Exception {
        backend.register("0771000003");
        LoginActivity activity = signIn("0771000003", "guess");
        waitFor(() -> "Invalid mobile number or password".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        // An empty string and false are the getters' defaults, so both mean nothing was saved.
        assertEquals("", SecurePreferences.getStringPreference(activity, "USER_ID"));
        assertFalse(SecurePreferences.getBooleanPreference(activity, "IS_LOGIN"));
    }
}
