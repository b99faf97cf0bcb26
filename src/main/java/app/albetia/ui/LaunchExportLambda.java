/*
 * Zero-argument function that, each time it is invoked, launches the audio cut export for one
 * activity, its audio and its cut settings. invoke starts the export coroutine with the default
 * context and start mode and returns Unit right away, without waiting for the export to finish.
 */
package app.albetia.ui;

import app.media.model.Audio;
import app.media.model.CutAudioInfo;
import androidx.lifecycle.LifecycleOwnerKt;

import com.norderel.addmusictovideo.feature.audio_cut.CutAudioActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Starts an export only when invoked, launching CutAudioExportCoroutine in the scope
 * of the activity's lifecycle (lifecycleScope). Each call starts a new export.
 */
public final class LaunchExportLambda extends Lambda implements Function0 {
    public final CutAudioActivity activity;
    public final Audio audio;
    /**
     * The cut settings passed to the export, held here under the name effect.
     */
    public final CutAudioInfo effect;

    public LaunchExportLambda(CutAudioActivity cutAudioActivity, Audio audio, CutAudioInfo cutAudioInfo) {
        super(0);
        this.activity = cutAudioActivity;
        this.audio = audio;
        this.effect = cutAudioInfo;
    }

    @Override
    public final Object invoke() {
        CutAudioActivity cutAudioActivity = this.activity;
        // CoroutineStart.DEFAULT schedules the body at once on the scope's dispatcher, and invoke
        // returns before the export ends.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(cutAudioActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> CutAudioExportCoroutineKt.cutAudioExportCoroutine(cutAudioActivity, this.audio, this.effect, (Continuation<? super Unit>) continuation));
        return Unit.INSTANCE;
    }
}
