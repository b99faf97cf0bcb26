package app.export2;

import android.content.Context;

import com.norderel.addmusictovideo.feature.export.video_to_audio.ExportPelroLinActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class ExportInjectListener implements OnContextAvailableListener {

    public final BaseExportActivity<?> host;

    public ExportInjectListener(BaseExportActivity<?> host) {
        this.host = host;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The injected flag limits injection to the first callback; the host must be an
        // ExportPelroLinActivity or the cast below fails.
        if (!host.injected) {
            host.injected = true;
            ((ExportActivityInjector) host.generatedComponent()).inject((ExportPelroLinActivity) host);
        }
    }
}
