// Stand-in for the EpMedia-style FFmpeg wrapper (Jni.FFmpegCmd, not served): runs the command
// with Debian's ffmpeg program (through the mobile-ffmpeg stand-in) and waits for it; a zero
// return code is success.
package Jni;

import com.arthenica.mobileffmpeg.Config;

public class FFmpegCmd {
    /** duration: expected length of the output in microseconds, for the progress share. */
    public static void exec(String[] cmds, long duration, OnEditorListener listener) {
        int code = Config.run(cmds, timeMs -> {
            if (duration > 0) {
                listener.onProgress(Math.min(1f, timeMs * 1000f / duration));
            }
        });
        if (code == 0) {
            listener.onSuccess();
        } else {
            listener.onFailure();
        }
    }
}
