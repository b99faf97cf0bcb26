/*
 * Reaches the paywall through the start screens and the main screen's VIP button. It then checks
 * the paywall's products, its reactions to taps and to an offline start, and the vip flag in the
 * app's package-named shared preferences. BillingClient.setPaidForTests decides whether purchases
 * go through, and Device.remoteConfig feeds config values; the @After method resets both, so each
 * test begins unpaid with default config.
 */
package com.norderel.addmusictovideo.feature.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.BillingClient;
import com.norderel.addmusictovideo.feature.main.ui.MainActivity;
import com.norderel.addmusictovideo.feature.setting.SettingActivity;
import com.norderel.addmusictovideo.testing.Device;
import com.norderel.addmusictovideo.testing.Start;
import com.supereffect.musictovideo.videoeditor.R;

import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Main's VIP button → the paywall, over the billing stand-in (unpaid unless a test says otherwise). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = Start.SCREEN)
public class PaywallTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own Start, whose constructor
     * grants permissions and installs the media store.
     */
    private final Start start = new Start();
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication()
            .getSharedPreferences(RuntimeEnvironment.getApplication().getPackageName(), 0);

    private VIPActivity openPaywall(String... remoteConfig) {
        start.launch();
        start.next(5_000);
        start.click(R.id.btn_continue);
        start.next(5_000);
        // Config is applied here, after the start screens and before the tap, so the paywall is
        // created with these values.
        Device.remoteConfig(remoteConfig);
        start.click(R.id.btn_vip);
        return (VIPActivity) start.next(5_000);
    }

    /**
     * True while a fragment tagged NoInternetDialog is attached to the screen.
     */
    private static boolean noInternetShown(FragmentActivity screen) {
        return screen.getSupportFragmentManager().findFragmentByTag("NoInternetDialog") != null;
    }

    @After
    public void backToDefaults() {
        BillingClient.setPaidForTests(false);
        Device.remoteConfig();
    }

    @Test
    public void paywallListsThreeProductsAndStaysUnpaidAfterAPurchaseAttempt() {
        VIPActivity vip = openPaywall("is_purchases_lifetime=true");
        assertEquals(Set.of("monthly_app_features", "yearly_app_features", "lifetime_app_features"),
                vip.billingManager.getProductDetails().getValue().keySet());
        assertEquals("$1.99", ((TextView) vip.findViewById(R.id.tv_lifetime)).getText().toString());
        assertFalse(noInternetShown(vip));

        start.click(R.id.btn_purchase_lifetime);
        // Unpaid, the purchase leaves the flag false and starts nothing: next(500) returns null
        // when no activity starts within half a second.
        assertFalse(prefs.getBoolean("vip", false));
        assertNull(start.next(500));

        start.click(R.id.btn_restore);
        assertEquals(vip.getString(R.string.msg_restore_successfully), ShadowToast.getTextOfLatestToast());
        assertFalse(prefs.getBoolean("vip", false));

        // Back opens the exit dialog instead of leaving; buying from it stays unpaid, and its quit
        // button finishes the paywall, so next() lands on MainActivity.
        start.pressBack();
        assertNotNull(vip.getSupportFragmentManager().findFragmentByTag("ExitPurchaseLifetimeDia"));
        start.click(R.id.btnPurchaseLifetime);
        assertFalse(prefs.getBoolean("vip", false));
        start.pressBack();
        start.click(R.id.btn_quit);
        assertTrue(start.next(5_000) instanceof MainActivity);
    }

    @Test
    public void offline_showsTheNoInternetDialog() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the paywall is expected to show the dialog as soon as it
        // opens.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertTrue(noInternetShown(openPaywall()));
    }

    @Test
    public void paidStandIn_buyingMakesTheUserVip_andSettingsHidesTheVipRow() {
        BillingClient.setPaidForTests(true);
        openPaywall();
        start.click(R.id.btn_monthly);
        // Paid, the monthly purchase sets the flag at once, before the got-it tap.
        assertTrue(prefs.getBoolean("vip", false));
        start.click(R.id.btn_got_it);
        assertTrue(start.next(5_000) instanceof SuccessfullyPurchaseActivity);

        start.click(R.id.btn_back);
        Activity main = start.next(5_000);
        assertTrue(main instanceof MainActivity);
        start.click(R.id.btn_setting);
        assertTrue(start.next(5_000) instanceof SettingActivity);
        // view() looks in a showing dialog first, then in SettingActivity; for a VIP user the row
        // is not shown.
        assertFalse(start.view(R.id.layout_vip).isShown());
    }
}
