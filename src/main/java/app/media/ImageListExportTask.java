/*
 * Writes audio_dir/txt_images_to_video.txt under the app's files directory, one line per entry of
 * EditorState.imageFiles in the form file '<url>'. The file is recreated on every run, so entries
 * from earlier runs never remain. Failures are rethrown unchanged through sneakyThrow.
 */
package app.media;

import animate.AnimateImage;
import com.norderel.addmusictovideo.App;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;

@DebugMetadata(c = "com.norderel.addmusictovideo.util.QuaveRioData$createFileForExport$2", f = "QuaveRioData.kt", l = {}, m = "invokeSuspend")
public final class ImageListExportTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public ImageListExportTask(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ImageListExportTask(continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ImageListExportTask) create((CoroutineScope) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            ResultKt.throwOnFailure(result);
            File filesDir = App.Companion.instance().getFilesDir();
            File file = new File(filesDir, "audio_dir");
            if (!file.exists()) {
                file.mkdirs();
            }
            File file2 = new File(file, "txt_images_to_video.txt");
            // Deleting and recreating the file leaves it empty, so the append-mode writer below
            // starts writing at the beginning.
            if (file2.exists()) {
                file2.delete();
            }
            file2.createNewFile();
            BufferedWriter bufferedWriter = new BufferedWriter(new FileWriter(file2, true));
            for (AnimateImage imageFile : EditorState.imageFiles) {
                // Each single quote in the url becomes '\'' so the quoted path stays one token:
                // a'b.jpg is written as file 'a'\''b.jpg'.
                bufferedWriter.append("file '" + imageFile.url.replace("'", "'\\''") + '\'');
                bufferedWriter.newLine();
            }
            bufferedWriter.close();
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked I/O exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates as it is; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
