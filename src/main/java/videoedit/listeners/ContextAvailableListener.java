package videoedit.listeners;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.norderel.addmusictovideo.feature.video_edit.ui.EditVideoActivity;

/**
 * Lớp lắng nghe khi Context đã sẵn sàng.
 * <p>
 * Dùng để tiêm phụ thuộc (Dependency Injection) khi Activity được khởi tạo
 * thông qua interface {@link ActivityCallback}.
 */
public final class ContextAvailableListener implements OnContextAvailableListener {

    public final EditBaseActivity owner;

    public ContextAvailableListener(EditBaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The flag makes injection run once per activity even if this callback fires again.
        if (!owner.injected) {
            owner.injected = true;
            // Both casts throw ClassCastException unless generatedComponent() yields an
            // ActivityCallback and the owner is an EditVideoActivity.
            ActivityCallback callback = (ActivityCallback) owner.generatedComponent();
            callback.onActivityReady((EditVideoActivity) owner);
        }
    }
}
