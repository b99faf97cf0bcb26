/*
 * Drives the whole add-music flow end to end under Robolectric with native graphics. It makes a
 * sample media folder plus a 3.6 s 640x360 clip, walks from the launcher through the video and
 * music pickers into the editor, and exports. It then checks the MP4's streams with Clips and
 * opens My creations. Each step waits on start.next or start.waitFor, so the screens must appear
 * in exactly this order.
 */
package com.norderel.addmusictovideo.feature.video_edit.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.norderel.addmusictovideo.feature.export.add_music_to_video.ExportEditVideoActivity;
import com.norderel.addmusictovideo.feature.export.add_music_to_video.ExportEditVideoViewModel;
import com.norderel.addmusictovideo.testing.Clips;
import com.norderel.addmusictovideo.testing.Device;
import com.norderel.addmusictovideo.testing.Start;
import com.supereffect.musictovideo.videoeditor.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = Start.SCREEN)
public class AddMusicToVideoTest {

    /**
     * Clicks the first row of a list once its holder exists; rows bind asynchronously, so clicking
     * before waitFor returns would hit a null holder. The idle afterwards lets the click's work
     * finish before the caller moves on.
     */
    private static void tap(Start start, int listId) {
        RecyclerView list = (RecyclerView) start.view(listId);
        assertTrue(start.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null, 5_000));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        start.idle();
    }

    /** From the launcher: add music, the clip (3.6 s), the first song (6 s), edit, export; then My creations. */
    @Test
    public void videoAndSong_exportToMp4WithTheSong() throws Exception {
        File media = Device.makeSampleMedia(Files.createTempDirectory("media").toFile());
        Clips.make(media, "clip", "640x360", 25, 3.6);
        Start start = new Start(media);
        start.launch();
        start.next(5_000);
        start.click(R.id.btn_continue);
        start.next(5_000);
        start.click(R.id.btnAddMusicToVideo);
        start.next(5_000);
        tap(start, R.id.rv_video);
        start.next(5_000);
        tap(start, R.id.rcv_list_music);
        assertTrue(start.waitFor(() -> start.view(R.id.btn_use) != null, 3_000));
        start.click(R.id.btn_use);
        assertTrue(start.next(5_000) instanceof EditVideoActivity);
        start.click(R.id.btn_export);
        ExportEditVideoViewModel vm = ((ExportEditVideoActivity) start.next(5_000)).getViewModel();
        // The export runs in the background and the source file stays null until it is done, hence
        // the 30 s wait.
        assertTrue(start.waitFor(() -> vm.getSourceFile() != null, 30_000));
        start.screenshot("exported");

        // The song is cut to the video's length, fraction of a second kept, and replaces its sound.
        File out = vm.getSourceFile();
        // With a tolerance of 0.1 s, 3.6 ± 0.1 passes, so a song cut to a whole 3 s would fail.
        assertEquals(3.6, Clips.duration(out), 0.1);
        assertNotNull(Clips.stream(out, "video"));
        JSONObject audio = Clips.stream(out, "audio");
        assertNotNull(audio);
        assertEquals(3.6, audio.getDouble("duration"), 0.1);

        // Home, then My creations: the published video is listed.
        start.click(R.id.btn_home);
        Activity main = start.next(5_000);
        start.click(R.id.btn_creation);
        // The list must hold exactly one row, the single export made above.
        assertTrue(start.waitFor(() -> main.findViewById(R.id.rv_video) != null
                && ((RecyclerView) main.findViewById(R.id.rv_video)).getChildCount() == 1, 10_000));
    }
}
