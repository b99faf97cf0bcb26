package editor.effect;

import ah.Intrinsics;
import ah.Lambda;

import android.widget.FrameLayout;

import app.binding.AudioEffectBinding;
import app.media.AppUtils;

import app.util.ViewUtils;

import com.norderel.addmusictovideo.feature.video_edit.ui.effect.AudioEffectActivity;

import ih.i0_2;

import core.Unit;

import zg.Function0;

public final class AudioEffectLoader extends Lambda implements Function0 {

	public final AudioEffectActivity activity;
	public AudioEffectLoader(AudioEffectActivity audioEffectActivity) {
		super(0);
		this.activity = audioEffectActivity;
	}
	@Override
	public final Object invoke() {
		AudioEffectActivity audioEffectActivity = this.activity;
		// When savingState is true, this does nothing. Otherwise it updates the loading layout and
		// then launches ExportAudioTask off the calling thread.
		if (!audioEffectActivity.savingState) {
			FrameLayout frameLayout = ((AudioEffectBinding) audioEffectActivity.getBinding()).layoutLoading.root;
			Intrinsics.e(frameLayout, "binding.layoutLoading.root");
			ViewUtils.h(frameLayout);
			AppUtils.launchCoroutineIn(coroutine.ContinuationRunner.g(i0_2.b), null, new ExportAudioTask(audioEffectActivity, null), 3);
		}
		return Unit.a;
	}

}
