/*
 * Tests the picker's search screen, which lists the device songs. A word with no match shows the
 * no-audio view, clearing the word brings the whole list back, and a matching word narrows the
 * list. A tapped result goes on according to how the picker was opened: to the cut screen when
 * reached from the cut-audio card, or back through the picker as its result in mode 5. Both tests
 * use sample media holding song.mp3 and song2.m4a.
 */
package com.norderel.addmusictovideo.feature.audio_search;

import static com.norderel.addmusictovideo.feature.audio_select.DeviceMusicTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.norderel.addmusictovideo.feature.audio_cut.CutAudioActivity;
import com.norderel.addmusictovideo.feature.audio_select.SelectMusicActivity;
import com.norderel.addmusictovideo.testing.Device;
import com.norderel.addmusictovideo.testing.Start;
import com.supereffect.musictovideo.videoeditor.R;

import app.media.model.Audio;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = Start.SCREEN)
public class SearchMusicTest {

    /**
     * From the launcher's cut-audio card, the picker's search button opens the search screen; a
     * word that matches nothing shows the no-audio view, clearing it the whole list again; a word
     * narrows the device songs to the matching one, and tapping it hands it to the cut screen.
     */
    @Test
    public void searchNarrowsTheListAndHandsOnTheResult() throws Exception {
        // The sample media goes in a new temporary directory, so each test sees only the two
        // sample songs.
        Start start = new Start(Device.makeSampleMedia(Files.createTempDirectory("media").toFile()));
        start.launch();
        start.next(5_000);
        start.click(R.id.btn_continue);
        RecyclerView features = start.next(5_000).findViewById(R.id.rcv_feature);
        // The first feature tile is the cut-audio card.
        features.getChildAt(0).performClick();
        start.idle();
        // This next is the picker, whose search button is tapped below.
        start.next(5_000);
        start.click(R.id.btn_search);
        Activity search = start.next(5_000);
        assertTrue(search instanceof SearchMusicActivity);
        RecyclerView list = search.findViewById(R.id.rv_search_audio);
        // texts gathers the visible row texts; containsAll leaves their order open.
        assertTrue(start.waitFor(() -> texts(list).containsAll(List.of("song.mp3", "song2.m4a")), 5_000));

        ((EditText) search.findViewById(R.id.edt_search)).setText("zzz");
        // No wait before this check: the no-audio view must show as soon as the text is set.
        assertTrue(search.findViewById(R.id.layout_no_audio).isShown());
        start.click(R.id.btn_clear);
        // After clearing, exactly two rows must be back, one for each sample song.
        assertTrue(start.waitFor(() -> list.isShown() && list.getChildCount() == 2, 2_000));
        assertFalse(search.findViewById(R.id.layout_no_audio).isShown());
        ((EditText) search.findViewById(R.id.edt_search)).setText("song2");
        // "song2" matches only song2.m4a, where "song" would match both, so one row remains.
        assertTrue(start.waitFor(() -> list.getChildCount() == 1, 2_000));
        assertTrue(texts(list).contains("song2.m4a"));
        list.getChildAt(0).performClick();
        start.idle();
        Activity cut = start.next(5_000);
        assertTrue(cut instanceof CutAudioActivity);
        // The cut screen receives the chosen song under the "audio" extra.
        assertEquals("song2.m4a", ((Audio) cut.getIntent().getParcelableExtra("audio")).name);
    }

    /**
     * Search from the picker in mode 5 (the slideshow's Change music): a tapped result goes back
     * through the picker under "audio", as the picker's own Use does.
     */
    @Test
    public void searchInModeFiveHandsTheSongBack() throws Exception {
        Start start = new Start(Device.makeSampleMedia(Files.createTempDirectory("media").toFile()));
        // Opens the picker directly in mode 5 instead of going through the launcher.
        Activity picker = start.open(new Intent(RuntimeEnvironment.getApplication(), SelectMusicActivity.class).putExtra("extra_select_for", 5));
        start.click(R.id.btn_search);
        RecyclerView list = start.next(5_000).findViewById(R.id.rv_search_audio);
        assertTrue(start.waitFor(() -> list.getChildCount() == 2, 5_000));
        list.getChildAt(0).performClick();
        start.idle();
        // The next screen is the same picker object again. The search hands its pick back to the
        // picker, which then finishes with RESULT_OK and the song.
        assertSame(picker, start.next(5_000));
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertTrue(shadowOf(picker).getResultIntent().getParcelableExtra("audio") instanceof Audio);
    }
}
