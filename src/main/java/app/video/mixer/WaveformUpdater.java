package app.video.mixer;

import app.preview.AudioMixerItem;

import kotlin.ResultKt;

import com.norderel.addmusictovideo.feature.video_edit.engine.add_music_to_video.MixerContainerView;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

/**
 * Coroutine body that reloads the waveform for the container's current audio item and requests a
 * redraw.
 */
@DebugMetadata(c = "com.norderel.addmusictovideo.feature.video_edit.engine.add_music_to_video.MixerContainerView$updateWaveForm$1", f = "MixerContainerView.kt", l = {}, m = "invokeSuspend")
public final class WaveformUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MixerContainerView mixerView;

    public WaveformUpdater(MixerContainerView mixerContainerView, Continuation<? super WaveformUpdater> continuation) {
        super(2, (Continuation) continuation);
        this.mixerView = mixerContainerView;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Builds a fresh instance bound to the given continuation. Each run uses its own instance.
        return (Continuation<Unit>) (Continuation) new WaveformUpdater(this.mixerView, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((WaveformUpdater) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MixerContainerView mixerContainerView = this.mixerView;
        AudioMixerItem audioMixerItem = mixerContainerView.getMixerContainer().audioItem;
        // With no audio item, nothing is loaded and no redraw is requested.
        if (audioMixerItem != null) {
            mixerContainerView.loadWaveForm(audioMixerItem);
            // postInvalidate may be called from any thread, unlike invalidate.
            mixerContainerView.postInvalidate();
        }
        return Unit.INSTANCE;
    }
}
