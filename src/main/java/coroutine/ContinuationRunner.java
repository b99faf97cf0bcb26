package coroutine;

import android.content.Context;

import java.io.File;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Scopes for the coroutines the decompiled code launches by hand, plus the scratch folder the
 * audio export writes into.
 */
public final class ContinuationRunner {
    private ContinuationRunner() {
    }

    /** A new scope running on the given context (kotlinx CoroutineScope(context)). */
    public static CoroutineScope createScope(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    public static CoroutineScope g(CoroutineContext context) {
        return createScope(context);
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
