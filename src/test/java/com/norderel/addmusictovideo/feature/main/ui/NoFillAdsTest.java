/*
 * Walks the app to main or to the cut screen on a Start rooted in a temporary folder, and checks
 * what happens when ads do not fill. Coming back from the background starts a new app-open
 * request, but no ad arrives, no screen is pushed and the selected tab stays. The cut screen hides
 * its banner layout.
 */
package com.norderel.addmusictovideo.feature.main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.norderel.addmusictovideo.App;
import com.norderel.addmusictovideo.feature.video_cut.CutVideoActivity;
import com.norderel.addmusictovideo.testing.Clips;
import com.norderel.addmusictovideo.testing.Start;
import com.supereffect.musictovideo.videoeditor.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Ads that never fill: the app-open ad asked for when the user comes back, a screen's banner slot. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = Start.SCREEN)
public class NoFillAdsTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void leavingTheAppAndComingBack_keepsTheCreationsTab() {
        Start start = new Start(tmp.getRoot());
        start.launch();
        start.next(5_000);
        start.click(R.id.btn_continue);
        Activity main = start.next(5_000);
        start.click(R.id.btn_creation);
        ViewPager2 pager = main.findViewById(R.id.viewPager);
        // Index 1 is the creations page of main's two-page pager.
        assertEquals(1, pager.getCurrentItem());

        // Kept so a new app-open load can be told apart, since a new load replaces this callback.
        AppOpenAd.AppOpenAdLoadCallback asked = App.app.appOpenManager.loadCallback;
        // The same activity comes back, not a new one.
        assertSame(main, start.leaveAndComeBack());
        assertNotSame(asked, App.app.appOpenManager.loadCallback);
        assertNull(App.app.appOpenManager.appOpenAd);
        // No activity is started within 1 s, so nothing covers main.
        assertNull(start.next(1_000));
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void cutVideoScreen_hidesItsBannerSlot() {
        // A 2 s clip is enough here; the picker needs only one video to list.
        Clips.make(tmp.getRoot(), "clip", "320x240", 25, 2);
        Start start = new Start(tmp.getRoot());
        start.launch();
        start.next(5_000);
        start.click(R.id.btn_continue);
        RecyclerView tiles = start.next(5_000).findViewById(R.id.rcv_feature);
        // Tile 1 is cut video, the second entry in the order main's tiles follow.
        tiles.findViewHolderForAdapterPosition(1).itemView.performClick();
        RecyclerView videos = start.next(5_000).findViewById(R.id.rv_video);
        // The picker fills its list asynchronously, so the test waits for the first row before
        // clicking it.
        start.waitFor(() -> videos.findViewHolderForAdapterPosition(0) != null, 5_000);
        videos.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity cut = start.next(5_000);
        assertTrue(cut instanceof CutVideoActivity);
        assertEquals(View.GONE, cut.findViewById(R.id.layout_ads).getVisibility());
    }
}
