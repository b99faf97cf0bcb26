/*
 * Coroutine body that renders the activity's input audio with the chosen effect into a new WAV
 * file in app-private storage. It then hands the updated mixer item back to the caller and closes
 * the activity. It runs on the IO scope started by AudioEffectLoader. If SaveRecord throws, it
 * falls back to the unmodified input file. The measured duration and the output path go into
 * copies of the Audio and the AudioMixerItem, and the item is returned in the result Intent.
 */
package editor.effect;

import android.app.Activity;
import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;

import app.media.MediaStoreUtils;
import app.media.model.Audio;
import app.preview.AudioMixerItem;
import app.util.DownloadedSongAdapter;

import kotlin.ResultKt;

import com.norderel.addmusictovideo.feature.video_edit.ui.effect.AudioEffectActivity;

import kotlinx.coroutines.CoroutineScope;

import java.io.File;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.norderel.addmusictovideo.feature.video_edit.ui.effect.AudioEffectActivity$exportWithLib$1$1", f = "AudioEffectActivity.kt", l = {}, m = "invokeSuspend")
public final class ExportAudioTask extends SuspendLambda implements Function2<Object, Object, Object> {
	public final AudioEffectActivity activity;
	public ExportAudioTask(AudioEffectActivity audioEffectActivity, Continuation<? super ExportAudioTask> continuation) {
		super(2, (Continuation) continuation);
		this.activity = audioEffectActivity;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		// Builds a fresh instance bound to the given continuation and runs it at once, with Unit
		// as the initial result.
		return ((ExportAudioTask) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
		return (Continuation<Unit>) (Continuation) new ExportAudioTask(this.activity, (Continuation) continuation);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		// Rethrows if the coroutine was resumed with a failure; otherwise the passed value is
		// ignored.
		ResultKt.throwOnFailure(obj);
		// The name is the current clock in milliseconds, e.g. a reading of 123456 gives
		// 123456.wav.
		String name = System.currentTimeMillis() + ".wav";
		// audio_dir sits under the app's private files directory and is created, with any missing
		// parents, on first use.
		File audioDir = new File(this.activity.getFilesDir(), "audio_dir");
		if (!audioDir.exists()) {
			audioDir.mkdirs();
		}
		File file = new File(audioDir, name);
		// A leftover file with the same name is removed, so SaveRecord writes to a fresh path.
		if (file.exists()) {
			file.delete();
		}
		try {
			AudioEffectActivity audioEffectActivity = this.activity;
			audioEffectActivity.SaveRecord(audioEffectActivity.getInputPath(), file.getAbsolutePath());
		} catch (Exception e) {
			// Applying the effect failed: fall back to the original audio file
			this.activity.runOnUiThread(new DownloadedSongAdapter(this.activity, 1));
			// After the fallback, file points at the original input, so the duration and path
			// below describe the unchanged audio; the notice runnable is posted to the UI thread
			// first.
			file = new File(this.activity.getInputPath());
		}
		String absolutePath = file.getAbsolutePath();
		Intrinsics.checkNotNullExpressionValue(absolutePath, "audioWithEffect.absolutePath");
		// The duration in milliseconds is narrowed to int for the Audio copy below.
		long audioDurationMs = MediaStoreUtils.getAudioDurationMs(absolutePath);
		AudioMixerItem audioMixerItem = this.activity.audioMixerItem;
		if (audioMixerItem != null) {
			Audio audio = audioMixerItem.audio;
			String absolutePath2 = file.getAbsolutePath();
			Intrinsics.checkNotNullExpressionValue(absolutePath2, "audioWithEffect.absolutePath");
			// Copies the original Audio with the exported path and the measured duration in place
			// of the old values.
			Audio updatedAudio = Audio.copy(audio, absolutePath2, null, (int) audioDurationMs, false, null, null, 16363);
			int i = 0;
			AudioMixerItem audioMixerItem2 = this.activity.audioMixerItem;
			if (audioMixerItem2 != null) {
				// The new item keeps the current id, timing, level, volume, duration, original
				// audio, fades, loop and recording flag, and takes the new Audio plus the nameRes
				// of the activity's effect settings.
				AudioMixerItem updatedItem = audioMixerItem2.copy(audioMixerItem2.id, updatedAudio, audioMixerItem2.startTime, audioMixerItem2.level, audioMixerItem2.volume, audioMixerItem2.duration, audioMixerItem2.originalAudio, audioMixerItem2.fadeIn, audioMixerItem2.fadeOut, audioMixerItem2.loop, this.activity.settings.nameRes, audioMixerItem2.isRecordingType);
				Intent intent = new Intent();
				intent.putExtra("audioMixerItem", updatedItem);
				// The caller reads the item from the "audioMixerItem"
				// extra.
				this.activity.setResult(Activity.RESULT_OK, intent);
				// setResult must run before finish so that the intent reaches the caller.
				this.activity.finish();
				return Unit.INSTANCE;
			}
			Intrinsics.throwUninitializedPropertyAccessException("audioMixerItem");
			throw null;
		}
		// Reached only when audioMixerItem is null; Kotlin's UninitializedPropertyAccessException
		// is thrown instead of a result.
		Intrinsics.throwUninitializedPropertyAccessException("audioMixerItem");
		throw null;
	}
}
