/*
 * Called through onComplete on the arrange screen, it decides whether the merge can go ahead. It
 * checks the activity's adapter list for files that no longer exist on disk. If any are missing,
 * it drops them, shows a message, and closes the screen when none are left. Otherwise it opens
 * ExportMergeVideoActivity with the list in its current order.
 */
package com.norderel.addmusictovideo.feature.video_merge;

import android.content.Intent;
import android.widget.Toast;

import app.ads2.ActionCallback;

import com.supereffect.musictovideo.videoeditor.R;
import com.norderel.addmusictovideo.feature.export.video_merge.ExportMergeVideoActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;


import app.media.model.Video;

public final class ExportCallback implements ActionCallback {
    /**
     * Read only in onComplete; its arrangeAdapter holds the list being checked.
     */
    public final ArrangeVideoActivity activity;

    public ExportCallback(ArrangeVideoActivity arrangeVideoActivity) {
        this.activity = arrangeVideoActivity;
    }

    @Override
    public final void onComplete() {
        int i;
        ArrangeVideoActivity arrangeVideoActivity = this.activity;
        ArrangeVideoAdapter arrangeAdapter = arrangeVideoActivity.arrangeAdapter;
        // arrangeAdapter is set in initConfig; if it was never set, this throws.
        if (arrangeAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("arrangeVideoAdapter");
            throw null;
        }
        ArrayList arrayList = arrangeAdapter.videos;
        // i is 1 when at least one video file is missing on disk
        if ((arrayList instanceof Collection) && arrayList.isEmpty()) {
            i = 0;
        } else {
            Iterator it = arrayList.iterator();
            while (true) {
                if (!it.hasNext()) {
                    i = 0;
                    break;
                }
                // Stops at the first missing file; the full filter below runs only in that case.
                if (!new File(((Video) it.next()).url).exists()) {
                    i = 1;
                    break;
                }
            }
        }
        if (i != 0) {
            ArrangeVideoAdapter arrangeAdapter2 = arrangeVideoActivity.arrangeAdapter;
            if (arrangeAdapter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("arrangeVideoAdapter");
                throw null;
            }
            // Keep only the videos whose files still exist
            ArrayList arrayList2 = arrangeAdapter2.videos;
            ArrayList arrayList3 = new ArrayList();
            // Filters into a new list and then refills the adapter's own list, so the adapter
            // keeps the same list object. Example: three videos with the second one deleted leave
            // two, in their original order.
            for (Object t : arrayList2) {
                if (new File(((Video) t).url).exists()) {
                    arrayList3.add(t);
                }
            }
            arrayList2.clear();
            arrayList2.addAll(arrayList3);
            arrangeAdapter2.notifyChanged();
            String string = arrangeVideoActivity.getString(R.string.msg_some_error_files);
            Toast.makeText(arrangeVideoActivity, string, Toast.LENGTH_SHORT).show();
            ArrangeVideoAdapter arrangeAdapter3 = arrangeVideoActivity.arrangeAdapter;
            if (arrangeAdapter3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("arrangeVideoAdapter");
                throw null;
            }
            // Closes the screen only when every file was missing; otherwise the screen stays open
            // with the shorter list, and no export starts until onComplete runs again.
            if (arrangeAdapter3.getVideoCount() == 0) {
                arrangeVideoActivity.finish();
                return;
            }
            return;
        }
        int companion = ExportMergeVideoActivity.COMPANION;
        ArrangeVideoAdapter arrangeAdapter4 = arrangeVideoActivity.arrangeAdapter;
        if (arrangeAdapter4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("arrangeVideoAdapter");
            throw null;
        }
        ArrayList arrayList4 = arrangeAdapter4.videos;
        Intent intent = new Intent(arrangeVideoActivity, (Class<?>) ExportMergeVideoActivity.class);
        // The list goes out under the key "videos", in the order the adapter holds it after any
        // drags.
        intent.putExtra("videos", arrayList4);
        arrangeVideoActivity.startActivity(intent);
    }
}
