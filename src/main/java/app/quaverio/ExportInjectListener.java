/*
 * Runs field injection for the export activity the first time its context becomes available, by
 * casting the activity's generated component to ExportActivityInjector.
 */
package app.quaverio;

import android.content.Context;

import com.norderel.addmusictovideo.feature.image_to_video.export.QuaveRioExportActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class ExportInjectListener implements OnContextAvailableListener {
    public final InjectableActivity activity;

    public ExportInjectListener(InjectableActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        InjectableActivity activity = this.activity;
        // The injected flag turns later context callbacks into no-ops, so injection happens at
        // most once per activity instance.
        if (!activity.injected) {
            activity.injected = true;
            ((ExportActivityInjector) activity.generatedComponent()).injectActivity((QuaveRioExportActivity) activity);
        }
    }
}
