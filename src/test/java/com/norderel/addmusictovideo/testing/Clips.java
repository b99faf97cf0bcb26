package com.norderel.addmusictovideo.testing;

import com.android.providers.media.MediaProvider;

import org.json.JSONObject;

import java.io.File;

/**
 * Video clips for the video tests, made with ffmpeg as a phone's camera writes them (H.264 with a
 * key frame each second and no B-frames, AAC sound), and what ffprobe reads of a result.
 */
public final class Clips {

    private Clips() {}

    /** DIR/Movies/NAME.mp4: a test picture of the given size ("WxH") and frame rate, with a tone. */
    public static File make(File dir, String name, String size, int fps, double seconds) {
        File clip = new File(dir, "Movies/" + name + ".mp4");
        clip.getParentFile().mkdirs();
        Device.run("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "testsrc=size=" + size + ":rate=" + fps + ":duration=" + seconds,
                "-f", "lavfi", "-i", "sine=frequency=440:duration=" + seconds, "-c:v", "libx264", "-g", String.valueOf(fps), "-bf", "0",
                "-pix_fmt", "yuv420p", "-c:a", "aac", "-shortest", clip.getPath());
        return clip;
    }

    /** The file's length in seconds, as ffprobe reads it. */
    public static double duration(File file) {
        return MediaProvider.probe(file).optJSONObject("format").optDouble("duration");
    }

    /** The file's stream of this type ("video", "audio"), as ffprobe reads it, or null. */
    public static JSONObject stream(File file, String type) {
        return MediaProvider.stream(MediaProvider.probe(file), type);
    }
}
