/*
 * Reports the tool panel's height to the view model once the panel has been laid out, then removes
 * itself.
 */
package app.belmevan;

import android.view.ViewTreeObserver;

import com.norderel.addmusictovideo.feature.image_to_video.preview.QuaveRioActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ToolLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final QuaveRioActivity activity;

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        int i = QuaveRioActivity.placeholderIndex;
        QuaveRioActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        int height = activity.getBinding().layoutTool.getHeight();
        // A zero height means the panel is not measured yet, so the listener stays attached and
        // checks again on the next layout pass.
        if (height > 0) {
            // postValue queues the update for observers on the main thread instead of dispatching
            // it during the layout callback.
            activity.getViewModel().toolLayoutHeight.postValue(height);
            // Remove this listener so it only runs a single time
            ViewTreeObserver vto = activity.getBinding().layoutTool.getViewTreeObserver();
            ToolLayoutListener onGlobalLayoutListener = activity.onGlobalLayoutToolListener;
            // onGlobalLayoutToolListener must be assigned before the first layout with a nonzero
            // height; otherwise an UninitializedPropertyAccessException is thrown.
            if (onGlobalLayoutListener != null) {
                vto.removeOnGlobalLayoutListener(onGlobalLayoutListener);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("onGlobalLayoutToolListener");
                throw null;
            }
        }
    }

    public ToolLayoutListener(QuaveRioActivity quaveRioActivity) {
        this.activity = quaveRioActivity;
    }
}
