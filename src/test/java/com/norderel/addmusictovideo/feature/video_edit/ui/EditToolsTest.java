/*
 * Exercises each editor tool on a fixed 5 s clip and 8 s song. openEditor builds the editor
 * straight from an intent, tool and confirm drive a tool's dialog by fragment tag, and export
 * asserts the exported MP4. Each test then inspects either the ffmpeg command strings held by the
 * export view model or the sound and frames themselves. Sound and pixels are measured by a desktop
 * ffmpeg process (meanVolume, toneVolume, frame), while the app's own ffmpeg log lines are
 * collected into ffmpegLog. Each test calls openEditor first, since start, edit and song are only
 * set there.
 */
package com.norderel.addmusictovideo.feature.video_edit.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.confirmdialog.ErrorDialog;
import app.effects.EffectPreset;
import app.media.model.Audio;
import app.media.model.Video;
import app.mixer.MixerContainer;
import app.preview.AudioMixerItem;
import app.trim.TrimDialog;

import com.norderel.addmusictovideo.feature.export.add_music_to_video.ExportEditVideoActivity;
import com.norderel.addmusictovideo.feature.export.add_music_to_video.ExportEditVideoViewModel;
import com.norderel.addmusictovideo.feature.video_edit.ui.effect.AudioEffectActivity;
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

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The editor's tools, each through its own dialog, and what each changes in the export. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = Start.SCREEN)
public class EditToolsTest {
    /**
     * Root for the sample media; JUnit deletes it after each test.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Filled by the ffmpeg log callback set in openEditor and read by the text-overlay test; a
     * copy-on-write list lets the callback append while the test reads it.
     */
    private final List<String> ffmpegLog = new CopyOnWriteArrayList<>();
    private Start start;
    private EditVideoActivity edit;
    private File song;

    /**
     * Looks up a media-store row id by its _data path. A row must exist for the file, since the
     * cursor's first row is read without checking; try-with-resources closes the cursor.
     */
    private static long id(Uri table, File file) {
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(table, new String[] {"_id"}, "_data=?", new String[] {file.getPath()}, null)) {
            c.moveToFirst();
            return c.getLong(0);
        }
    }

    /** The editor on the 5 s clip and the 8 s song, opened with the intent the music picker builds. */
    private void openEditor() {
        File media = Device.makeSampleMedia(tmp.getRoot());
        start = new Start(media);
        // Registered before any tool runs, so every ffmpeg line of the test, the export's
        // included, lands in ffmpegLog.
        com.arthenica.mobileffmpeg.Config.enableLogCallback(m -> ffmpegLog.add(m.getText()));
        File clip = new File(media, "Movies/clip.mp4");
        song = new File(media, "Music/song.mp3");
        // The ids come from the media store so the Video and Audio carry content URIs like those
        // the picker passes; 5000 and 8000 are the clip's and song's lengths in milliseconds.
        long v = id(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, clip), a = id(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, song);
        Video video = new Video(v, ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, v), clip.getPath(), clip.getName(), 5000, 0);
        Audio audio = new Audio(a, ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, a), song.getPath(), song.getName(), 8000);
        edit = (EditVideoActivity) start.open(new Intent(RuntimeEnvironment.getApplication(), EditVideoActivity.class)
                .putExtra(EditVideoActivity.EXTRA_AUDIO, audio).putExtra(EditVideoActivity.EXTRA_VIDEO, video));
    }

    private Fragment fragment(String tag) {
        return edit.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * Opens a tool by its button and returns its fragment, waiting for the fragment's view as well
     * as the fragment because callers look up widgets in that view straight away.
     */
    private Fragment tool(int button, String tag) {
        start.click(button);
        assertTrue(start.waitFor(() -> fragment(tag) != null && fragment(tag).getView() != null, 3_000));
        return fragment(tag);
    }

    /** Confirms a tool dialog and waits for it to close (the tools that rewrite the song run ffmpeg). */
    private void confirm(String tag) {
        start.click(R.id.btn_check);
        assertTrue(start.waitFor(() -> fragment(tag) == null, 10_000));
    }

    /**
     * Sends a down, five moves and an up, 20 ms apart, along one horizontal line; e.g. from x 0 to
     * 100 the moves land at 20, 40, 60, 80 and 100. Invalidating the root redraws the views after
     * the gesture.
     */
    private static void drag(View v, float x0, float y, float x1) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y, 0));
        for (int i = 1; i <= 5; i++) v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 5, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x1, y, 0));
        v.getRootView().invalidate();
    }

    /** Export; returns the export's view model once the exported 5 s MP4 with sound is there. */
    private ExportEditVideoViewModel export() {
        start.click(R.id.btn_export);
        ExportEditVideoViewModel vm = ((ExportEditVideoActivity) start.next(5_000)).getViewModel();
        assertTrue(start.waitFor(() -> vm.getSourceFile() != null, 30_000));
        File out = vm.getSourceFile();
        // The clip is 5 s, so the export must come out at 5 s within 0.2 s whatever the song's
        // length.
        assertEquals(5.0, Clips.duration(out), 0.2);
        assertNotNull(Clips.stream(out, "video"));
        assertNotNull(Clips.stream(out, "audio"));
        return vm;
    }

    /** ffmpeg's mean volume (dB) of a file's sound between two times (s). */
    private static double meanVolume(File file, double from, double to) throws IOException, InterruptedException {
        // Runs the ffmpeg on the test machine's path, not the app's: atrim keeps only from..to
        // seconds, volumedetect reports the mean, and the null muxer discards the output.
        // volumedetect writes its report to stderr, hence redirectErrorStream; the output is read
        // fully before waitFor so a full pipe cannot stall the process.
        Process p = new ProcessBuilder("ffmpeg", "-v", "info", "-nostdin", "-i", file.getPath(), "-af",
                "atrim=" + from + ":" + to + ",volumedetect", "-f", "null", "-").redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        p.waitFor();
        // Captures the number in a line such as "mean_volume: -20.5 dB"; when no such line is
        // found, the assert prints the whole ffmpeg output.
        Matcher m = Pattern.compile("mean_volume: (-?[\\d.]+) dB").matcher(out);
        assertTrue(out, m.find());
        return Double.parseDouble(m.group(1));
    }

    /** ffmpeg's mean volume (dB) of a file's sound around one frequency (Hz). */
    private static double toneVolume(File file, int hz) throws IOException, InterruptedException {
        // A bandpass with a Q of 20 keeps a narrow band around hz, so the mean measures one tone
        // of a mix, e.g. 550 Hz apart from 330 Hz.
        Process p = new ProcessBuilder("ffmpeg", "-v", "info", "-nostdin", "-i", file.getPath(), "-af",
                "bandpass=f=" + hz + ":width_type=q:w=20,volumedetect", "-f", "null", "-").redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        p.waitFor();
        Matcher m = Pattern.compile("mean_volume: (-?[\\d.]+) dB").matcher(out);
        assertTrue(out, m.find());
        return Double.parseDouble(m.group(1));
    }

    /** The list's row that shows this text, if it is on screen. */
    private static View row(RecyclerView list, String text) {
        // Only children currently laid out are searched, so a row scrolled off screen yields null.
        for (int i = 0; i < list.getChildCount(); i++) {
            ArrayList<View> found = new ArrayList<>();
            list.getChildAt(i).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) return list.getChildAt(i);
        }
        return null;
    }

    /** Pixels of the frame at t (s) that are the sticker's magenta in the export and not in the clip. */
    private static int magentaAdded(File out, File clip, double t) {
        // Both frames are compared offset by offset, so the export and the clip must share one
        // size; the loop steps three bytes per rgb24 pixel and stops at the shorter array.
        byte[] a = frame(out, t), b = frame(clip, t);
        int n = 0;
        for (int i = 0; i + 2 < Math.min(a.length, b.length); i += 3) {
            if (magenta(a, i) && !magenta(b, i)) n++;
        }
        return n;
    }

    private static boolean magenta(byte[] rgb, int i) {
        // A pixel counts as magenta when red and blue are above 180 and green is below 80, e.g.
        // 200, 50, 220; each byte is masked with 0xff because Java bytes are signed.
        return (rgb[i] & 0xff) > 180 && (rgb[i + 1] & 0xff) < 80 && (rgb[i + 2] & 0xff) > 180;
    }

    private static byte[] frame(File file, double t) {
        try {
            // With -ss before -i, ffmpeg seeks the input to t and writes one frame as raw rgb24 to
            // stdout, width × height × 3 bytes; stderr is not merged, so the bytes read are pixel
            // data only.
            Process p = new ProcessBuilder("ffmpeg", "-v", "error", "-nostdin", "-ss", String.valueOf(t), "-i", file.getPath(),
                    "-frames:v", "1", "-f", "rawvideo", "-pix_fmt", "rgb24", "-").start();
            byte[] out = p.getInputStream().readAllBytes();
            p.waitFor();
            return out;
        } catch (IOException | InterruptedException e) {
            // Wrapped as unchecked so magentaAdded can call it without a throws clause.
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void trimmedSongIsLoopedOverTheVideo() {
        openEditor();
        TrimDialog trim = (TrimDialog) tool(R.id.btn_trim, "TrimFragment");
        com.norderel.addmusictovideo.feature.video_edit.ui.trim.TrimAudioSeekbar bar = trim.getView().findViewById(R.id.sb_trim_audio);
        // Presses just inside the left thumb, below the bar's top offset, and drags it to
        // mid-width, moving the trim start.
        drag(bar, bar.startThumbX + 5, bar.topOffset + 10, bar.getWidth() / 2f);
        // The kept range in ms, end minus start; below 5000 it is shorter than the video, so the
        // song has to repeat to cover it.
        float range = trim.getViewModel().endValue - trim.getViewModel().currentPosition;
        assertTrue(range < 5000);
        confirm("TrimFragment");
        File trimmed = new File(edit.getBinding().addMusicToVideoView.getMixerContainer().currentItem.audio.url);
        // Milliseconds to seconds: a range of 3000 must give a 3.0 s file, within 0.15 s.
        assertEquals(range / 1000, Clips.duration(trimmed), 0.15);

        ExportEditVideoViewModel vm = export();
        // The mixer command must read the trimmed file and concat two audio pieces; the assert
        // message is the command itself.
        assertTrue(vm.audioMixer.lastCommand, vm.audioMixer.lastCommand.contains("\"" + trimmed.getPath() + "\"")
                && vm.audioMixer.lastCommand.contains("concat=n=2:v=0:a=1"));
    }

    @Test
    public void fadeInReachesTheExportedSong() throws Exception {
        openEditor();
        SeekBar in = tool(R.id.btn_fade, "AudioFadeFragment").getView().findViewById(R.id.sb_fade_in);
        // From 5 px to half the bar's width, which the assert below reads back as a fade-in of 4.
        drag(in, 5, in.getHeight() / 2f, in.getWidth() * 0.5f);
        confirm("AudioFadeFragment");
        assertEquals(4f, edit.getBinding().addMusicToVideoView.getMixerContainer().currentItem.fadeIn, 0.01f);

        // The song as the export mixes it (cut to the video's 5 s): quiet at first, full at the end.
        File mixed = new File(export().editInfo.audioMixerItems.get(0).audio.url);
        // The first half second must be over 15 dB quieter than the last one.
        assertTrue(meanVolume(mixed, 0, 0.5) < meanVolume(mixed, 4.5, 5) - 15);
    }

    @Test
    public void songAndVideoVolumeGoIntoTheMix() throws Exception {
        openEditor();
        SeekBar volume = tool(R.id.btn_volume, "AudioVolumeFragment").getView().findViewById(R.id.sb_volume);
        // Dragging from the middle to the left edge puts the bar at its minimum, read back as 10
        // for the song and, below, 0 for the clip.
        drag(volume, volume.getWidth() * 0.5f, volume.getHeight() / 2f, 0);
        start.click(R.id.btn_check);
        assertEquals(10, edit.getBinding().addMusicToVideoView.getMixerContainer().currentItem.volume);
        volume = tool(R.id.btn_video_volume, "VideoVolumeFragment").getView().findViewById(R.id.sb_volume);
        drag(volume, volume.getWidth() * 0.5f, volume.getHeight() / 2f, 0);
        start.click(R.id.btn_check);
        assertEquals(0, edit.getViewModel().getVideo().volume);

        // The clip's own sound is muted and the song (at its lowest, 10 %) is much quieter than the original.
        ExportEditVideoViewModel vm = export();
        // The merger's command must set input 0 to volume 0.0 and give input 1 its own volume; the
        // assert message is the command.
        assertTrue(vm.videoMerger.lastCommand, vm.videoMerger.lastCommand.contains("[0]volume=0.0[a0];[1]volume=0.24"));
        // Over the 5 s, the export must be more than 12 dB quieter than the source song.
        assertTrue(meanVolume(vm.getSourceFile(), 0, 5) < meanVolume(song, 0, 5) - 12);
    }

    @Test
    public void textIsOverlaidInItsShowTime() {
        openEditor();
        RecyclerView tools = edit.findViewById(R.id.rcv_list_tool);
        // Adapter position 4 of the tool list opens the text dialog.
        tools.findViewHolderForAdapterPosition(4).itemView.performClick();
        start.idle();
        EditText text = fragment("PagerTextBottomDialogFragment").getView().findViewById(R.id.edt_text);
        text.setText("Hello");
        // Show time: the start 0.1 s later, the end 0.1 s earlier; done in the dialog, then in the text panel.
        start.click(R.id.iv_edit_time);
        // One press each: the start goes from 0 to 100 ms and the end from 5000 to 4900 ms, the
        // values asserted after export.
        start.click(R.id.btn_plus_left);
        start.click(R.id.btn_reduce_right);
        start.click(R.id.fr_done);
        start.click(R.id.fr_done);

        ExportEditVideoViewModel vm = export();
        assertEquals(1, vm.getTextItems().size());
        assertEquals(100, vm.getTextItems().get(0).getStartTime());
        assertEquals(4900, vm.getTextItems().get(0).getEndTime());
        File png = new File(vm.getTextItems().get(0).url);
        // The text reaches the export as a PNG, read by the app's ffmpeg as input #1 and fed to
        // the overlay filter; these two log lines show both.
        assertTrue(ffmpegLog.contains("Input #1, png_pipe, from '" + png.getPath() + "':"));
        assertTrue(ffmpegLog.stream().anyMatch(line -> line.trim().startsWith("Stream #1:0 (png) -> overlay")));
    }

    @Test
    public void stickerIsDrawnInItsShowTime() {
        openEditor();
        RecyclerView tools = edit.findViewById(R.id.rcv_list_tool);
        // Position 3 of the tool list opens the sticker panel.
        tools.findViewHolderForAdapterPosition(3).itemView.performClick();
        start.idle();
        RecyclerView stickers = edit.findViewById(R.id.rv_sticker);
        assertTrue(start.waitFor(() -> stickers.findViewHolderForAdapterPosition(0) != null, 5_000));
        stickers.findViewHolderForAdapterPosition(0).itemView.performClick();
        RecyclerView added = edit.findViewById(R.id.rv_sticker_added);
        assertTrue(start.waitFor(() -> added.findViewHolderForAdapterPosition(0) != null, 5_000));
        // Show time: from 1 s to the end; done in the show-time sheet, then in the sticker panel.
        added.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_edit).performClick();
        assertTrue(start.waitFor(() -> fragment("VideoEditFragment") != null && fragment("VideoEditFragment").getView() != null, 3_000));
        // Ten presses of 0.1 s move the sticker's start from 0 to 1 s.
        for (int i = 0; i < 10; i++) start.click(R.id.btn_plus_left);
        start.click(R.id.btn_ok);
        start.click(R.id.btn_ok);
        // Exactly one sticker stays in the editor's items after both sheets close.
        assertEquals(1, edit.getViewModel().items.getValue().size());

        // The 96 px magenta sticker is on the picture from 1 s on, and not before.
        ExportEditVideoViewModel vm = export();
        // The song sits in Music under the media root, so going two parents up leads to
        // Movies/clip.mp4.
        File clip = new File(song.getParentFile().getParentFile(), "Movies/clip.mp4");
        // At 0.5 s, before the show time, few new magenta pixels may appear; at 3 s the sticker
        // must add more than 4000.
        assertTrue(magentaAdded(vm.getSourceFile(), clip, 0.5) < 500);
        assertTrue(magentaAdded(vm.getSourceFile(), clip, 3) > 4000);
    }

    @Test
    public void secondSongIsMixedIn() throws Exception {
        openEditor();
        RecyclerView tools = edit.findViewById(R.id.rcv_list_tool);
        // Position 0 of the tool list opens the music picker as a new screen.
        tools.findViewHolderForAdapterPosition(0).itemView.performClick();
        start.next(5_000);
        // The 6 s song2.m4a, a 550 Hz tone (the editor's song is 330 Hz).
        RecyclerView songs = (RecyclerView) start.view(R.id.rcv_list_music);
        assertTrue(start.waitFor(() -> row(songs, "song2.m4a") != null, 5_000));
        row(songs, "song2.m4a").performClick();
        start.idle();
        assertTrue(start.waitFor(() -> start.view(R.id.btn_use) != null, 3_000));
        start.click(R.id.btn_use);
        // Using the song must return to the same editor instance, not a new one.
        assertEquals(edit, start.next(5_000));
        assertEquals(2, edit.getBinding().addMusicToVideoView.getMixerContainer().mixItems.size());

        ExportEditVideoViewModel vm = export();
        // The merger command must mix three audio inputs, and in the export the added 550 Hz song
        // must be no more than 6 dB below the editor's 330 Hz song.
        assertTrue(vm.videoMerger.lastCommand, vm.videoMerger.lastCommand.contains("amix=inputs=3"));
        assertTrue(toneVolume(vm.getSourceFile(), 550) > toneVolume(vm.getSourceFile(), 330) - 6);
    }

    @Test
    public void audioEffectReachesTheExportedSong() throws Exception {
        openEditor();
        start.click(R.id.btn_effect);
        AudioEffectActivity effects = (AudioEffectActivity) start.next(5_000);
        RecyclerView list = effects.findViewById(R.id.rv_effect);
        int treble = 0;
        while (EffectPreset.presets[treble].nameRes != R.string.treble) treble++;
        final int row = treble;
        // Scrolling first lets the row's holder be bound, which findViewHolderForAdapterPosition
        // needs.
        list.scrollToPosition(row);
        assertTrue(start.waitFor(() -> list.findViewHolderForAdapterPosition(row) != null, 3_000));
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        start.click(R.id.btn_check);
        // The wait here is 15 s, longer than the other screens' 5 s, for the return to the same
        // editor.
        assertEquals(edit, start.next(15_000));
        // effectID holds the preset's name resource, here R.string.treble.
        assertEquals(R.string.treble, edit.getBinding().addMusicToVideoView.getMixerContainer().currentItem.effectID);

        // The treble preset cuts the bass and the mids, where the song's 330 Hz tone is.
        File mixed = new File(export().editInfo.audioMixerItems.get(0).audio.url);
        // Over 5 s, the mixed song must be more than 2 dB quieter than the source.
        assertTrue(meanVolume(mixed, 0, 5) < meanVolume(song, 0, 5) - 2);
    }

    /** Songs at 1 s on tracks 0 and 1 and at 3 s on track 2: from 0 s, track 2 has the most room. */
    @Test
    public void nextTrackIsTheOneWithTheMostRoom() {
        openEditor();
        MixerContainer mixer = edit.getBinding().addMusicToVideoView.getMixerContainer();
        // The editor's single song is taken out and used as a template, so only the three copies
        // below are on the tracks.
        AudioMixerItem song = mixer.mixItems.remove(0);
        int[] starts = {1000, 1000, 3000};
        for (int level = 0; level < 3; level++) {
            // Each copy starts at starts[level] on its own level: 1000 on levels 0 and 1, 3000 on
            // level 2.
            AudioMixerItem item = AudioMixerItem.copy(song, song.audio, 0, 500, 0, 0, starts[level], 2 | 16 | 128 | 256);
            item.level = level;
            mixer.mixItems.add(item);
        }
        // Asked from 0, the expected answer is track 2, whose song starts latest.
        assertEquals(2, mixer.findNextPosition(0, 100, 0));
    }

    /** Deleting the only song leaves no song selected: its tools (trim, loop) go until one is picked. */
    @Test
    public void deletedSongTakesItsToolsAway() {
        openEditor();
        start.click(R.id.btn_delete);
        // btn_yes confirms the delete dialog.
        start.click(R.id.btn_yes);
        assertTrue(edit.getBinding().addMusicToVideoView.getMixerContainer().mixItems.isEmpty());
        // isShown is false once the view or any parent is hidden, so this holds whichever level
        // hides the tools.
        assertFalse(edit.findViewById(R.id.btn_trim).isShown());
        assertFalse(edit.findViewById(R.id.btn_loop).isShown());
    }

    @Test
    public void brokenSongShowsTheErrorDialog() throws Exception {
        openEditor();
        // 4096 zero bytes overwrite the song file after the editor has opened, so only the export
        // meets the broken file.
        Files.write(song.toPath(), new byte[4096]);
        start.click(R.id.btn_export);
        ExportEditVideoActivity export = (ExportEditVideoActivity) start.next(5_000);
        // The export screen must show its error dialog, tagged with the class's simple name, and
        // leave no output file.
        assertTrue(start.waitFor(() -> export.getSupportFragmentManager().findFragmentByTag(ErrorDialog.class.getSimpleName()) != null, 30_000));
        assertNull(export.getViewModel().getSourceFile());
        start.screenshot("error");
    }
}
