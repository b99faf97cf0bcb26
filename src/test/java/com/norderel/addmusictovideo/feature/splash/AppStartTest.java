/*
 * Launches the app twice in one test. The first start runs splash, then the terms screen, and
 * after Continue reaches main with its two-page pager and both tab buttons. The second start, with
 * the terms accepted earlier in the same run, goes from splash straight to main.
 */
package com.norderel.addmusictovideo.feature.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.viewpager2.widget.ViewPager2;

import com.norderel.addmusictovideo.feature.main.ui.MainActivity;
import com.norderel.addmusictovideo.feature.term.TermActivity;
import com.norderel.addmusictovideo.testing.Start;
import com.supereffect.musictovideo.videoeditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** A new install goes splash → terms → Continue → main; once accepted, splash → main. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = Start.SCREEN)
public class AppStartTest {

    @Test
    public void firstStartShowsTermsThenMain_secondStartGoesStraightToMain() {
        Start start = new Start();
        assertTrue(start.launch() instanceof SplashActivity);
        Activity terms = start.next(5_000);
        assertTrue(terms instanceof TermActivity);

        start.click(R.id.btn_continue);
        Activity main = start.next(5_000);
        assertTrue(main instanceof MainActivity);
        ViewPager2 pager = main.findViewById(R.id.viewPager);
        // Two pages, one for each tab button checked below.
        assertEquals(2, pager.getAdapter().getItemCount());
        assertTrue(main.findViewById(R.id.btn_home).isShown());
        assertTrue(main.findViewById(R.id.btn_creation).isShown());

        // Same Start and same app data, so the acceptance stored by Continue is still there.
        assertTrue(start.launch() instanceof SplashActivity);
        assertTrue(start.next(5_000) instanceof MainActivity);
    }
}
