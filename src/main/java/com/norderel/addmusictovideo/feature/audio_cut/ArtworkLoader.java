/*
 * Coroutine body that loads waveform data for one audio file's url and hands it to the cut
 * screen's seek bar. bindAudio launches it on the IO dispatcher, so the load itself runs off the
 * main thread, and only the final view update is sent back to the UI thread.
 */
package com.norderel.addmusictovideo.feature.audio_cut;

import android.app.Activity;

import app.media.model.Audio;
import app.binding.CutAudioBinding;
import kotlin.ResultKt;
import waveform.WaveformData;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ArtworkLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Audio audio;
    public final CutAudioActivity activity;

    public ArtworkLoader(Audio audio, CutAudioActivity activity, Continuation<? super ArtworkLoader> continuation) {
        super(2, (Continuation) continuation);
        this.audio = audio;
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ArtworkLoader(this.audio, this.activity, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ArtworkLoader) (Object) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        WaveformData waveform = WaveformData.load(this.audio.url);
        // On a null result the seek bar keeps whatever it showed, and the coroutine still
        // completes normally with Unit.
        if (waveform != null) {
            Activity host = this.activity;
            // View changes must happen on the UI thread, so the update is posted there rather than
            // run on the IO thread that did the load.
            host.runOnUiThread(() -> ((CutAudioBinding) this.activity.getBinding()).dormeTixSeekBar.setSoundFile(waveform));
        }
        return Unit.INSTANCE;
    }
}
