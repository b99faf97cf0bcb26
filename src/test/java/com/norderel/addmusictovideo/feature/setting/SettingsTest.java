/*
 * Opens settings from main after the first-run terms screen, then presses each row in turn and
 * checks the dialog, screen or outgoing intent it produces. It also drives RateDialog once with
 * four stars and once with three. Outgoing intents are read one at a time from Robolectric's queue
 * of started activities, so each assertion consumes the intent of the click just before it, and
 * the order of clicks matters. The rating outcome is read from the shared preferences named after
 * the package, and shows again when settings is reopened.
 */
package com.norderel.addmusictovideo.feature.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import app.confirmdialog.RateDialog;
import app.survey.SurveyDialogFragment;
import app.ui2.DisclaimerDialogFragment;

import com.norderel.addmusictovideo.feature.vip.VIPActivity;
import com.norderel.addmusictovideo.testing.Start;
import com.supereffect.musictovideo.videoeditor.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Main's settings button → the settings screen, each row doing what it says; the rate dialog's two ways. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = Start.SCREEN)
public class SettingsTest {

    private final Start start = new Start();

    private Activity openSettings() {
        start.launch();
        start.next(5_000);
        start.click(R.id.btn_continue);
        start.next(5_000);
        start.click(R.id.btn_setting);
        return start.next(5_000);
    }

    /** The intent the app handed to another app last (store, browser, mail, share sheet). */
    private static Intent sentOut() {
        // Pops the oldest started intent not yet read, so each call must follow exactly one click
        // that started something; it returns null if none is queued.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void settingsRowsOpenWhatTheySay() {
        FragmentActivity settings = (FragmentActivity) openSettings();
        assertTrue(settings instanceof SettingActivity);
        // The store link and the share text carry this package name.
        String pkg = settings.getPackageName();

        start.click(R.id.btn_disclaimer);
        assertTrue(settings.getSupportFragmentManager().findFragmentByTag("DisclaimerDialogFragment") instanceof DisclaimerDialogFragment);
        // Closes the disclaimer so the next click reaches the settings row.
        start.click(R.id.btn_got_it);

        start.click(R.id.btn_rate_this_app);
        assertEquals("market://details?id=" + pkg, sentOut().getDataString());

        start.click(R.id.btn_share_app);
        // The share row starts a chooser, and the actual send intent is wrapped in its
        // EXTRA_INTENT; the mail below comes the same way.
        Intent share = sentOut().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id="));

        start.click(R.id.btn_policy);
        assertEquals("https://policy.example/privacy", sentOut().getDataString());
        start.click(R.id.btn_terms);
        assertEquals("https://policy.example/terms", sentOut().getDataString());

        start.click(R.id.btn_feed_back);
        assertTrue(start.next(5_000) instanceof FeedbackActivity);
        ((EditText) start.view(R.id.edt_input)).setText("The export is slow");
        start.click(R.id.btn_submit);
        Intent mail = sentOut().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        // The typed text becomes the mail body unchanged.
        assertEquals("The export is slow", mail.getCharSequenceExtra(Intent.EXTRA_TEXT).toString());
        start.click(R.id.btn_back);
        assertTrue(start.next(5_000) instanceof SettingActivity);

        // Shown because this user has not paid; its subscribe button leads to the VIP screen.
        assertTrue(start.view(R.id.layout_vip).isShown());
        start.click(R.id.btn_subscribe);
        assertTrue(start.next(5_000) instanceof VIPActivity);
    }

    @Test
    public void rateDialog_fourStarsGoToTheStore_fewerStoreLowRateOpenTheSurveyAndHideTheRateRow() {
        FragmentActivity settings = (FragmentActivity) openSettings();
        // Mode 0 is MODE_PRIVATE; this file holds the rated and key_low_rate flags checked below.
        SharedPreferences prefs = settings.getSharedPreferences(settings.getPackageName(), 0);

        new RateDialog().show(settings.getSupportFragmentManager(), "RateDialog");
        // DialogFragment.show commits asynchronously, so the looper runs before the rating bar is
        // looked up.
        start.idle();
        ((MaterialRatingBar) start.view(R.id.rating_bar)).setRating(4f);
        // Four stars counts as a high rating: the store opens, rated is stored and the low-rate
        // flag stays off.
        start.click(R.id.btn_rate);
        assertEquals("market://details?id=" + settings.getPackageName(), sentOut().getDataString());
        assertTrue(prefs.getBoolean("rated", false));
        assertFalse(prefs.getBoolean("key_low_rate", false));

        new RateDialog().show(settings.getSupportFragmentManager(), "RateDialog");
        start.idle();
        ((MaterialRatingBar) start.view(R.id.rating_bar)).setRating(3f);
        // Three stars sets key_low_rate and opens the survey dialog instead of the store.
        start.click(R.id.btn_rate);
        assertTrue(prefs.getBoolean("key_low_rate", false));
        assertNotNull(settings.getSupportFragmentManager().findFragmentByTag(SurveyDialogFragment.class.getSimpleName()));

        // Back to main and into settings again, so the row is read from a screen built after
        // key_low_rate was stored.
        start.click(R.id.btn_back);
        start.next(5_000);
        start.click(R.id.btn_setting);
        start.next(5_000);
        assertFalse(start.view(R.id.btn_rate_this_app).isShown());
    }
}
