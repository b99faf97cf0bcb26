/*
 * Waits for the text overlay view to get a nonzero height, then removes itself. When the activity
 * is being recreated from saved state, it also copies the view model's text items into the view
 * and redraws it.
 */
package app.belmevan;

import android.os.Bundle;
import android.view.ViewTreeObserver;

import com.norderel.addmusictovideo.feature.image_to_video.preview.QuaveRioActivity;
import com.norderel.addmusictovideo.framework.texttovideo.TextListToVideoView;

import kotlin.jvm.internal.Intrinsics;

import textedit.EditItem;

import java.util.ArrayList;

public final class PreviewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final QuaveRioActivity activity;
    public final Bundle savedInstanceState;

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        int i = QuaveRioActivity.placeholderIndex;
        QuaveRioActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Layout passes that leave the view at height 0 keep the listener attached, so it checks
        // again on the next pass.
        if (activity.getBinding().textListToVideoView.getHeight() > 0) {
            // Remove this listener so it only runs a single time
            ViewTreeObserver vto = activity.getBinding().textListToVideoView.getViewTreeObserver();
            PreviewLayoutListener onGlobalLayoutListener = activity.onGlobalLayoutPreviewListener;
            // The activity must have stored this listener in onGlobalLayoutPreviewListener before
            // layout; otherwise an UninitializedPropertyAccessException is thrown.
            if (onGlobalLayoutListener == null) {
                Intrinsics.throwUninitializedPropertyAccessException("onGlobalLayoutPreviewListener");
                throw null;
            }
            vto.removeOnGlobalLayoutListener(onGlobalLayoutListener);
            Bundle bundle = this.savedInstanceState;
            // Only a restored activity has items to bring back; on a first launch the bundle is
            // null and the view keeps its items.
            if (bundle != null) {
                ArrayList<EditItem> d10 = activity.getViewModel().textItems.getValue();
                // If the view model holds no text items yet, nothing is copied and no redraw is
                // requested.
                if (d10 != null) {
                    TextListToVideoView textListToVideoView = activity.getBinding().textListToVideoView;
                    ArrayList<EditItem> itemList = textListToVideoView.items;
                    // Clearing and then adding replaces the contents of the view's own list
                    // object, and invalidate then forces a redraw with the restored items.
                    itemList.clear();
                    itemList.addAll(d10);
                    textListToVideoView.invalidate();
                }
            }
        }
    }

    public PreviewLayoutListener(QuaveRioActivity quaveRioActivity, Bundle bundle) {
        this.activity = quaveRioActivity;
        this.savedInstanceState = bundle;
    }
}
