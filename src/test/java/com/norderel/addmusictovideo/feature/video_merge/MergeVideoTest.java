/*
 * Drives the merge feature from the launcher. pickTwo makes two clips, picks both in the merge
 * picker and taps Next. A test then checks whether the size-mismatch warning dialog appears, and
 * export waits for the merged file via the arrange and export screens. Outputs are checked with
 * Clips for length, size, frame count and an audio stream.
 */
package com.norderel.addmusictovideo.feature.video_merge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norderel.addmusictovideo.feature.export.video_merge.ExportMergeVideoActivity;
import com.norderel.addmusictovideo.feature.export.video_merge.ExportMergeVideoViewModel;
import com.norderel.addmusictovideo.feature.video_exported.VideoExportedActivity;
import com.norderel.addmusictovideo.testing.Clips;
import com.norderel.addmusictovideo.testing.Start;
import com.supereffect.musictovideo.videoeditor.R;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import dialog.videowarning.MergeVideoWarningDialog;

/** Home → merge videos → pick a 2 s and a 3 s clip → (warning) → arrange → export. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = Start.SCREEN)
public class MergeVideoTest {
    /**
     * Root for the clips, which Start also uses as the media root; removed after each test.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /** From the launcher to the merge picker with clip a (320x240, 25 fps) and b picked, Next tapped. */
    private Start pickTwo(String sizeB, int fpsB) {
        return pickTwo("b", sizeB, fpsB);
    }

    /**
     * Clip a is 2 s and the second clip 3 s, so every merge is expected at 5 s. From home, iv_next
     * pages the tile list and tile 4 opens the merge picker; positions 0 and 1 are then picked in
     * order.
     */
    private Start pickTwo(String nameB, String sizeB, int fpsB) {
        Clips.make(tmp.getRoot(), "a", "320x240", 25, 2);
        Clips.make(tmp.getRoot(), nameB, sizeB, fpsB, 3);
        Start start = new Start(tmp.getRoot());
        start.launch();
        start.next(5_000);
        start.click(R.id.btn_continue);
        RecyclerView tiles = start.next(5_000).findViewById(R.id.rcv_feature);
        start.click(R.id.iv_next);
        // Tile 4 may only be bound after the page turn, hence the wait.
        start.waitFor(() -> tiles.findViewHolderForAdapterPosition(4) != null, 3_000);
        tiles.findViewHolderForAdapterPosition(4).itemView.performClick();
        RecyclerView videos = start.next(5_000).findViewById(R.id.rv_video);
        for (int i = 0; i < 2; i++) {
            int position = i;
            start.waitFor(() -> videos.findViewHolderForAdapterPosition(position) != null, 5_000);
            videos.findViewHolderForAdapterPosition(position).itemView.performClick();
            start.idle();
        }
        start.click(R.id.btn_next);
        return start;
    }

    private static MergeVideoWarningDialog warning(Start start) {
        // Looks the dialog up on the current screen by its class's simple name as tag; null when
        // it was never shown.
        return (MergeVideoWarningDialog) ((FragmentActivity) start.current()).getSupportFragmentManager()
                .findFragmentByTag(MergeVideoWarningDialog.class.getSimpleName());
    }

    /** Arrange screen → Export → the merged file, once the export screen shows it. */
    private static File export(Start start) {
        assertTrue(start.next(5_000) instanceof ArrangeVideoActivity);
        start.click(R.id.tv_export);
        ExportMergeVideoViewModel vm = ((ExportMergeVideoActivity) start.next(5_000)).getViewModel();
        // The output file is null until the merge finishes, and the wait for it is 60 s.
        assertTrue(start.waitFor(() -> vm.getOutputFile() != null, 60_000));
        start.screenshot("merged");
        return vm.getOutputFile();
    }

    @Test
    public void matchingClipsMergeWithoutWarningAndPlay() {
        Start start = pickTwo("320x240", 25);
        // A short wait gives the warning a chance to appear before asserting that it did not.
        start.waitFor(() -> warning(start) != null, 1_000);
        assertNull(warning(start));
        File out = export(start);
        assertEquals(5.0, Clips.duration(out), 0.2);
        assertEquals(320, Clips.stream(out, "video").optInt("width"));
        // has_b_frames of 0 is taken as the sign that the streams were copied rather than
        // re-encoded.
        assertEquals("copied, not re-encoded", 0, Clips.stream(out, "video").optInt("has_b_frames"));
        assertNotNull(Clips.stream(out, "audio"));

        start.click(R.id.btn_play);
        VideoExportedActivity exported = (VideoExportedActivity) start.next(5_000);
        // Play must open the exported screen on the same file.
        assertEquals(out, exported.file);
    }

    @Test
    public void clipNamedWithApostropheMerges() {
        Start start = pickTwo("Bob's clip", "320x240", 25);
        // The warning is waited for but not required either way; what counts is that a name with
        // an apostrophe still merges.
        start.waitFor(() -> warning(start) != null, 1_000);
        File out = export(start);
        assertEquals(5.0, Clips.duration(out), 0.2);
    }

    @Test
    public void differingClipsWarnAndAreReEncodedToOneSizeAndRate() {
        // Here 640x480 at 30 fps is set against a's 320x240 at 25 fps; both size and rate differ,
        // so the warning must show, and its confirm lets the merge go on.
        Start start = pickTwo("640x480", 30);
        assertTrue(start.waitFor(() -> warning(start) != null && ((DialogFragment) warning(start)).getDialog() != null, 5_000));
        start.screenshot("warning");
        start.click(R.id.btn_confirm);
        File out = export(start);
        assertEquals(5.0, Clips.duration(out), 0.2);
        JSONObject video = Clips.stream(out, "video");
        // The output takes b's 640x480 size, not a's.
        assertEquals(640, video.optInt("width"));
        assertEquals(480, video.optInt("height"));
        assertEquals("2 s and 3 s at 30 fps", 150, video.optInt("nb_frames"));
        assertNotNull(Clips.stream(out, "audio"));
    }

    /** The smaller clip, named with an apostrophe, goes through the frame-rate and scale passes. */
    @Test
    public void differingClipNamedWithApostropheIsReEncoded() {
        Start start = pickTwo("Bob's clip", "160x120", 30);
        assertTrue(start.waitFor(() -> warning(start) != null && ((DialogFragment) warning(start)).getDialog() != null, 5_000));
        start.click(R.id.btn_confirm);
        File out = export(start);
        assertEquals(5.0, Clips.duration(out), 0.2);
        // Here b is the smaller clip, so the output keeps a's 320 width.
        assertEquals(320, Clips.stream(out, "video").optInt("width"));
    }
}
