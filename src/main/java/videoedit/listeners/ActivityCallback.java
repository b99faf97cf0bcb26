package videoedit.listeners;

import com.norderel.addmusictovideo.feature.video_edit.ui.EditVideoActivity;

/** Interface được gọi khi Activity đã sẵn sàng tiêm phụ thuộc. */
public interface ActivityCallback {
    /**
     * Called once per activity instance, from the context-available hook, with the activity to
     * inject.
     */
    void onActivityReady(EditVideoActivity activity);
}
