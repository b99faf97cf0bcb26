/*
 * Drives the video-to-audio export end to end under Robolectric, over a temporary media folder
 * holding one 5 s, 320x240, 25 fps clip. It passes the start screens, taps the fourth feature tile
 * and the first video, then picks the second format row and a fade-in. It exports and checks the
 * result with ffprobe. Start.next follows each screen change, and waitFor runs the main thread's
 * clock while lists bind or the export runs.
 */
package com.norderel.addmusictovideo.feature.video_to_audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.norderel.addmusictovideo.feature.export.video_to_audio.ExportPelroLinActivity;
import com.norderel.addmusictovideo.feature.export.video_to_audio.ExportPelroLinViewModel;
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

import java.io.File;

/** Home → video to audio → pick the clip → WAV with a 1 s fade-in → export. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = Start.SCREEN)
public class VideoToAudioTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void wavWithFadeInHoldsTheClipsSound() {
        // The clip goes under tmp/Movies before Start puts the media store over that folder.
        Clips.make(tmp.getRoot(), "clip", "320x240", 25, 5);
        Start start = new Start(tmp.getRoot());
        start.launch();
        start.next(5_000);
        start.click(R.id.btn_continue);
        RecyclerView tiles = start.next(5_000).findViewById(R.id.rcv_feature);
        start.click(R.id.iv_next);
        // findViewHolderForAdapterPosition stays null until the list lays out on the main looper,
        // so each tap waits for its row first.
        start.waitFor(() -> tiles.findViewHolderForAdapterPosition(3) != null, 3_000);
        tiles.findViewHolderForAdapterPosition(3).itemView.performClick();
        RecyclerView videos = start.next(5_000).findViewById(R.id.rv_video);
        start.waitFor(() -> videos.findViewHolderForAdapterPosition(0) != null, 5_000);
        videos.findViewHolderForAdapterPosition(0).itemView.performClick();
        PelroLinActivity formats = (PelroLinActivity) start.next(5_000);
        RecyclerView list = formats.findViewById(R.id.rcv_extension);
        // Scrolling first gets row 1 laid out even if it starts off screen.
        list.scrollToPosition(1);
        start.waitFor(() -> list.findViewHolderForAdapterPosition(1) != null, 3_000);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        ((SeekBar) formats.findViewById(R.id.sb_fade_in)).setProgress(10);
        start.idle();
        start.click(R.id.btn_export);

        ExportPelroLinViewModel vm = ((ExportPelroLinActivity) start.next(5_000)).getViewModel();
        // False after 30 s of real time, which fails the test if the export never sets its output
        // file.
        assertTrue(start.waitFor(() -> vm.getOutputFile() != null, 30_000));
        start.screenshot("exported");
        File out = vm.getOutputFile();
        assertEquals(5.0, Clips.duration(out), 0.1);
        // WAV sound, the fade's output (the copy step writes MP3); the media store names it .mp3.
        assertEquals("pcm_s16le", Clips.stream(out, "audio").optString("codec_name"));
        assertNull(Clips.stream(out, "video"));
    }
}
