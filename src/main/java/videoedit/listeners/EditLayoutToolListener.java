/*
 * Waits for the tool container's first real layout, stores the combined height of the tool
 * container and bottom bar in the view model, then unregisters itself.
 */
package videoedit.listeners;

import android.view.ViewTreeObserver;

import com.norderel.addmusictovideo.feature.video_edit.ui.EditVideoActivity;

public final class EditLayoutToolListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final EditVideoActivity activity;

    public EditLayoutToolListener(EditVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        int toolHeight = activity.getBinding().toolContainer.getHeight();
        // A zero height means the container is not laid out yet, so the listener stays registered;
        // for example, heights of 300 and 56 give a toolAreaHeight of 356.
        if (toolHeight > 0) {
            int bottomHeight = activity.getBinding().bottomBar.getHeight();
            activity.getViewModel().toolAreaHeight.setValue(toolHeight + bottomHeight);
            ViewTreeObserver viewTreeObserver = activity.getBinding().toolContainer.getViewTreeObserver();
            // Removal only takes effect if activity.onGlobalLayoutToolListener is this same
            // instance.
            viewTreeObserver.removeOnGlobalLayoutListener(activity.onGlobalLayoutToolListener);
        }
    }
}
