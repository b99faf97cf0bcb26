// Stand-in for the voice-changer library's base activity com.ninexgen.activity.MainActivity (a
// native player, served by no registry). Playback runs on a clock that reports its position through
// getCurDurationImpl; the nine effect values given to ChangeState are kept, and SaveRecord renders
// the file with them through Debian's ffmpeg (atempo, asetrate, bass, equalizer, treble, aecho).
// Slots: 0 tempo, 1 pitch (semitones), 2 bass gain, 3 reverb, 4 mid gain, 5 treble gain,
// 6 volume (the playback ramp; not rendered), 7 echo, 8 filter (unused).
package com.ninexgen.activity;

import android.os.SystemClock;

import androidx.appcompat.app.AppCompatActivity;

import com.arthenica.mobileffmpeg.Config;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MainActivity extends AppCompatActivity {
    private final float[] params = {1f, 0f, 1f, 0f, 1f, 1f, 1f, 0f, 0f};
    private String path;
    private long durationMs = -1;
    private long positionMs;
    private long startedAt = -1;

    public void SuperpoweredVoiceChanger(int sampleRate, int bufferSize, String path, float tempo, float pitch, float bass, float reverb, float mid, float treble, float volume, float echo, float filter, String mode) {
        this.path = path;
        ChangeState(tempo, pitch, bass, reverb, mid, treble, volume, echo, filter, mode);
        positionMs = 0;
        startedAt = -1;
        durationMs = probeDurationMs(path);
    }

    public void ChangeState(float tempo, float pitch, float bass, float reverb, float mid, float treble, float volume, float echo, float filter, String mode) {
        float[] values = {tempo, pitch, bass, reverb, mid, treble, volume, echo, filter};
        synchronized (params) {
            System.arraycopy(values, 0, params, 0, 9);
        }
    }

    public void onPlayPause(boolean play) {
        if (play && startedAt < 0) {
            startedAt = SystemClock.uptimeMillis();
        } else if (!play && startedAt >= 0) {
            positionMs = position();
            startedAt = -1;
        }
    }

    public void onSeed(int ms) {
        positionMs = Math.max(0, ms);
        if (startedAt >= 0) {
            startedAt = SystemClock.uptimeMillis();
        }
    }

    /** Reports the position (ms) and a status: 0, or -1 when the file can't be read. */
    public void updateSeed() {
        if (path != null) {
            getCurDurationImpl((int) position(), durationMs < 0 ? -1 : 0);
        }
    }

    public void getCurDurationImpl(int position, int status) {
    }

    public void release() {
        onPlayPause(false);
        path = null;
    }

    /** Renders input with the current effect values into output (WAV); throws when ffmpeg fails. */
    public void SaveRecord(String input, String output) {
        float[] p;
        synchronized (params) {
            p = params.clone();
        }
        List<String> filters = new ArrayList<>();
        filters.add("aresample=44100");
        if (p[1] != 0f) {
            double ratio = Math.pow(2, p[1] / 12.0);
            filters.add(String.format(Locale.US, "asetrate=%.2f,aresample=44100,atempo=%.5f", 44100 * ratio, 1 / ratio));
        }
        if (p[0] > 0f && p[0] != 1f) {
            filters.add(String.format(Locale.US, "atempo=%.5f", p[0]));
        }
        addGain(filters, "bass=g=%.2f", p[2]);
        addGain(filters, "equalizer=f=1000:t=o:w=2:g=%.2f", p[4]);
        addGain(filters, "treble=g=%.2f", p[5]);
        if (p[3] > 0f) {
            filters.add(String.format(Locale.US, "aecho=0.8:0.9:60|120:%.2f|%.2f", Math.min(p[3], 1f), Math.min(p[3], 1f) * 0.6f));
        }
        if (p[7] > 0f) {
            filters.add(String.format(Locale.US, "aecho=0.8:0.9:500:%.2f", Math.min(p[7], 1f)));
        }
        int code = Config.run(new String[]{"-y", "-i", input, "-vn", "-af", String.join(",", filters), output}, null);
        if (code != 0) {
            throw new IllegalStateException("ffmpeg returned " + code);
        }
    }

    private static void addGain(List<String> filters, String format, float gain) {
        if (gain > 0f && gain != 1f) {
            filters.add(String.format(Locale.US, format, 20 * Math.log10(gain)));
        }
    }

    private long position() {
        long now = startedAt < 0 ? positionMs : positionMs + (SystemClock.uptimeMillis() - startedAt);
        return durationMs > 0 ? Math.min(now, durationMs) : now;
    }

    private static long probeDurationMs(String file) {
        try {
            Process process = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", file).start();
            String line;
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                line = reader.readLine();
            }
            return process.waitFor() == 0 && line != null ? Math.round(Double.parseDouble(line.trim()) * 1000) : -1;
        } catch (Exception e) {
            return -1;
        }
    }
}
