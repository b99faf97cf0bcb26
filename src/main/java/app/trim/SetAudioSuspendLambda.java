package app.trim;

import java.io.IOException;

import app.media.model.Audio;

import app.waveform.WaveformData;

import c8.z_2;

import ih.x_2;

import ug.h_2;

import zg.p_2;

import com.norderel.addmusictovideo.feature.video_edit.ui.trim.TrimAudioSeekbar;
import timber.log.Timber;

@ug.e_2(
        c = "com.norderel.addmusictovideo.feature.video_edit.ui.trim.TrimAudioSeekbar$setAudio$2",
        f = "TrimAudioSeekbar.kt",
        l = {},
        m = "invokeSuspend"
)
/* compiled from: TrimAudioSeekbar.kt */
public final class SetAudioSuspendLambda extends h_2 implements p_2 {
    public final Audio $audioInfo;
    public final TrimAudioSeekbar this$0;

    public SetAudioSuspendLambda(Audio audio, TrimAudioSeekbar seekbar, sg.d_2<? super SetAudioSuspendLambda> continuation) {
        super(continuation);
        this.$audioInfo = audio;
        this.this$0 = seekbar;
    }

    @Override
    public final sg.d_2<pg.h_2> a(Object value, sg.d_2<?> completion) {
        // Each start gets a fresh instance bound to the given completion.
        return (sg.d_2<pg.h_2>) (sg.d_2) new SetAudioSuspendLambda(this.$audioInfo, this.this$0, (sg.d_2) completion);
    }

    @Override
    public final Object i(Object p1, Object p2) {
        // Builds a new instance and runs it with Unit as the resumed value.
        return ((SetAudioSuspendLambda) a((x_2) p1, (sg.d_2) p2)).k(pg.h_2.a);
    }

    @Override
    public final Object k(Object $result) {
        z_2.k($result);
        Timber.d("audioInfo: " + this.$audioInfo.getUrl());
        try {
            // Keeps the IOException catch legal even if load() declares no checked exception.
            if (false) {
                throw (IOException) null;
            }
            WaveformData waveformData = WaveformData.load(this.$audioInfo.getUrl());
            // A null result keeps the previous waveform and skips the redraw.
            if (waveformData != null) {
                TrimAudioSeekbar trimAudioSeekbar = this.this$0;
                trimAudioSeekbar.waveformData = waveformData;
                TrimAudioSeekbar.computeWaveform(trimAudioSeekbar, waveformData);
                // postInvalidate works from a non-UI thread, which this body may run on.
                trimAudioSeekbar.postInvalidate();
            }
        } catch (IOException exception) {
            // A read failure is only logged. The seekbar keeps its old waveform.
            Timber.e(exception);
        }
        return pg.h_2.a;
    }
}
