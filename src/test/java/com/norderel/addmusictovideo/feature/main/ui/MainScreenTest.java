/*
 * Drives the app on a Robolectric screen from a fresh launch, through the terms screen, to main.
 * It then checks main's button and tile labels, the quit dialog that back opens, and how opening a
 * feature affects interstitial loading. Each test starts from openMain. The ad tests compare the
 * static AdManager counters before and after one click. The @Before reset and the @After restore
 * of billing and remote config keep one test's state out of the next.
 */
package com.norderel.addmusictovideo.feature.main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.ads2.AdManager;

import com.android.billingclient.api.BillingClient;
import com.norderel.addmusictovideo.feature.video_select.SelectVideoActivity;
import com.norderel.addmusictovideo.feature.vip.VIPActivity;
import com.norderel.addmusictovideo.testing.Device;
import com.norderel.addmusictovideo.testing.Start;
import com.supereffect.musictovideo.videoeditor.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The main screen: its buttons' words, back into the quit flow, a feature behind the interstitial (VIP or not). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = Start.SCREEN)
public class MainScreenTest {

    /**
     * JUnit makes a new instance for each test, so every test drives its own launch through this
     * Start.
     */
    private final Start start = new Start();

    @Before
    public void noAdInFlight() {
        // The ad tests read these static fields directly, so each test starts with no load in
        // progress, no failures counted and no ad held.
        AdManager.isLoading = false;
        AdManager.failureCount = 0;
        AdManager.interstitialAd = null;
    }

    @After
    public void backToDefaults() {
        // Undoes the paid state the VIP test turns on, and calls remoteConfig with no pairs after
        // the quit test has set two.
        BillingClient.setPaidForTests(false);
        Device.remoteConfig();
    }

    private Activity openMain() {
        // Splash comes first, then the terms screen within 5 s; its Continue button leads to main,
        // which is returned.
        start.launch();
        start.next(5_000);
        start.click(R.id.btn_continue);
        return start.next(5_000);
    }

    private static List<String> words(View view, List<String> out) {
        // The walk is depth-first in child order, so labels come out in layout order; hidden
        // TextViews are skipped.
        if (view instanceof TextView && view.isShown()) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) words(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    @Test
    public void buttonsShowTheirWords() {
        Activity main = openMain();
        assertEquals(List.of("VIP"), words(main.findViewById(R.id.btn_vip), new ArrayList<>()));
        assertEquals(List.of("Settings"), words(main.findViewById(R.id.btn_setting), new ArrayList<>()));
        assertEquals(List.of(main.getString(R.string.add_music_to_video)), words(main.findViewById(R.id.btnAddMusicToVideo), new ArrayList<>()));
        assertEquals(List.of(main.getString(R.string.add_music_to_photo)), words(main.findViewById(R.id.btnAddMusicToPhoto), new ArrayList<>()));
        // Only bound tiles have views, so the shown texts are compared with that many leading
        // entries of the expected order: with three tiles on screen, subList(0, 3) checks cut
        // audio, cut video and merge audio.
        RecyclerView tiles = main.findViewById(R.id.rcv_feature);
        List<String> tileWords = words(tiles, new ArrayList<>());
        // Without this, the prefix comparison would also pass on an empty list.
        assertFalse(tileWords.isEmpty());
        assertEquals(List.of(main.getString(R.string.cut_audio), main.getString(R.string.cut_video), main.getString(R.string.merge_audio),
                main.getString(R.string.video_to_audio), main.getString(R.string.merge_video)).subList(0, tileWords.size()), tileWords);
    }

    @Test
    public void backOnMainAsksToQuit_andYesLeaves() {
        FragmentActivity main = (FragmentActivity) openMain();
        // Set after main is open and before back is pressed, so the press sees both keys turned
        // on.
        Device.remoteConfig("ads_close_app=true", "is_show_popup_exit=true");
        start.pressBack();
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("QuitDialog"));
        assertFalse(main.isFinishing());
        // button1 is the dialog's positive button; pressing it finishes main.
        start.click(android.R.id.button1);
        assertTrue(main.isFinishing());
    }

    @Test
    public void featureOpensAfterTheInterstitialFailsToLoad() {
        openMain();
        // A baseline, so the check below covers only this one click.
        int failures = AdManager.failureCount;
        start.click(R.id.btnAddMusicToVideo);
        assertTrue(start.next(5_000) instanceof SelectVideoActivity);
        // Exactly one more failure: the click asked for an interstitial, the load failed, the
        // loading flag was cleared and no ad was kept, and the feature still opened.
        assertEquals(failures + 1, AdManager.failureCount);
        assertFalse(AdManager.isLoading);
        assertNull(AdManager.interstitialAd);
    }

    @Test
    public void vipUser_featureOpensWithoutAskingForAnAd() {
        // Set before launch, so the app starts as a paying user.
        BillingClient.setPaidForTests(true);
        openMain();
        // Goes through the VIP screen's monthly plan and its confirmation, then back to main,
        // which is fetched again as the activity now in front.
        start.click(R.id.btn_vip);
        assertTrue(start.next(5_000) instanceof VIPActivity);
        start.click(R.id.btn_monthly);
        start.click(R.id.btn_got_it);
        start.next(5_000);
        start.click(R.id.btn_back);
        Activity main = start.next(5_000);
        assertTrue(main instanceof MainActivity);
        // A paying user's main hides the native ad slot.
        assertEquals(View.GONE, main.findViewById(R.id.layoutNativeAds).getVisibility());

        int failures = AdManager.failureCount;
        start.click(R.id.btnAddMusicToVideo);
        assertTrue(start.next(5_000) instanceof SelectVideoActivity);
        // An unchanged count means this click asked for no interstitial.
        assertEquals(failures, AdManager.failureCount);
        assertFalse(AdManager.isLoading);
    }
}
