/*
 * Drives the cut-video flow from a fresh launch on a generated clip: home's second tile, the
 * picker's first row, then the cut screen, whose range and export each test changes in its own
 * way. openCut stores the clip in a field so later steps can read or overwrite it.
 * openExportOptions narrows the 5 s clip to 1 s–4 s, and export waits for the view model to finish
 * and returns the written file. The checks cover the output's length and streams, the trimmer's
 * touch and frame handling, the range across recreation, the +1 s limit and the error path.
 */
package com.norderel.addmusictovideo.feature.video_cut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.cutter.ui.CutViewModel;
import app.media.TimeFormatter;

import com.norderel.addmusictovideo.databinding.ActivityCutVideoBinding;
import com.norderel.addmusictovideo.feature.export.video_cutter.ExportCutVideoActivity;
import com.norderel.addmusictovideo.feature.export.video_cutter.ExportCutVideoViewModel;
import com.norderel.addmusictovideo.feature.video_exported.VideoExportedActivity;
import com.norderel.addmusictovideo.testing.Clips;
import com.norderel.addmusictovideo.testing.Device;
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
import java.nio.file.Files;

/**
 * Home → cut video → pick the clip → 1 s off each end → export (quick copy or re-encode) → the
 * exported-video screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = Start.SCREEN)
public class CutVideoTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    private File clip;

    /** From the launcher to the cut screen of a 5 s clip. */
    private Start openCut() {
        // The last argument is the clip's length in seconds, so trimming 1 s off each end of this
        // 5 s clip leaves 3 s.
        clip = Clips.make(tmp.getRoot(), "clip", "320x240", 25, 5);
        Start start = new Start(tmp.getRoot());
        start.launch();
        start.next(5_000);
        start.click(R.id.btn_continue);
        RecyclerView tiles = start.next(5_000).findViewById(R.id.rcv_feature);
        // Position 1 is the cut-video tile.
        tiles.findViewHolderForAdapterPosition(1).itemView.performClick();
        RecyclerView videos = start.next(5_000).findViewById(R.id.rv_video);
        // The picker loads videos asynchronously, so the test waits for the first row to exist.
        start.waitFor(() -> videos.findViewHolderForAdapterPosition(0) != null, 5_000);
        videos.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(start.next(5_000) instanceof CutVideoActivity);
        return start;
    }

    /** The cut screen, range 1 s to 4 s, export options open. */
    private Start openExportOptions() {
        Start start = openCut();
        start.click(R.id.btn_start_time_plus);
        start.click(R.id.btn_end_time_minus);
        start.click(R.id.btn_export);
        return start;
    }

    /**
     * option is the id of the export button to press, quick copy or re-encode; the result is the
     * file at the view model's exported URL.
     */
    private static File export(Start start, int option) {
        start.click(option);
        ExportCutVideoViewModel vm = ((ExportCutVideoActivity) start.next(5_000)).getViewModel();
        // Encoding can take time, so up to 30 s is allowed; a timeout fails here rather than at
        // the null check.
        assertTrue(start.waitFor(() -> !vm.isExporting, 30_000));
        start.screenshot("exported");
        assertNotNull(vm.exportedVideo.getValue());
        return new File(vm.exportedVideo.getValue().url);
    }

    @Test
    public void quickCopyCutsTheRangeAndPlays() {
        Start start = openExportOptions();
        File out = export(start, R.id.btn_quick_export);
        // 1 s to 4 s of a 5 s clip is 3 s, checked within 0.1 s.
        assertEquals(3.0, Clips.duration(out), 0.1);
        // A stream copy keeps the source's zero B-frames.
        assertEquals(0, Clips.stream(out, "video").optInt("has_b_frames"));
        // The audio stream survives the cut.
        assertNotNull(Clips.stream(out, "audio"));

        start.click(R.id.btn_play);
        VideoExportedActivity exported = (VideoExportedActivity) start.next(5_000);
        // The play button hands this same file to the exported screen, whose path label shows it
        // in full.
        assertEquals(out, exported.file);
        assertEquals(out.getAbsolutePath(), ((TextView) exported.findViewById(R.id.tv_path)).getText().toString());
        start.click(R.id.btn_more);
        // More opens a chooser whose wrapped send intent carries the file as a stream.
        Intent share = shadowOf(exported.getApplication()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    /** Re-encoding gives a new H.264 stream (x264 writes B-frames, the camera's copy has none). */
    @Test
    public void reEncodeCutsTheRangeIntoANewStream() {
        File out = export(openExportOptions(), R.id.btn_slow_export);
        assertEquals(3.0, Clips.duration(out), 0.1);
        // A positive has_b_frames shows the encoder wrote a new stream rather than copying the
        // source.
        assertTrue(Clips.stream(out, "video").optInt("has_b_frames") > 0);
        assertNotNull(Clips.stream(out, "audio"));
    }

    /** A finger lifted off either handle of the trimmer sets that end; the label shows the range's length. */
    @Test
    public void trimmerDragsSetTheRangeAndItsLength() {
        Start start = openCut();
        CutVideoActivity cut = (CutVideoActivity) start.current();
        VideoTrimmer trimmer = cut.findViewById(R.id.video_trimmer);
        // The trimmer's video arrives asynchronously, and its geometry is used only after that.
        assertTrue(start.waitFor(() -> trimmer.video != null, 5_000));
        // One pixel below the strip's top so the touch lands on it; both drags share the timestamp
        // t.
        float y = trimmer.frameTop + 1, w = trimmer.getWidth();
        long t = SystemClock.uptimeMillis();
        // Each pair is {press x, release x}: one pixel inside the start thumb dragged to a quarter
        // of the width, then one pixel inside the end thumb dragged to three quarters.
        for (float[] drag : new float[][] {{trimmer.startThumbX + 1, w / 4}, {trimmer.endThumbX + 1, w * 3 / 4}}) {
            for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
                // DOWN lands on the thumb; MOVE and UP go to the target x, and lifting the finger
                // sets that end.
                trimmer.dispatchTouchEvent(MotionEvent.obtain(t, t, action, action == MotionEvent.ACTION_DOWN ? drag[0] : drag[1], y, 0));
            }
        }
        CutViewModel vm = cut.getViewModel();
        // Checked as bounds, not exact times: the start has moved past 1000 ms and the end has
        // come in below 4500 ms.
        assertTrue(vm.startPosition > 1000 && vm.endPosition < 4500);
        // The label must show the range's length, rounded and formatted by TimeFormatter.
        assertEquals(TimeFormatter.formatTime(Math.round(vm.endPosition - vm.startPosition)),
                ((ActivityCutVideoBinding) cut.getBinding()).tvDuration.getText().toString());
    }

    /** The strip's ten frames are taken a tenth of the clip apart, from its start. */
    @Test
    public void trimmerFramesAreEvenlySpaced() {
        Start start = openCut();
        VideoTrimmer trimmer = ((CutVideoActivity) start.current()).findViewById(R.id.video_trimmer);
        assertTrue(start.waitFor(() -> trimmer.video != null, 5_000));
        // Registers a frame at each tenth of the duration, scaled by 1000: with a duration of
        // 5000, k = 3 gives 5000 * 3 / 10 * 1000 = 1,500,000.
        for (int k = 0; k < 10; k++) Device.registerFrame(clip, trimmer.video.duration * k / 10 * 1000L);
        // Setting the same video again reloads the strip now that the frames are registered; the
        // wait passes once it holds ten.
        trimmer.setVideo(trimmer.video);
        assertTrue(start.waitFor(() -> trimmer.frames.size() == 10, 5_000));
    }

    /** The range set before the screen is made again (turned, say) is the one exported. */
    @Test
    public void rangeKeptWhenTheScreenIsRecreated() {
        Start start = openCut();
        start.click(R.id.btn_start_time_plus);
        start.click(R.id.btn_end_time_minus);
        // Recreation is run to completion before export, which must still cut 3 s.
        start.current().recreate();
        start.idle();
        start.click(R.id.btn_export);
        assertEquals(3.0, Clips.duration(export(start, R.id.btn_quick_export)), 0.1);
    }

    /** The start's +1 s button stops short of the end instead of leaving an empty range. */
    @Test
    public void startPlusNeverEmptiesTheRange() {
        Start start = openCut();
        CutViewModel vm = ((CutVideoActivity) start.current()).getViewModel();
        // With the end at 2000 and the start at 0, the first +1 s moves the start to 1000; the
        // second would reach 2000 and empty the range, so the start stays at 1000.
        vm.endPosition = 2000;
        start.click(R.id.btn_start_time_plus);
        start.click(R.id.btn_start_time_plus);
        assertEquals(1000, vm.startPosition, 0);
    }

    @Test
    public void unreadableInputEndsInTheErrorDialog() throws Exception {
        Start start = openExportOptions();
        // Overwritten after the clip was picked, so the export reads three bytes that are not a
        // video.
        Files.write(clip.toPath(), new byte[] {1, 2, 3});
        start.click(R.id.btn_quick_export);
        ExportCutVideoActivity export = (ExportCutVideoActivity) start.next(5_000);
        // Allows up to 30 s for the failure to show up as the ErrorDialog fragment.
        assertTrue(start.waitFor(() -> export.getSupportFragmentManager().findFragmentByTag("ErrorDialog") != null, 30_000));
        // A failed export leaves no exported video.
        assertNull(export.getViewModel().exportedVideo.getValue());
        assertTrue(((DialogFragment) export.getSupportFragmentManager().findFragmentByTag("ErrorDialog")).getDialog().isShowing());
        start.screenshot("error");
    }
}
