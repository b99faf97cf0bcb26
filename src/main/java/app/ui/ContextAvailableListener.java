/*
 * Injects the activity the first time its context becomes available, and the injected flag makes
 * later callbacks do nothing. The component is cast to ActivityInjector and the activity to
 * SelectMusicActivity, so this works only for that subclass.
 */
package app.ui;

import android.content.Context;

import androidx.annotation.NonNull;

import com.norderel.addmusictovideo.feature.audio_select.SelectMusicActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class ContextAvailableListener implements OnContextAvailableListener {
    public final InjectableActivity activity;

    public ContextAvailableListener(InjectableActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(@NonNull Context context) {
        if (!activity.injected) {
            activity.injected = true;
            ((ActivityInjector) activity.generatedComponent()).inject(((SelectMusicActivity) activity));
        }
    }
}
