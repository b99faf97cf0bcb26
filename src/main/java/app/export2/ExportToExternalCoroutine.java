/*
 * Copies an exported audio file into MediaStore's shared audio collection and reports the outcome
 * on the view model. On Android R and later it inserts a pending row under a .mp3 name, streams
 * the file into it, clears the pending flag and reads the row back as an Audio. A found Audio goes
 * to setFinalResult; a failed insert or lookup posts the source file to exportedFile and clears
 * isExporting. A copy failure deletes the row and rethrows. Below R, nothing is inserted and no
 * outcome is posted.
 */
package app.export2;

import kotlin.jvm.internal.Intrinsics;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import app.media.AppDirs;
import app.media.FileUtils;
import app.media.StoragePaths;

import app.media.model.Audio;

import kotlin.ResultKt;

import com.norderel.addmusictovideo.App;
import com.norderel.addmusictovideo.feature.export.video_to_audio.ExportPelroLinViewModel;

import kotlinx.coroutines.CoroutineScope;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@DebugMetadata(
        c = "com.norderel.addmusictovideo.feature.export.video_to_audio.ExportPelroLinViewModel$exportToExternal$1",
        f = "ExportPelroLinViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class ExportToExternalCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    // Source file for the copy; it is also the value posted to exportedFile when the row cannot be
    // made or resolved.
    public final File file;
    public final ExportPelroLinViewModel viewModel;

    // Arity 2 matches invoke, which takes the coroutine scope and the continuation.
    public ExportToExternalCoroutine(ExportPelroLinViewModel exportPelroLinViewModel, File file, Continuation<? super ExportToExternalCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = exportPelroLinViewModel;
        this.file = file;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Each start gets a fresh instance over the same view model and file, so coroutine state
        // is not shared between runs.
        return (Continuation<Unit>) (Continuation) new ExportToExternalCoroutine(this.viewModel, this.file, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast, not kept; the body starts at once with Unit as its
        // initial result.
        return ((ExportToExternalCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            // Throws here if the coroutine was resumed with a failure before the body ran.
            ResultKt.throwOnFailure(result);
            ExportPelroLinViewModel exportPelroLinViewModel = this.viewModel;
            App app = App.app;
            Context appContext = App.Companion.getAppContext();
            // The view model's application context serves every ContentResolver call; appContext
            // is used only for naming.
            Context context = (App) exportPelroLinViewModel.getApplication();
            // Builds the display name for the new row from the video's name, the .mp3 extension
            // and the video-to-audio directory.
            String createUniqueFileName = FileUtils.createFileName(
                    appContext,
                    exportPelroLinViewModel.getVideo().name,
                    ".mp3",
                    AppDirs.VIDEO_TO_AUDIO_DIR
            );
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Uri contentUri = MediaStore.Audio.Media.getContentUri("external");
                ContentValues contentValues = new ContentValues();
                // A value of 1 keeps the row pending until the copy finishes and the flag is reset
                // to 0 further down.
                contentValues.put("is_pending", (Integer) 1);
                contentValues.put("_display_name", createUniqueFileName);
                contentValues.put("relative_path", StoragePaths.albeTiaDir);
                Uri insert = context.getContentResolver().insert(contentUri, contentValues);
                // A null insert ends the body with no file written; the source file goes to
                // failureHandler and exporting is reset.
                if (insert == null) {
                    exportPelroLinViewModel.exportedFile.postValue(this.file);
                    exportPelroLinViewModel.isExporting = false;
                    return Unit.INSTANCE;
                }
                // Both streams start as null, so the finally block closes only the ones that were
                // actually opened.
                OutputStream openOutputStream = null;
                FileInputStream fileInputStream = null;
                try {
                openOutputStream = context.getContentResolver().openOutputStream(insert);
                fileInputStream = new FileInputStream(this.file.getAbsolutePath());
                // Copies in 1 KB chunks, and a read of 0 or -1 ends the loop. An empty file
                // therefore skips the null check and still yields a published, empty row.
                byte[] bArr = new byte[1024];
                while (true) {
                    int read = fileInputStream.read(bArr);
                    if (read <= 0) {
                        break;
                    }
                    // openOutputStream can return null; this check then throws, which lands in the
                    // catch and deletes the row.
                    Intrinsics.checkNotNull(openOutputStream);
                    openOutputStream.write(bArr, 0, read);
                }
                } catch (Throwable copyError) {
                    // Removes the half-written row so no pending entry is left behind, then
                    // rethrows so the failure reaches the coroutine.
                    context.getContentResolver().delete(insert, null, null);
                    throw copyError;
                } finally {
                    if (fileInputStream != null) {
                        fileInputStream.close();
                    }
                    if (openOutputStream != null) {
                        openOutputStream.close();
                    }
                }
                // Reuses the same ContentValues with is_pending now 0; the update publishes the
                // row and rewrites the name and path with their existing values.
                contentValues.put("is_pending", (Integer) 0);
                // saved stays null unless the lookup finds the row, and null selects the fallback
                // below.
                Unit saved = null;
                context.getContentResolver().update(insert, contentValues, null, null);
                contentValues.clear();
                // Reads the newly published row back; null means the provider could not resolve it
                // as an Audio.
                Audio from = exportPelroLinViewModel.localAudioProvider.getAudioByUri(insert);
                if (from != null) {
                    // Only the found Audio is passed; the other two arguments are null.
                    ExportPelroLinViewModel.setFinalResult(exportPelroLinViewModel, null, null, from, 3);
                    saved = Unit.INSTANCE;
                }
                // Same fallback as a failed insert: the source file is posted and exporting is
                // cleared.
                if (saved == null) {
                    exportPelroLinViewModel.exportedFile.postValue(this.file);
                    exportPelroLinViewModel.isExporting = false;
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Every failure in the body, including the rethrown copy error, leaves through here
            // with its original type.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown unchanged. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
