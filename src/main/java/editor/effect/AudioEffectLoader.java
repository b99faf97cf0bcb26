/*
 * No-argument function object that starts the export of the effected audio. Unless the activity is
 * already saving, it shows the loading overlay and launches an ExportAudioTask on a coroutine
 * scope built from the IO dispatcher. It returns Unit either way. The task later sets the result
 * and finishes the activity.
 */
package editor.effect;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.widget.FrameLayout;

import app.binding.AudioEffectBinding;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import app.util.ViewUtils;

import com.norderel.addmusictovideo.feature.video_edit.ui.effect.AudioEffectActivity;

import kotlinx.coroutines.Dispatchers;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScopeKt;

public final class AudioEffectLoader extends Lambda implements Function0 {

	public final AudioEffectActivity activity;
	public AudioEffectLoader(AudioEffectActivity audioEffectActivity) {
		super(0);
		this.activity = audioEffectActivity;
	}
	@Override
	public final Object invoke() {
		AudioEffectActivity audioEffectActivity = this.activity;
		// When savingState is true, nothing is shown and no task is launched.
		if (!audioEffectActivity.savingState) {
			FrameLayout frameLayout = ((AudioEffectBinding) audioEffectActivity.getBinding()).layoutLoading.root;
			Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.layoutLoading.root");
			// The overlay is shown before the launch, so it is already visible while the
			// background work runs.
			ViewUtils.show(frameLayout);
			// The scope is built here from the IO dispatcher alone, with no parent job, so the
			// export runs off the main thread and apart from any activity-owned scope.
			BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ExportAudioTask(audioEffectActivity, null));
		}
		return Unit.INSTANCE;
	}

}
