/*
 * Coroutine body that loads every image row under the provider's content URI, newest first by
 * date_added, as Image objects made from each row's _id and _data path. Rows without a path are
 * skipped, so the list can be shorter than the cursor. A null cursor yields an empty list, never
 * null.
 */
package app.localaudio;

import android.database.Cursor;

import c8.w_2;

import java.util.ArrayList;

import app.media.model.Image;

@ug.e_2(c = "com.norderel.addmusictovideo.provider.LocalImageProvider$queryImages$2", f = "LocalImageProvider.kt", l = {}, m = "invokeSuspend")
public final class LocalImageQueryTask extends ug.h_2 implements zg.p_2 {
    public final LocalImageProvider provider;

    public LocalImageQueryTask(LocalImageProvider imageProvider, sg.d_2<? super LocalImageQueryTask> continuation) {
        super(continuation);
        this.provider = imageProvider;
    }

    @Override
    public final sg.d_2<pg.h_2> create(Object obj, sg.d_2<?> continuation) {
        return (sg.d_2<pg.h_2>) (sg.d_2) new LocalImageQueryTask(this.provider, (sg.d_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LocalImageQueryTask) (Object) create((ih.x_2) obj, (sg.d_2) obj2)).invokeSuspend(pg.h_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        c8.z_2.k(result);
        ArrayList images = new ArrayList();
        // Only the id and the file path are read, which keeps each row small.
        String[] projection = {"_id", "_data"};
        LocalImageProvider imageProvider = this.provider;
        // No selection is passed, so every row under contentUri is read; the provider's context
        // and contentUri must be set.
        Cursor query = imageProvider.context.getContentResolver().query(imageProvider.contentUri, projection, (String) null, (String[]) null, "date_added DESC");
        if (query != null) {
            try {
                // These lookups throw IllegalArgumentException if the result lacks either column.
                int columnIndexOrThrow = query.getColumnIndexOrThrow("_id");
                int columnIndexOrThrow2 = query.getColumnIndexOrThrow("_data");
                while (query.moveToNext()) {
                    int id = query.getInt(columnIndexOrThrow);
                    String string = query.getString(columnIndexOrThrow2);
                    // A row with a null path is skipped rather than stored as an Image with no
                    // path.
                    if (string != null) {
                        images.add(new Image(id, string));
                    }
                }
                query.close();
                pg.h_2 unit = pg.h_2.a;
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    w_2.i(query, th);
                }
            }
            w_2.i(query, null);
        }
        return images;
    }
}
