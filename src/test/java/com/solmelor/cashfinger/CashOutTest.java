/*
 * Robolectric tests of the cash-out screen's PayPal and eZ Cash forms and of the share screen.
 * Before each test a new user with 12000 coins is signed in, MainActivity is opened and Cash Out
 * is chosen. redeem fills whichever form sits in frame_pay, and the asserts compare the server's
 * recorded payment requests, the latest toast and the stored coin total. Both forms share the same
 * amounts and checks, so assertRedeemed and assertChecks serve both and differ only in payment
 * type and messages.
 */
package com.solmelor.cashfinger;

import static com.solmelor.cashfinger.Backend.click;
import static com.solmelor.cashfinger.Backend.type;
import static com.solmelor.cashfinger.Backend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import backend.BackendServer;

import com.solmelor.cashfinger.fragment.EzCashFragment;
import com.solmelor.cashfinger.fragment.PaypalFragment;
import com.solmelor.cashfinger.helper.SecurePreferences;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CashOutTest {
    @ClassRule
    public static final Backend backend = new Backend();
    /**
     * Counter that makes each test's mobile unique, since the class-wide server already holds
     * earlier users.
     */
    private static int users;
    private BackendServer.User user;
    private MainActivity activity;
    private View screen;

    @Before
    public void openCashOut() {
        // For example, the first test registers "07740" and the second "07741".
        user = backend.signIn("0774" + users++, 12000);
        activity = Robolectric.setupActivity(MainActivity.class);
        screen = activity.getWindow().getDecorView();
        click(screen, R.id.nav_cash_out);
    }

    private Fragment payForm() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame_pay);
    }

    /** Fills the shown form (id, coins, terms box) and presses its redeem button. */
    private void redeem(String id, String coins, boolean terms) {
        // The form type picks the field ids, because the two layouts name their id field, coins
        // field, terms box and button differently.
        boolean paypal = payForm() instanceof PaypalFragment;
        View form = payForm().getView();
        type(form, paypal ? R.id.edt_paypal_id : R.id.edt_phone, id);
        type(form, paypal ? R.id.edt_coins : R.id.edt_coins_ez, coins);
        ((CheckBox) form.findViewById(paypal ? R.id.checkbox_paypal : R.id.checkbox_ez)).setChecked(terms);
        click(form, paypal ? R.id.btn_redeem : R.id.btn_redeem_ez);
    }

    private void assertRedeemed(String type, String paymentId) throws Exception {
        // Index of the request this redeem will add, so requests left by earlier tests in the
        // shared server are skipped.
        int requests = backend.server.paymentRequests.size();
        // Typing 11000 against a balance of 12000 is expected to send 10000 and leave 2000, that
        // is 12000 − 10000; the wait ends when the stored total reaches 2000.
        redeem(paymentId, "11000", true);
        waitFor(() -> SecurePreferences.getIntegerPreference(activity, "TCOINS") == 2000);
        Map<String, String> request = backend.server.paymentRequests.get(requests);
        assertEquals(user.id, request.get("user_id"));
        assertEquals(type, request.get("type"));
        assertEquals(paymentId, request.get("payment_id"));
        assertEquals("10000", request.get("total_coin"));
        assertEquals("Your " + type + " request for 10000 coins is sent", ShadowToast.getTextOfLatestToast());
        // The main screen's label must follow the stored total without the activity being
        // reopened.
        assertEquals("Total Coins:- 2000", ((TextView) screen.findViewById(R.id.txt_total_coins)).getText().toString());
    }

    /** Each check stops the request with its toast. */
    private void assertChecks(String idMessage, String coinsMessage) {
        int requests = backend.server.paymentRequests.size();
        // Each row holds the id, the coins, the terms box and the expected toast, and breaks one
        // rule while the other fields stay valid. 12345678901 exceeds the int range yet is
        // expected to read as more than the balance. 4999 sits one below the 5000 minimum, and
        // 12001 one above the 12000 balance.
        String[][] cases = {{"", "6000", "true", idMessage}, {"x", "", "true", coinsMessage},
                {"x", "6000", "false", "Please Check Accept Terms and Conditon "},
                {"x", "12345678901", "true", "You have entered greater than you have"},
                {"x", "4999", "true", "To withdraw minimum 5000 coin required"},
                {"x", "12001", "true", "You have entered greater than you have"}};
        for (String[] c : cases) {
            redeem(c[0], c[1], Boolean.parseBoolean(c[2]));
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        // No row may reach the server or change the 12000 coins.
        assertEquals(requests, backend.server.paymentRequests.size());
        assertEquals(12000, SecurePreferences.getIntegerPreference(activity, "TCOINS"));
    }

    @Test
    public void tabsSwitchFormAndIndicators() {
        // Cash Out opens on the PayPal form.
        assertTrue(payForm() instanceof PaypalFragment);
        click(screen, R.id.ez_cash);
        assertTrue(payForm() instanceof EzCashFragment);
        // On eZ Cash the indicator pair ending in 1 flips: sign_up_img1 is shown and sign_img1
        // hidden.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.sign_up_img1).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.sign_img1).getVisibility());
        click(screen, R.id.paypal);
        assertTrue(payForm() instanceof PaypalFragment);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.sign_img1).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.sign_up_img1).getVisibility());
    }

    @Test
    public void redeemByPaypal() throws Exception {
        assertRedeemed("paypal", "a@b.example");
    }

    @Test
    public void paypalChecksStopTheRequest() {
        assertChecks("Please Enter Your PayPal Id", "Please Enter Coins");
    }

    @Test
    public void redeemByEzCash() throws Exception {
        // The tab is switched first, so the form then uses the eZ Cash field ids.
        click(screen, R.id.ez_cash);
        assertRedeemed("ezcash", "0771234567");
    }

    @Test
    public void ezCashChecksStopTheRequest() {
        click(screen, R.id.ez_cash);
        assertChecks("Please Enter Your Mobile No.", "Please Enter Coins.");
    }

    @Test
    public void shareSendsTheReferCode() {
        click(screen, R.id.nav_share);
        click(screen, R.id.share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT, so the text is checked there.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(user.referCode));
    }
}
