/*
 * Context-available callback that injects its BaseInjectActivity once. The first call sets the
 * injected flag, fetches the generated component, treats it as an ActivityInjector and calls
 * inject.
 */
package editor.effect;

import android.content.Context;

import com.norderel.addmusictovideo.feature.video_edit.ui.effect.AudioEffectActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class InjectionListener implements OnContextAvailableListener {
	public final BaseInjectActivity host;

	public InjectionListener(BaseInjectActivity baseInjectActivity) {
		this.host = baseInjectActivity;
	}

	public final void onContextAvailable(Context context) {
		BaseInjectActivity baseInjectActivity = this.host;
		// The flag is set before injecting, so any later context-available event is a no-op.
		if (!baseInjectActivity.injected) {
			baseInjectActivity.injected = true;
			ActivityInjector injector = (ActivityInjector) baseInjectActivity.generatedComponent();
			// This cast throws ClassCastException for any host that is not an AudioEffectActivity.
			AudioEffectActivity activity = (AudioEffectActivity) baseInjectActivity;
			injector.inject();
		}
	}
}
