/*
 * JUnit rule plus static helpers shared by the app tests. As a class rule it starts one
 * BackendServer before a test class and stops it afterwards, so users and payment requests pile up
 * across that class's tests, and each test must use its own mobile number. register and signIn
 * seed the server and the app's preferences directly, while waitFor, type and click drive the
 * Robolectric UI.
 */
package com.solmelor.cashfinger;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import backend.BackendServer;

import com.solmelor.cashfinger.helper.SecurePreferences;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** Runs the backend stand-in on the port Constant.BASE_URL names, and drives the app's screens. */
public class Backend extends ExternalResource {
    public BackendServer server;

    @Override
    protected void before() throws Throwable {
        server = new BackendServer();
        // The port must match the one in Constant.BASE_URL, or the app's requests miss this
        // server.
        server.start(8080);
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** Registers a user on the backend, password "secret". */
    public BackendServer.User register(String mobile) {
        Map<String, String> form = new HashMap<>();
        form.put("name", "Asha");
        form.put("email", mobile + "@example.com");
        form.put("mobile", mobile);
        form.put("password", "secret");
        form.put("refer", "0");
        server.register(form);
        // Returns the server's own record, so tests can read the id and refer code it assigned.
        return server.users.get(mobile);
    }

    /** Registers a user and saves it as signed in, as a sign-in does, holding the given coins. */
    public BackendServer.User signIn(String mobile, int coins) {
        BackendServer.User user = register(mobile);
        // Values are saved through the application context, which reaches the same preferences
        // file an activity reads later; MOBILE, EMAIL and PASSWORD are not written here.
        Context context = RuntimeEnvironment.getApplication();
        SecurePreferences.savePreferences(context, "USER_ID", user.id);
        SecurePreferences.savePreferences(context, "NAME", user.name);
        SecurePreferences.savePreferences(context, "REFER", user.referCode);
        SecurePreferences.savePreferences(context, "IS_LOGIN", true);
        SecurePreferences.savePreferences(context, "TCOINS", coins);
        return user;
    }

    /** Runs the main looper until the condition holds, as the backend's answer comes in. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 400 rounds with a 25 ms sleep give the server about ten seconds. The looper is idled
        // before each check so that replies posted to the main thread are handled.
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(25);
        }
        fail("timed out");
    }

    public static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    public static void click(View root, int id) {
        root.findViewById(id).performClick();
        // Idling after the click runs the work the click posted, such as asynchronous fragment
        // commits, before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
