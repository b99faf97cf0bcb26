/*
 * Loads waveform data for an audio item on a coroutine and hands it to a seekbar. invokeSuspend
 * logs the audio URL and loads WaveformData from that URL. If the result is non-null, it stores
 * the data on the seekbar, computes its samples and requests a redraw. An IOException is logged
 * and leaves the seekbar unchanged. create and invoke follow the usual pattern: a new instance
 * with the same audio and seekbar, then invokeSuspend with Unit.
 */
package app.trim;

import java.io.IOException;

import app.media.model.Audio;

import waveform.WaveformData;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import com.norderel.addmusictovideo.feature.video_edit.ui.trim.TrimAudioSeekbar;
import timber.log.Timber;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;

@DebugMetadata(
        c = "com.norderel.addmusictovideo.feature.video_edit.ui.trim.TrimAudioSeekbar$setAudio$2",
        f = "TrimAudioSeekbar.kt",
        l = {},
        m = "invokeSuspend"
)
/* compiled from: TrimAudioSeekbar.kt */
public final class SetAudioSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Audio audioInfo;
    public final TrimAudioSeekbar seekbar;

    public SetAudioSuspendLambda(Audio audio, TrimAudioSeekbar seekbar, Continuation<? super SetAudioSuspendLambda> continuation) {
        super(2, (Continuation) continuation);
        this.audioInfo = audio;
        this.seekbar = seekbar;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new SetAudioSuspendLambda(this.audioInfo, this.seekbar, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SetAudioSuspendLambda) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Timber.d("audioInfo: " + this.audioInfo.getUrl());
        try {
            // Keeps the IOException catch legal even if load() declares no checked exception.
            if (false) {
                throw (IOException) null;
            }
            WaveformData waveformData = WaveformData.load(this.audioInfo.getUrl());
            // A null result skips the seekbar update entirely.
            if (waveformData != null) {
                TrimAudioSeekbar trimAudioSeekbar = this.seekbar;
                // The data is stored on the seekbar before computeWaveformSamples, which receives
                // both the seekbar and the data.
                trimAudioSeekbar.waveformData = waveformData;
                TrimAudioSeekbar.computeWaveformSamples(trimAudioSeekbar, waveformData);
                // postInvalidate can be called from a non-UI thread, so the redraw request is
                // valid wherever this coroutine runs.
                trimAudioSeekbar.postInvalidate();
            }
        } catch (IOException exception) {
            Timber.e(exception);
        }
        return Unit.INSTANCE;
    }
}
