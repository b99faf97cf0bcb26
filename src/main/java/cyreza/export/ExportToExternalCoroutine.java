/*
 * Copies a finished merge file into shared audio storage on Android R and later. A MediaStore
 * entry is inserted with is_pending set, the file is streamed into it, the flag is cleared, and
 * the new entry is read back through the repository so the export can be logged. invoke builds a
 * fresh instance through create and runs invokeSuspend with Unit.
 */
package cyreza.export;

import analytics.EventLogger;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import com.norderel.addmusictovideo.App;
import com.norderel.addmusictovideo.feature.export.audio_merge.ExportMergeAudioViewModel;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import kotlin.Unit;

import timber.log.Timber;

import app.media.model.Audio;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import app.media.AppDirs;
import app.media.FileUtils;
import app.media.StoragePaths;

import kotlin.jvm.internal.Intrinsics;

/**
 * Coroutine body for exporting the merged file into shared audio storage through MediaStore. Any
 * view model state it changes is only touched on the paths where the new entry cannot be created
 * or looked up.
 */
@DebugMetadata(c = "com.norderel.addmusictovideo.feature.export.audio_merge.ExportMergeAudioViewModel$exportToExternal$1", f = "ExportMergeAudioViewModel.kt", l = {}, m = "invokeSuspend")
public final class ExportToExternalCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ExportMergeAudioViewModel viewModel;
    public final File file;

    public ExportToExternalCoroutine(ExportMergeAudioViewModel viewModel, File file, Continuation<? super ExportToExternalCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
        this.file = file;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ExportToExternalCoroutine(viewModel, file, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Passing Unit as the resume value is what lets the throwOnFailure check at the top pass.
        return ((ExportToExternalCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            // This body has no suspension point, so it runs from start to end in one call.
            ResultKt.throwOnFailure(obj);

            Timber.d("exportToExternal");
            ExportMergeAudioViewModel viewModel = this.viewModel;

            // getClass() serves only as a null check on the view model before its fields are read.
            viewModel.getClass();
            EventLogger.mergeAudioFailed("merge_audio_exportToExternal", "", false);

            Context applicationContext = App.Companion.getAppContext();
            ArrayList<Audio> arrayList = viewModel.audios;
            // A null audios ends in throwUninitializedPropertyAccessException below; an empty list
            // throws IndexOutOfBoundsException at get(0), since the first audio's name seeds the
            // file name.
            if (arrayList != null) {
                String fileName = FileUtils.getFileName(applicationContext, arrayList.get(0).name, ".mp3", AppDirs.AUDIO_MERGE_DIR);
                App application = (App) viewModel.getApplication();

                // Below Android R nothing is exported and Unit is returned with the view model
                // untouched.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    Uri contentUri;
                    contentUri = MediaStore.Audio.Media.getContentUri("external");
                    ContentValues contentValues = new ContentValues();
                    // is_pending 1 keeps the entry hidden from other apps until the bytes are
                    // written and the flag is set back to 0.
                    contentValues.put("is_pending", 1);
                    contentValues.put("_display_name", fileName);
                    contentValues.put("relative_path", StoragePaths.albeTiaDir);
                    Uri insert = application.getContentResolver().insert(contentUri, contentValues);
                    // If the insert returns null, the copy is skipped, the file itself becomes the
                    // result and the exporting flag is cleared.
                    if (insert != null) {
                        OutputStream openOutputStream = application.getContentResolver().openOutputStream(insert);
                        File file = this.file;
                        FileInputStream fileInputStream = null;
                        try {
                            fileInputStream = new FileInputStream(file);
                            // Copies in 1024-byte chunks until read returns zero or less, so a
                            // 2500-byte file takes writes of 1024, 1024 and 452. A null output
                            // stream fails at checkNotNull on the first write, but an empty file
                            // never reaches it.
                            byte[] buffer = new byte[1024];
                            while (true) {
                                int read = fileInputStream.read(buffer);
                                if (read <= 0) {
                                    break;
                                }
                                Intrinsics.checkNotNull(openOutputStream);
                                openOutputStream.write(buffer, 0, read);
                            }
                        } catch (Throwable copyError) {
                            // Any copy failure removes the half-written entry before the error
                            // propagates.
                            application.getContentResolver().delete(insert, null, null);
                            throw copyError;
                        } finally {
                            if (fileInputStream != null) {
                                fileInputStream.close();
                            }
                            if (openOutputStream != null) {
                                openOutputStream.close();
                            }
                        }
                        // The same ContentValues are reused to publish the entry, then cleared.
                        contentValues.put("is_pending", 0);
                        application.getContentResolver().update(insert, contentValues, null, null);
                        contentValues.clear();
                        // A found Audio is passed to logExport under the
                        // merge_audio_exportToExternal tag; a null lookup deletes the local file
                        // and clears exporting.
                        Audio audioByUri = viewModel.repository.getAudioByUri(insert);
                        if (audioByUri != null) {
                            ExportMergeAudioViewModel.logExport(viewModel, "merge_audio_exportToExternal", null, audioByUri, 2);
                        } else {
                            file.delete();
                            viewModel.exporting = false;
                        }
                    } else {
                        viewModel.fileLiveData.postValue(file);
                        viewModel.exporting = false;
                    }
                }
                return Unit.INSTANCE;
            }
            Intrinsics.throwUninitializedPropertyAccessException("audios");
            throw null;
        } catch (Throwable throwable) {
            // Every throwable, checked I/O exceptions included, leaves unchanged through
            // sneakyThrow.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked I/O exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Never returns normally; the RuntimeException return type only lets callers write throw
        // sneakyThrow(t) to end a path.
        throw (T) thrown;
    }
}
