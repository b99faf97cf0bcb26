package app.localaudio;

import android.database.Cursor;

import kotlin.Unit;

import java.util.ArrayList;

import app.media.model.Image;
import kotlin.ResultKt;
import kotlin.io.CloseableKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

/**
 * Reads image ids and file paths from the provider's content URI, newest first by date_added.
 */
@DebugMetadata(c = "com.norderel.addmusictovideo.provider.LocalImageProvider$queryImages$2", f = "LocalImageProvider.kt", l = {}, m = "invokeSuspend")
public final class LocalImageQueryTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LocalImageProvider provider;

    public LocalImageQueryTask(LocalImageProvider imageProvider, Continuation<? super LocalImageQueryTask> continuation) {
        super(2, (Continuation) continuation);
        this.provider = imageProvider;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LocalImageQueryTask(this.provider, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LocalImageQueryTask) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ArrayList images = new ArrayList();
        String[] projection = {"_id", "_data"};
        LocalImageProvider imageProvider = this.provider;
        // A null cursor yields an empty list rather than an error.
        Cursor query = imageProvider.context.getContentResolver().query(imageProvider.contentUri, projection, (String) null, (String[]) null, "date_added DESC");
        if (query != null) {
            try {
                // Either column missing throws here, which leaves the loop by the catch path.
                int columnIndexOrThrow = query.getColumnIndexOrThrow("_id");
                int columnIndexOrThrow2 = query.getColumnIndexOrThrow("_data");
                while (query.moveToNext()) {
                    int id = query.getInt(columnIndexOrThrow);
                    String string = query.getString(columnIndexOrThrow2);
                    // Rows without a file path are skipped, so the list may be shorter than the
                    // cursor.
                    if (string != null) {
                        images.add(new Image(id, string));
                    }
                }
                query.close();
                Unit unit = Unit.INSTANCE;
            } catch (Throwable th) {
                try {
                    // The failure is rethrown after the cursor and the exception are passed to
                    // w_2.i.
                    throw th;
                } finally {
                    CloseableKt.closeFinally(query, th);
                }
            }
            CloseableKt.closeFinally(query, null);
        }
        return images;
    }
}
