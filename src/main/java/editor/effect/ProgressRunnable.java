/*
 * Runnable meant for the main thread that moves the activity's progress bar to the given value.
 * When status is -1, it also shows an unreadable-file toast and finishes the activity.
 */
package editor.effect;

import kotlin.jvm.internal.Intrinsics;

import android.widget.Toast;

import app.binding.AudioEffectBinding;
import com.supereffect.musictovideo.videoeditor.R;
import com.norderel.addmusictovideo.feature.video_edit.ui.effect.AudioEffectActivity;

public final class ProgressRunnable implements Runnable {
	public final AudioEffectActivity activity;
	public final int progress;
	public final int status;

	/**
	 * progress goes unchanged to ProgressBar.setProgress, so it must fit the bar's own range.
	 */
	public ProgressRunnable(AudioEffectActivity audioEffectActivity, int progress, int status) {
		this.activity = audioEffectActivity;
		this.progress = progress;
		this.status = status;
	}
	public final void run() {
		int i = AudioEffectActivity.DEFAULT_POSITION;
		AudioEffectActivity audioEffectActivity = this.activity;
		// Fails fast if the activity is null, before any view is touched.
		Intrinsics.checkNotNullParameter(audioEffectActivity, "this$0");
		((AudioEffectBinding) audioEffectActivity.getBinding()).progressBar.setProgress(progress);
		// Only -1 counts as failure; any other status just updates the bar. The bar is set first,
		// so it updates even on failure.
		if (status == -1) {
			Toast.makeText(audioEffectActivity, R.string.msg_file_is_unreadable, Toast.LENGTH_SHORT).show();
			audioEffectActivity.finish();
		}
	}
}
