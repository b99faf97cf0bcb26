/*
 * Coroutine body that lists one directory without descending into subfolders. Each subdirectory
 * becomes a folder OptionItem. Each file whose name passes the MediaStoreUtils audio check becomes
 * a file OptionItem. Two or more items are sorted by title. An empty path means the external
 * storage root.
 */
package app.localaudio;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;

import app.media.model.OptionItem;

import app.media.MediaStoreUtils;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.norderel.addmusictovideo.provider.LocalAudioProvider$scanFileDir$2", f = "LocalAudioProvider.kt", l = {}, m = "invokeSuspend")
public final class LocalAudioScanTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String directoryPath;

    public LocalAudioScanTask(String path, Continuation<? super LocalAudioScanTask> continuation) {
        super(2, (Continuation) continuation);
        this.directoryPath = path;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Each start of the coroutine builds a fresh task that carries the same path.
        return (Continuation<Unit>) (Continuation) new LocalAudioScanTask(this.directoryPath, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LocalAudioScanTask) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    // Lists the folders and supported audio files of the given directory, or of external storage when none is given
    @Override
    public final Object invokeSuspend(Object obj) {
        boolean hasPath;
        File[] files;
        // Rethrows if the resumed result holds a failure.
        ResultKt.throwOnFailure(obj);
        ArrayList arrayList = new ArrayList();
        File rootDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath());
        String path = this.directoryPath;
        // Any non-empty string is used as given and is not checked first. listFiles returns null
        // for a path that is missing, not a directory or unreadable, and the empty-result case
        // below then applies.
        if (path.length() > 0) {
            hasPath = true;
        } else {
            hasPath = false;
        }
        if (hasPath) {
            files = new File(path).listFiles();
        } else {
            files = rootDir.listFiles();
        }
        if (files != null) {
            int length = files.length;
            int index = 0;
            while (index < length) {
                File entry = files[index];
                if (entry.isDirectory()) {
                    // Folders are added whether or not they hold any audio.
                    arrayList.add(new OptionItem(true, entry.getName(), entry.getAbsolutePath(), null, null, 24));
                } else {
                    String titleColumn = MediaStoreUtils.titleColumn;
                    String name = entry.getName();
                    Intrinsics.checkNotNullExpressionValue(name, "file.name");
                    // Files failing the extension check are dropped silently.
                    if (MediaStoreUtils.isSupportedAudioFile(name)) {
                        arrayList.add(new OptionItem(false, null, null, entry.getName(), entry.getAbsolutePath(), 7));
                    }
                }
                index++;
            }
        }
        // Callers must handle null: an unreadable directory, an empty one, or one holding only
        // unsupported files yields null rather than an empty list.
        if (arrayList.size() <= 0) {
            return null;
        }
        // A single item needs no sorting; otherwise the items are ordered by titleText.
        if (arrayList.size() > 1) {
            CollectionsKt.sortWith(arrayList, new FileNameComparator());
        }
        return arrayList;
    }
}
