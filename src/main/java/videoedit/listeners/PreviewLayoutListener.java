/*
 * Once the preview view has a nonzero height, unregisters itself and, when the activity was
 * recreated, refills the preview from the view model's items before redrawing.
 */
package videoedit.listeners;

import android.os.Bundle;
import android.view.ViewTreeObserver;

import com.norderel.addmusictovideo.feature.video_edit.ui.EditVideoActivity;
import com.norderel.addmusictovideo.framework.texttovideo.TextListToVideoView;

import java.util.ArrayList;

import textedit.EditItem;

public final class PreviewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final EditVideoActivity activity;
    public final Bundle savedState;

    public PreviewLayoutListener(EditVideoActivity activity, Bundle savedState) {
        this.activity = activity;
        this.savedState = savedState;
    }

    @Override
    public final void onGlobalLayout() {
        // A zero height means layout is not done yet, so the listener keeps waiting for the next
        // layout pass.
        if (activity.getBinding().previewView.getHeight() > 0) {
            ViewTreeObserver viewTreeObserver = activity.getBinding().previewView.getViewTreeObserver();
            // Removal depends on activity.onGlobalLayoutPreviewListener being this same instance.
            viewTreeObserver.removeOnGlobalLayoutListener(activity.onGlobalLayoutPreviewListener);
            // After a recreation, put the kept items back into the preview
            if (savedState != null) {
                ArrayList<EditItem> list = activity.getViewModel().items.getValue();
                // A null list leaves the preview as it is.
                if (list != null) {
                    TextListToVideoView view = activity.getBinding().previewView;
                    ArrayList<EditItem> items = view.items;
                    // Clear followed by addAll replaces the contents in place, so the view keeps
                    // its own list object; invalidate then redraws with the restored items.
                    items.clear();
                    items.addAll(list);
                    view.invalidate();
                }
            }
        }
    }
}
