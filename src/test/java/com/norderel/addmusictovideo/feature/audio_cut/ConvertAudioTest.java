/*
 * Robolectric test of OGG-to-MP3 conversion on the cut screen: the source tone comes from an
 * ffmpeg run through Device.run, and Start opens CutAudioActivity directly with an Audio extra in
 * mode 0 instead of going through the launcher.
 */
package com.norderel.addmusictovideo.feature.audio_cut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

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

import app.media.model.Audio;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = Start.SCREEN)
public class ConvertAudioTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /** The cut screen (opened with Launcher.start's intent) for an OGG file asks to convert it; yes: an MP3 of the same length is cut from. */
    @Test(timeout = 120_000)
    public void convertOggToMp3() {
        File ogg = new File(tmp.getRoot(), "Music/voice.ogg");
        ogg.getParentFile().mkdirs();
        // A 4 s, 300 Hz sine encoded with libvorbis gives a real OGG file of known length.
        Device.run("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "sine=frequency=300:duration=4", "-c:a", "libvorbis", ogg.getPath());
        Start start = new Start(tmp.getRoot());
        Audio audio = new Audio(1, Uri.fromFile(ogg), ogg.getPath(), ogg.getName(), 4000);
        CutAudioActivity cut = (CutAudioActivity) start.open(new Intent(RuntimeEnvironment.getApplication(), CutAudioActivity.class)
                .putExtra("audio", audio).putExtra("mode", 0));
        start.click(R.id.btn_yes);
        // Conversion runs in the background, so the test waits up to 30 s for the view model's
        // file to become an .mp3.
        assertTrue(start.waitFor(() -> cut.getViewModel().audioFile.url.endsWith(".mp3"), 30_000));
        File mp3 = new File(cut.getViewModel().audioFile.url);
        // Checking the codec, not only the extension, shows the content was re-encoded; the length
        // must stay 4 s within 0.1 s.
        assertEquals("mp3", Clips.stream(mp3, "audio").optString("codec_name"));
        assertEquals(4.0, Clips.duration(mp3), 0.1);
        // Accepting the conversion keeps the cut screen open.
        assertFalse(cut.isFinishing());
    }
}
