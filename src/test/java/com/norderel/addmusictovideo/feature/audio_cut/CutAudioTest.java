/*
 * Robolectric tests of the cut-audio flow on sample media: openCutScreen goes from the launcher
 * through the music picker to CutAudioActivity and sets a 1.0-6.0 s range, export clicks through
 * the quality dialog and waits on the export screen, and the output is checked with Clips and with
 * ffmpeg's volumedetect run on the host. openCutScreen stores the Start in a field that export and
 * errorDialogShown read, so every test calls it first.
 */
package com.norderel.addmusictovideo.feature.audio_cut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.SeekBar;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ExoPlayer;
import com.norderel.addmusictovideo.feature.export.audio_cut.ExportCutAudioActivity;
import com.norderel.addmusictovideo.feature.export.audio_cut.ExportCutAudioViewModel;
import com.norderel.addmusictovideo.testing.Clips;
import com.norderel.addmusictovideo.testing.Device;
import com.norderel.addmusictovideo.testing.Start;
import com.supereffect.musictovideo.videoeditor.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.confirmdialog.ErrorDialog;
import app.media.model.Audio;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = Start.SCREEN)
public class CutAudioTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Assigned in openCutScreen; export and errorDialogShown dereference it.
     */
    private Start start;

    /** Cuts 1.0-6.0 s of the 8 s song, tagged as ringtone, at the lowest quality offered (32 of 128 kbps). */
    @Test(timeout = 180_000)
    public void cut() throws Exception {
        openCutScreen();
        ExportCutAudioViewModel export = export(R.id.btn_lower, R.id.cb_ringtone);
        Audio audio = export.exportedAudioLiveData.getValue();
        assertNotNull(audio);
        File file = new File(audio.url);
        assertTrue(file.getPath(), file.getParent().endsWith("Music/AddMusicToVideo/Audio cut"));
        // 5.0 s is the 6.0 - 1.0 s range set in openCutScreen, within 0.1 s.
        assertEquals(5.0, Clips.duration(file), 0.1);
        // Without a fade the first 0.1 s already peaks above -25 dBFS.
        assertTrue("no fade: loud from the start", maxVolume(file, 0.1) > -25);
        assertEquals(32_000, Clips.stream(file, "audio").optInt("bit_rate"), 2_000);
        ExoPlayer player = ((ExportCutAudioActivity) start.current()).getExoPlayerWrapper().player;
        // Playback starts by itself on the export screen; one toggle pauses it and a second
        // resumes it.
        assertTrue(start.waitFor(player::isPlaying, 5_000));
        start.click(R.id.btn_toggle);
        assertFalse(player.getPlayWhenReady());
        start.click(R.id.btn_toggle);
        assertTrue("Play twice plays again", start.waitFor(player::isPlaying, 5_000));
        // The exported row in the media store must be flagged as a ringtone and not as an alarm.
        try (Cursor row = RuntimeEnvironment.getApplication().getContentResolver().query(audio.uri,
                new String[] {"is_ringtone", "is_alarm"}, null, null, null)) {
            assertTrue(row.moveToFirst());
            assertEquals(1, row.getInt(0));
            assertEquals(0, row.getInt(1));
        }
    }

    /** A fade of 1 s in and 1.5 s out: the cut starts from silence and ends in it. */
    @Test(timeout = 180_000)
    public void fade() throws Exception {
        openCutScreen();
        // Progress 10 and 15 give the 1 s and 1.5 s of the method comment, so one step is a tenth
        // of a second.
        start.click(R.id.btn_fade);
        ((SeekBar) start.view(R.id.sb_fade_in)).setProgress(10);
        ((SeekBar) start.view(R.id.sb_fade_out)).setProgress(15);
        start.click(R.id.btn_check);
        File file = new File(export(R.id.btn_original).exportedAudioLiveData.getValue().url);
        assertEquals(5.0, Clips.duration(file), 0.1);
        // The first 0.1 s must stay below -30 dBFS.
        assertTrue("faded in", maxVolume(file, 0.1) < -30);
        // The last 0.1 s of the 5 s cut, from 4.9 s on, must be under -40 dBFS.
        assertTrue("faded out", maxVolume(file, 4.9, 0.1) < -40);
    }

    /** The treble preset (bass and mids down, treble up): rendered by the effect engine, then cut. */
    @Test(timeout = 180_000)
    public void effectPreset() throws Exception {
        CutAudioActivity cut = openCutScreen();
        File song = new File(cut.getViewModel().audioFile.url);
        start.click(R.id.btn_effect);
        RecyclerView effects = (RecyclerView) start.view(R.id.rv_effect);
        // Row 4 is only bound once the scroll has been laid out, hence the wait before clicking
        // it.
        effects.scrollToPosition(4);
        assertTrue(start.waitFor(() -> effects.findViewHolderForAdapterPosition(4) != null, 3_000));
        effects.findViewHolderForAdapterPosition(4).itemView.performClick();
        start.idle();
        start.click(R.id.btn_check);
        assertTrue(cut.getViewModel().flagSecond);
        File file = new File(export(R.id.btn_original).exportedAudioLiveData.getValue().url);
        assertEquals(5.0, Clips.duration(file), 0.1);
        // The cut's peak over its 5 s must sit more than 1.5 dB below the source's peak over 8 s.
        assertTrue("the 330 Hz tone is cut down", maxVolume(file, 5) < maxVolume(song, 8) - 1.5);
    }

    /** Facebook, Twitter and YouTube on the export screen share the cut as audio. */
    @Test(timeout = 180_000)
    public void shareButtonsSendTheCutAsAudio() throws Exception {
        openCutScreen();
        assertNotNull(export(R.id.btn_original).exportedAudioLiveData.getValue());
        // Each click starts one chooser and getNextStartedActivity takes that one off the queue,
        // so every button is checked on its own intent.
        for (int button : new int[] {R.id.btn_fb, R.id.btn_twitter, R.id.btn_youtube}) {
            start.click(button);
            Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals("audio/*", chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getType());
        }
    }

    /** The song is spoilt when the export runs: ffmpeg fails and the app's error dialog shows. */
    @Test(timeout = 180_000)
    public void ffmpegFailureShowsErrorDialog() throws Exception {
        CutAudioActivity cut = openCutScreen();
        // The file is spoilt only after the cut screen has loaded it, so only the export meets the
        // bad data.
        Files.write(new File(cut.getViewModel().audioFile.url).toPath(), "not audio".getBytes());
        ExportCutAudioViewModel export = export(R.id.btn_original);
        // export has already waited for a result or the dialog; null here means the dialog ended
        // the wait.
        assertNull(export.exportedAudioLiveData.getValue());
        assertTrue(errorDialogShown());
    }

    /** From the launcher's Cut audio tile through the picker (mode 1) to the cut screen, range 1-6 s. */
    private CutAudioActivity openCutScreen() {
        // Each test builds its own Start over sample media in a fresh temporary folder.
        start = new Start(Device.makeSampleMedia(tmp.getRoot()));
        start.launch();
        start.next(5_000);
        start.click(R.id.btn_continue);
        RecyclerView tiles = start.next(5_000).findViewById(R.id.rcv_feature);
        tiles.findViewHolderForAdapterPosition(0).itemView.performClick();
        RecyclerView list = start.next(5_000).findViewById(R.id.rcv_list_music);
        // Waiting for row 1 makes sure both candidate rows are bound before they are searched for
        // the name.
        assertTrue(start.waitFor(() -> list.findViewHolderForAdapterPosition(1) != null, 5_000));
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        ArrayList<View> found = new ArrayList<>();
        // The song is the first row if its text contains song.mp3, else the second.
        first.findViewsWithText(found, "song.mp3", View.FIND_VIEWS_WITH_TEXT);
        (found.isEmpty() ? list.findViewHolderForAdapterPosition(1).itemView : first).performClick();
        start.idle();
        start.click(R.id.btn_use);
        CutAudioActivity cut = (CutAudioActivity) start.next(5_000);
        assertTrue(cut.getViewModel().audioFile.url.endsWith("song.mp3"));
        // With the 8 s song as the starting range and 0.1 s per click, 10 start increases give 1.0
        // and 20 end reductions give 6.0.
        for (int i = 0; i < 10; i++) start.click(R.id.btn_start_increase);
        for (int i = 0; i < 20; i++) start.click(R.id.btn_end_reduced);
        assertEquals(1.0, cut.getViewModel().startTime, 0.01);
        assertEquals(6.0, cut.getViewModel().endTime, 0.01);
        return cut;
    }

    /** Export, quality dialog (tags ticked, then a quality button), export screen until it ends. */
    private ExportCutAudioViewModel export(int quality, int... tags) {
        start.click(R.id.btn_export);
        for (int tag : tags) start.click(tag);
        start.click(quality);
        ExportCutAudioViewModel vm = ((ExportCutAudioActivity) start.next(5_000)).getViewModel();
        // Waiting on either outcome lets a failing export return at once instead of running out
        // the 30 s.
        assertTrue(start.waitFor(() -> vm.exportedAudioLiveData.getValue() != null || errorDialogShown(), 30_000));
        start.screenshot("exported");
        return vm;
    }

    private boolean errorDialogShown() {
        // ErrorDialog is shown under its simple class name as tag, so finding that fragment means
        // the dialog is up.
        return ((FragmentActivity) start.current()).getSupportFragmentManager().findFragmentByTag(ErrorDialog.class.getSimpleName()) != null;
    }

    /** The loudest sample (dBFS) in the first seconds of a file, as ffmpeg's volumedetect reads it. */
    private static double maxVolume(File file, double seconds) throws Exception {
        return maxVolume(file, 0, seconds);
    }

    private static double maxVolume(File file, double from, double seconds) throws Exception {
        // -ss before -i seeks the input, -t limits the span and -f null - discards the output;
        // stderr, where volumedetect reports, is merged into stdout so it can be read.
        Process p = new ProcessBuilder("ffmpeg", "-nostdin", "-ss", String.valueOf(from), "-t", String.valueOf(seconds), "-i", file.getPath(),
                "-af", "volumedetect", "-f", "null", "-").redirectErrorStream(true).start();
        Matcher m = Pattern.compile("max_volume: (\\S+) dB").matcher("");
        double max = Double.NaN;
        try (BufferedReader out = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            // The last max_volume line wins; with none the result stays NaN, and every comparison
            // with NaN is false.
            for (String line; (line = out.readLine()) != null; ) if (m.reset(line).find()) max = Double.parseDouble(m.group(1));
        }
        // Waiting only after the output is drained keeps ffmpeg from blocking on a full pipe.
        p.waitFor();
        return max;
    }
}
