/*
 * Hands the preview off to the export screen. It unregisters the activity from EventBus if it is
 * registered and stores the floating items on the view model's theme preview. It then starts
 * QuaveRioExportActivity with that preview, the audio URL, the total time and the chosen
 * resolution as extras. Last, it clears the view model's loading flag.
 */
package app.belmevan;

import android.content.Intent;

import com.norderel.addmusictovideo.feature.image_to_video.export.QuaveRioExportActivity;
import com.norderel.addmusictovideo.feature.image_to_video.preview.QuaveRioActivity;

import editor.model.ImageThemeState;
import editor.model.Resolution;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;


import java.util.ArrayList;
import org.greenrobot.eventbus.EventBus;

public final class ExportLaunchTask implements Runnable {
    public final QuaveRioActivity activity;
    public final ArrayList floatingItems;
    public final Resolution qualityValue;

    @Override // java.lang.Runnable
    public final void run() {
        QuaveRioActivity activity = this.activity;
        // Runs only while eventBusRegistered is set and clears it afterwards. The call on EventBus
        // is therefore made at most once per registration.
        if (activity.isEventBusRegistered) {
            EventBus.getDefault().unregister(activity);
            activity.isEventBusRegistered = false;
        }
        int i = QuaveRioExportActivity.NO_REQUEST;
        // The view model's preview state is changed in place, so replacing ratios here also
        // changes what the view model itself holds.
        ImageThemeState imageLayerState = activity.getViewModel().themePreview;
        ArrayList floatingItems = this.floatingItems;
        Intrinsics.checkNotNullExpressionValue(floatingItems, "floatingItems");
        imageLayerState.ratios = floatingItems;
        Unit unit = Unit.INSTANCE;
        String str = activity.getViewModel().audio.url;
        Integer d10 = activity.getViewModel().totalTime.getValue();
        // totalTime must already hold a value; a null LiveData value makes checkNotNull throw a
        // NullPointerException before the intent is built.
        Intrinsics.checkNotNull(d10);
        int intValue = d10.intValue();
        Resolution qualityValue = this.qualityValue;
        Intrinsics.checkNotNullParameter(str, "audioUrl");
        Intrinsics.checkNotNullParameter(qualityValue, "qualityValue");
        Intent intent = new Intent(activity, (Class<?>) QuaveRioExportActivity.class);
        // The preview state, audio URL, total time and quality travel to QuaveRioExportActivity
        // under these four extra keys.
        intent.putExtra("extra_data_preview", imageLayerState);
        intent.putExtra("extra_audio_url", str);
        intent.putExtra("extra_total_time", intValue);
        intent.putExtra("extra_quality_value", qualityValue);
        activity.startActivity(intent);
        // Loading is cleared only after startActivity returns, so an exception above leaves it
        // set.
        activity.getViewModel().loading.setValue(Boolean.FALSE);
    }

    public ExportLaunchTask(QuaveRioActivity quaveRioActivity, Resolution resolution, ArrayList arrayList) {
        this.activity = quaveRioActivity;
        this.qualityValue = resolution;
        this.floatingItems = arrayList;
    }
}
