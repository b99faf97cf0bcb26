/*
 * Injects dependencies into an InjectableActivity once its context becomes available;
 * InjectableActivity registers this listener in its constructor. The injected flag stops later
 * callbacks from injecting again. The cast assumes the activity is an ArrangeAudioActivity.
 */
package app.audio.select;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.norderel.addmusictovideo.feature.audio_merge.ArrangeAudioActivity;

public final class ActivityInjectionListener implements OnContextAvailableListener {
    public final InjectableActivity activity;

    public ActivityInjectionListener(InjectableActivity injectableActivity) {
        this.activity = injectableActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        InjectableActivity injectableActivity = this.activity;
        if (!injectableActivity.injected) {
            injectableActivity.injected = true;
            ((ArrangeAudioInjector) injectableActivity.generatedComponent()).injectArrangeAudioActivity((ArrangeAudioActivity) injectableActivity);
        }
    }
}
