package app.export2;

import android.content.Context;

import com.norderel.addmusictovideo.feature.export.video_to_audio.ExportPelroLinActivity;

public final class ExportInjectListener implements e.b_2 {

    public final BaseExportActivity<?> host;

    public ExportInjectListener(BaseExportActivity<?> host) {
        this.host = host;
    }

    @Override
    public final void a(Context context) {
        // The injected flag limits injection to the first callback; the host must be an
        // ExportPelroLinActivity or the cast below fails.
        if (!host.injected) {
            host.injected = true;
            ExportActivityInjector injector = (ExportActivityInjector) host.r();
            ExportPelroLinActivity activity = (ExportPelroLinActivity) host;
            injector.inject(activity);
        }
    }
}
