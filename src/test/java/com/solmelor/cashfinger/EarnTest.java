/*
 * Robolectric tests of the earning screens reached from HomeFragment: spin wheel, captcha,
 * watch-and-earn video, daily bonus, how-to-earn and no-internet. Each test signs in a fresh user
 * with 100 coins, opens MainActivity and keeps the device's active network, so goOffline can drop
 * it and a test can restore it. Screens are found by fragment tag and coin results are read from
 * TCOINS. Ad callbacks are called directly, and private fields such as randomNum are set by
 * reflection so that payouts are known.
 */
package com.solmelor.cashfinger;

import static com.solmelor.cashfinger.Backend.click;
import static com.solmelor.cashfinger.Backend.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.MobileAds;
import com.solmelor.cashfinger.fragment.DailyBonusFragment;
import com.solmelor.cashfinger.fragment.FillCaptchaFragment;
import com.solmelor.cashfinger.fragment.HomeFragment;
import com.solmelor.cashfinger.fragment.NoInternetConnection;
import com.solmelor.cashfinger.fragment.SpinFragment;
import com.solmelor.cashfinger.fragment.WatchEarnFragment;
import com.solmelor.cashfinger.helper.SecurePreferences;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class EarnTest {
    @ClassRule
    public static final Backend backend = new Backend();
    /**
     * Gives each test its own mobile, since users stay on the class-wide server.
     */
    private static int users;
    private MainActivity activity;
    private ConnectivityManager network;
    private NetworkInfo online;

    @Before
    public void signIn() {
        backend.signIn("0773" + users++, 100);
        activity = Robolectric.setupActivity(MainActivity.class);
        network = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so a test can go back online by restoring this exact NetworkInfo.
        online = network.getActiveNetworkInfo();
    }

    private Fragment fragment(String tag) {
        // Returns null when no fragment with the tag is attached, for example after a back press
        // has popped it.
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Clicks a Home entry and returns the screen it opened over Home. */
    private View open(int entry, String tag) {
        click(fragment("HomeFragment").getView(), entry);
        return fragment(tag).getView();
    }

    private int coins() {
        return SecurePreferences.getIntegerPreference(activity, "TCOINS");
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String today() {
        // Day-month-year with dashes in the default locale, compared with the DATE preference the
        // app saves.
        return new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());
    }

    private void goOffline() {
        // A null active network makes the app treat the device as offline.
        shadowOf(network).setActiveNetworkInfo(null);
    }

    private void assertBackPops(View screen, int back, String tag) {
        click(screen, back);
        // The back control must remove the screen's fragment, not just hide it.
        assertNull(fragment(tag));
    }

    @Test
    public void homeGreetsAndOpensEveryScreen() {
        View home = fragment("HomeFragment").getView();
        // The greeting uses the NAME saved by Backend.signIn; the daily bonus row shows because no
        // DATE was saved.
        assertEquals("Hello Asha", text(home, R.id.txt_name));
        assertEquals(View.VISIBLE, home.findViewById(R.id.daily_bonus_lin).getVisibility());
        assertNotNull(open(R.id.spin_earn, "SpinFragment"));
        assertNotNull(open(R.id.fill_captcha, "FillCaptchaFragment"));
        assertNotNull(open(R.id.watch_earn, "WatchEarnFragment"));
        assertNotNull(open(R.id.daily_bonus, "DailyBonusFragment"));
        assertNotNull(open(R.id.how_to_earn, "HowToEarnFragment"));
    }

    @Test
    public void homeHidesTodaysBonusAndSendsOfflineUsersToNoInternet() {
        // Saving today's date marks the bonus as taken; reopening Home through nav_home builds a
        // new HomeFragment that reads it.
        SecurePreferences.savePreferences(activity, "DATE", today());
        click(activity.getWindow().getDecorView(), R.id.nav_home);
        assertEquals(View.GONE, fragment("HomeFragment").getView().findViewById(R.id.daily_bonus_lin).getVisibility());
        goOffline();
        // Offline, the spin entry opens NoInternetConnection instead of the wheel, so the tag
        // looked up changes.
        open(R.id.spin_earn, "NoInternetConnection");
        assertTrue(fragment("NoInternetConnection") instanceof NoInternetConnection);
    }

    @Test
    public void spinAddsTheSectorsCoinsAfterTheAd() {
        View spin = open(R.id.spin_earn, "SpinFragment");
        click(spin, R.id.play);
        // Three seconds of virtual main-looper time let the wheel finish. The value in
        // txt_you_earned must equal the coins added to the starting 100, and both the spin screen
        // and MainActivity's label must show the new total.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        int earned = Integer.parseInt(text(spin, R.id.txt_you_earned));
        assertEquals(100 + earned, coins());
        assertEquals("Total Coins:- " + coins(), text(spin, R.id.txt_total_coin));
        assertEquals("Total Coins:- " + coins(), text(activity.getWindow().getDecorView(), R.id.txt_total_coins));
        assertBackPops(spin, R.id.spin_back, "SpinFragment");
    }

    @Test
    public void spinOpenedOfflineLoadsItsAdOnceOnline() {
        // The test goes offline and then loads the fragment directly, which skips Home's network
        // check, so the spin screen starts without a network.
        goOffline();
        ((HomeFragment) fragment("HomeFragment")).loadFragment(new SpinFragment(), "SpinFragment");
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(network).setActiveNetworkInfo(online);
        View spin = fragment("SpinFragment").getView();
        // This is the first press after the network returns; three seconds later no dialog may
        // still be showing, and the coins are checked after a second press.
        click(spin, R.id.play);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        click(spin, R.id.play);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(100 + Integer.parseInt(text(spin, R.id.txt_you_earned)), coins());
    }

    @Test
    public void leavingSpinWhileTheWheelTurnsEarnsNothing() {
        // performClick without idling starts the spin, and the back press removes the fragment
        // before the three seconds pass, so the total must stay 100.
        open(R.id.spin_earn, "SpinFragment").findViewById(R.id.play).performClick();
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(fragment("SpinFragment"));
        assertEquals(100, coins());
    }

    @Test
    public void captchaPaysFiveForTheRightNumberOnly() {
        View captcha = open(R.id.fill_captcha, "FillCaptchaFragment");
        // An empty field is rejected before any comparison.
        click(captcha, R.id.btn_submit);
        assertEquals("Please Enter Captcha", ShadowToast.getTextOfLatestToast());
        int shown = Integer.parseInt(text(captcha, R.id.txt_captacha));
        // One more than the shown number must be refused without paying.
        type(captcha, R.id.edt_captcha, String.valueOf(shown + 1));
        click(captcha, R.id.btn_submit);
        assertEquals("Enter Captcha Is Not Match Please Try Agian", ShadowToast.getTextOfLatestToast());
        assertEquals(100, coins());
        type(captcha, R.id.edt_captcha, String.valueOf(shown));
        // The 5 coins are expected at once, taking 100 to 105, and the field is cleared for the
        // next captcha.
        captcha.findViewById(R.id.btn_submit).performClick();
        assertEquals("You Earned 5 Coins", ShadowToast.getTextOfLatestToast());
        assertEquals(105, coins());
        assertEquals("", text(captcha, R.id.edt_captcha));
        // The next ad is still loading: the right captcha is paid once, when it has loaded
        type(captcha, R.id.edt_captcha, text(captcha, R.id.txt_captacha));
        ((FillCaptchaFragment) fragment("FillCaptchaFragment")).onSubmitClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(110, coins());
        // An 11-digit answer beyond the int range must be refused like any other wrong number.
        type(captcha, R.id.edt_captcha, "12345678901");
        click(captcha, R.id.btn_submit);
        assertEquals("Enter Captcha Is Not Match Please Try Agian", ShadowToast.getTextOfLatestToast());
        assertBackPops(captcha, R.id.img_back, "FillCaptchaFragment");
    }

    @Test
    public void watchingTheVideoAddsCoins() {
        View watch = open(R.id.watch_earn, "WatchEarnFragment");
        // randomNum is fixed at 7 so the payout is known; the failed-load callback with code 3
        // must not pay on its own.
        ReflectionHelpers.setField(fragment("WatchEarnFragment"), "randomNum", 7);
        ((WatchEarnFragment) fragment("WatchEarnFragment")).onRewardedVideoAdFailedToLoad(3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(100, coins());
        // The plus button then adds the 7, taking 100 to 107, and txt_coin shows the new total.
        click(watch, R.id.btn_plus);
        assertEquals(107, coins());
        assertEquals(String.valueOf(coins()), text(watch, R.id.txt_coin));
        assertBackPops(watch, R.id.img_back, "WatchEarnFragment");
    }

    @Test
    public void dailyBonusIsAddedOnceADay() {
        View daily = open(R.id.daily_bonus, "DailyBonusFragment");
        // With randomNum at 30, the bonus takes 100 to 130, today's date is saved and Home's bonus
        // row hides at once.
        ReflectionHelpers.setField(fragment("DailyBonusFragment"), "randomNum", 30);
        click(daily, R.id.daily);
        assertEquals(130, coins());
        assertEquals(today(), SecurePreferences.getStringPreference(activity, "DATE"));
        assertEquals(View.GONE, fragment("HomeFragment").getView().findViewById(R.id.daily_bonus_lin).getVisibility());
    }

    @Test
    public void dailyBonusFallsBackToTheInterstitialForAWaitingUser() {
        open(R.id.daily_bonus, "DailyBonusFragment");
        DailyBonusFragment daily = (DailyBonusFragment) fragment("DailyBonusFragment");
        ReflectionHelpers.setField(daily, "randomNum", 30);
        // A failed load before the user has pressed the bonus pays nothing.
        daily.onRewardedVideoAdFailedToLoad(3);
        assertEquals(100, coins());
        // A rewarded-video instance is set before onDailyClick; the failure that follows the press
        // is expected to pay the 30 and save today's date.
        ReflectionHelpers.setField(daily, "mRewardedVideoAd", MobileAds.getRewardedVideoAdInstance(activity));
        daily.onDailyClick();
        daily.onRewardedVideoAdFailedToLoad(3);
        assertEquals(130, coins());
        assertEquals(today(), SecurePreferences.getStringPreference(activity, "DATE"));
    }

    @Test
    public void howToEarnShowsItsTextAndGoesBack() {
        View howTo = open(R.id.how_to_earn, "HowToEarnFragment");
        assertTrue(howTo.isShown());
        assertBackPops(howTo, R.id.img_back, "HowToEarnFragment");
    }

    @Test
    public void tryAgainRestartsMainOnlyWhenOnline() {
        goOffline();
        // Offline, the watch entry opens NoInternetConnection.
        View noInternet = open(R.id.watch_earn, "NoInternetConnection");
        click(noInternet, R.id.btn_try);
        // While the device is still offline, try again starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(network).setActiveNetworkInfo(online);
        click(noInternet, R.id.btn_try);
        // Once the device is online, try again starts MainActivity again and finishes the current
        // one.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
