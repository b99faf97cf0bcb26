/*
 * Checks the screen for an exported cut under Robolectric. A sample song is copied into the app's
 * storage folder, and the screen is opened with an intent carrying it under "AUDIO". The test then
 * drives the screen's ExoPlayer: it waits for playback, pauses and resumes with the toggle button,
 * and seeks through the seek bar's listener. Last, it reads the share chooser that the more button
 * starts.
 */
package com.norderel.addmusictovideo.feature.audio_exported;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.SeekBar;

import com.google.android.exoplayer2.ExoPlayer;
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
import java.nio.file.Files;

import app.media.StoragePaths;
import app.media.model.Audio;
import media.player.PlayerState;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = Start.SCREEN)
public class ExportedAudioTest {
    /**
     * A fresh folder for each test: the sample media is made in it, Music/song.mp3 included, and
     * JUnit deletes it afterwards.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /** A cut in the app's folder, opened with the intent My creations builds (extra "AUDIO"): plays, pauses, seeks, shares. */
    @Test(timeout = 120_000)
    public void playSeekShare() throws Exception {
        Start start = new Start(Device.makeSampleMedia(tmp.getRoot()));
        // The song is placed under external storage, in the folder named by
        // StoragePaths.albeTiaDir, so the screen plays a file at that path and not in the
        // temporary folder.
        File song = new File(Environment.getExternalStorageDirectory(), StoragePaths.albeTiaDir + "/song.mp3");
        // Files.copy does not create missing parent folders, so the folder is made first.
        song.getParentFile().mkdirs();
        Files.copy(new File(tmp.getRoot(), "Music/song.mp3").toPath(), song.toPath());
        Application app = RuntimeEnvironment.getApplication();
        Audio audio = new Audio(1, Uri.fromFile(song), song.getPath(), song.getName(), 8000);
        ExportedAudioActivity screen = (ExportedAudioActivity) start.open(new Intent(app, ExportedAudioActivity.class).putExtra("AUDIO", audio));
        ExoPlayer player = screen.getViewModel().player.player;
        // Waits until the position has moved past 0 and not just until playback started, so the
        // pause below has running playback to stop.
        assertTrue(start.waitFor(() -> player.isPlaying() && player.getCurrentPosition() > 0, 5_000));
        start.click(R.id.btn_toggle);
        assertFalse(player.getPlayWhenReady());
        assertEquals(PlayerState.PAUSE, screen.getViewModel().player.stateLive.getValue());
        SeekBar bar = screen.findViewById(R.id.sb_play);
        // Calls the listener directly with fromUser true, as a drag to 4000 would. The wait that
        // follows gives the player time to reach the new position.
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 4000, true);
        assertTrue(start.waitFor(() -> player.getCurrentPosition() >= 4000, 5_000));
        start.click(R.id.btn_toggle);
        assertTrue(player.getPlayWhenReady());
        start.click(R.id.btn_more);
        // The more button starts a chooser, and the share intent itself sits inside it under
        // EXTRA_INTENT.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The stream extra is turned to text and only its ending is checked, so any URI form that
        // ends in the file name passes.
        assertTrue(String.valueOf(share.getParcelableExtra(Intent.EXTRA_STREAM)).endsWith("song.mp3"));
    }
}
