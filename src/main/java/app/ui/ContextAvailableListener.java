package app.ui;

import android.content.Context;

import androidx.annotation.NonNull;

import com.norderel.addmusictovideo.feature.audio_select.SelectMusicActivity;

/**
 * Injects the activity once its context is available. Works only for a SelectMusicActivity,
 * otherwise the cast fails.
 */
public final class ContextAvailableListener implements e.b_2 {
    public final InjectableActivity activity;

    public ContextAvailableListener(InjectableActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(@NonNull Context context) {
        // The flag turns repeat context callbacks into no-ops.
        if (!activity.injected) {
            activity.injected = true;
            ((ActivityInjector) activity.r()).inject(((SelectMusicActivity) activity));
        }
    }
}
