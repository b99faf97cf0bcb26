/*
 * Refreshes a MixerContainerView's waveform from the audio item currently held by its mixer
 * container. create makes a new instance bound to the same view and the given continuation; invoke
 * chains create and invokeSuspend, which performs the refresh.
 */
package app.video.mixer;

import app.preview.AudioMixerItem;

import c8.z_2;

import com.norderel.addmusictovideo.feature.video_edit.engine.add_music_to_video.MixerContainerView;

import ih.x_2;

import zg.p_2;

@ug.e_2(c = "com.norderel.addmusictovideo.feature.video_edit.engine.add_music_to_video.MixerContainerView$updateWaveForm$1", f = "MixerContainerView.kt", l = {}, m = "invokeSuspend")
public final class WaveformUpdater extends ug.h_2 implements p_2 {
    public final MixerContainerView mixerView;

    public WaveformUpdater(MixerContainerView mixerContainerView, sg.d_2<? super WaveformUpdater> continuation) {
        super(continuation);
        this.mixerView = mixerContainerView;
    }

    @Override
    public final sg.d_2<pg.h_2> create(Object obj, sg.d_2<?> continuation) {
        return (sg.d_2<pg.h_2>) (sg.d_2) new WaveformUpdater(this.mixerView, (sg.d_2) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((WaveformUpdater) (Object) create((x_2) scope, (sg.d_2) continuation)).invokeSuspend(pg.h_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        z_2.k(result);
        MixerContainerView mixerContainerView = this.mixerView;
        AudioMixerItem audioMixerItem = mixerContainerView.getMixerContainer().audioItem;
        // With no audio item loaded the view is left as it is; otherwise the waveform is rebuilt
        // from the item and postInvalidate requests a redraw.
        if (audioMixerItem != null) {
            mixerContainerView.loadWaveForm(audioMixerItem);
            mixerContainerView.postInvalidate();
        }
        return pg.h_2.a;
    }
}
