package coroutine;

import android.content.Context;

import java.io.File;

/**
 * The scratch folder the audio export writes into.
 */
public final class ContinuationRunner {
    private ContinuationRunner() {
    }

    /** filesDir/audio_dir, created when missing. */
    public static File getOutputDir(Context context) {
        File dir = new File(context.getFilesDir(), "audio_dir");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
