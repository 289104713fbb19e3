/*
 * Robolectric tests of MainActivity.changeData. A user is signed in with 0 coins and a new total
 * is saved to preferences. changeData is then expected to update the label at once, and to update
 * the server record, or show a toast, once the reply arrives.
 */
package com.solmelor.cashfinger;

import static com.solmelor.cashfinger.Backend.waitFor;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.solmelor.cashfinger.helper.SecurePreferences;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class CoinsTest {
    @ClassRule
    public static final Backend backend = new Backend();

    @Test
    public void changedCoinsAreShownAndKeptOnTheBackend() throws Exception {
        BackendServer.User user = backend.signIn("0772000001", 0);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        SecurePreferences.savePreferences(activity, "TCOINS", 40);
        activity.changeData();
        // The label changes synchronously, before any reply; only the server side needs waitFor.
        assertEquals("Total Coins:- 40", ((TextView) activity.findViewById(R.id.txt_total_coins)).getText().toString());
        waitFor(() -> user.totalCoin == 40);
    }

    @Test
    public void refusedUpdateShowsTheBackendMessage() throws Exception {
        backend.signIn("0772000002", 0);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // The server does not know this id, so it refuses the update, and the reply's message must
        // surface as a toast.
        SecurePreferences.savePreferences(activity, "USER_ID", "unknown");
        activity.changeData();
        waitFor(() -> "User not found".equals(ShadowToast.getTextOfLatestToast()));
    }
}
