package app.audio.waveform;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.c0_2;

import app.media.MediaStoreUtils;

import app.media.model.Audio;

import app.preview.AudioMixerItem;

import app.ffmpeg.AudioFadeTask;

import c8.z_2;

import com.norderel.addmusictovideo.feature.video_edit.ui.fade.AudioFadeViewModel;

import ah.i_2;

import ih.x_2;

import java.io.File;

import ug.h_2;

import zg.p_2;

@ug.e_2(
        c = "com.norderel.addmusictovideo.feature.video_edit.ui.fade.AudioFadeViewModel$export$1",
        f = "AudioFadeViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class AudioFadeExportCoroutine extends h_2 implements p_2 {
    public final AudioFadeViewModel viewModel;

    public AudioFadeExportCoroutine(AudioFadeViewModel audioFadeViewModel, sg.d_2<? super AudioFadeExportCoroutine> continuation) {
        super(continuation);
        this.viewModel = audioFadeViewModel;
    }

    @Override
    public final sg.d_2<pg.h_2> a(Object obj, sg.d_2<?> continuation) {
        return (sg.d_2<pg.h_2>) (sg.d_2) new AudioFadeExportCoroutine(this.viewModel, (sg.d_2) continuation);
    }

    @Override
    public final Object i(Object coroutineScope, Object continuation) {
        return ((AudioFadeExportCoroutine) (Object) a((x_2) coroutineScope, (sg.d_2) continuation)).k(pg.h_2.a);
    }

    @Override
    public final Object k(Object obj) {
        z_2.k(obj);
        AudioFadeViewModel audioFadeViewModel = this.viewModel;
        // isFading stays true for the whole run, and every exit branch clears it before a result
        // is published.
        audioFadeViewModel.isFading = true;
        audioFadeViewModel.playerWrapper.pause();
        Context context = audioFadeViewModel.e();
        long currentTimeMillis = System.currentTimeMillis();
        String str = viewModel.getAudioMixerItem().originalAudio.url;
        String name = yg.a_2.C(new File(str));
        // The millisecond prefix stops two exports of the same source from taking the same file
        // name unless they start in the same millisecond.
        StringBuilder sb = new StringBuilder();
        sb.append(currentTimeMillis);
        sb.append('.');
        sb.append(name);
        String name2 = sb.toString();
        i_2.f(name2, "name");
        File file = new File(context.getFilesDir(), "audio_dir");
        if (!file.exists()) {
            file.mkdirs();
        }
        File file2 = new File(file, name2);
        // A stale file with the same name is removed before the task writes to it.
        if (file2.exists()) {
            file2.delete();
        }
        String str2 = viewModel.getAudioMixerItem().originalAudio.url;
        File file3 = new File(str2);
        AudioFadeTask repository = viewModel.repository;
        LiveData<Float> liveData = viewModel.fadeInState;
        // Both fade values must be non-null here and again when the copy is built below.
        Float fadeIn = liveData.getValue();
        i_2.c(fadeIn);
        float floatValue = fadeIn.floatValue();
        LiveData<Float> liveData2 = viewModel.fadeOutState;
        Float fadeOut = liveData2.getValue();
        i_2.c(fadeOut);
        // The duration is passed in seconds, so 95500 becomes 95.5f.
        repository.fadeAudio(file3, file2, floatValue, fadeOut.floatValue(), ((float) viewModel.getAudioMixerItem().originalAudio.duration) / 1000.0f);
        int i = viewModel.repository.executionId;
        c0_2<Boolean> boolState = viewModel.boolState;
        // An executionId of 0 counts as success. Any other value publishes true on boolState.
        if (i == 0) {
            long audioDurationMs = MediaStoreUtils.getAudioDurationMs(file2.getAbsolutePath());
            // A measured length of 0 or less also counts as failure. The length is narrowed to int
            // for the Audio copy.
            if (audioDurationMs > 0) {
                Audio copy = Audio.copy(viewModel.getAudioMixerItem().audio, file2.getAbsolutePath(), null, (int) audioDurationMs, false, null, null, 16363);
                AudioMixerItem item = viewModel.getAudioMixerItem();
                Float fadeInValue = liveData.getValue();
                i_2.c(fadeInValue);
                Float fadeOutValue = liveData2.getValue();
                i_2.c(fadeOutValue);
                AudioMixerItem copy2 = AudioMixerItem.copy(item, copy, 0, 0, fadeInValue.floatValue(), fadeOutValue.floatValue(), 0, 3709);
                viewModel.isFading = false;
                viewModel.audioMixerItemState.k(copy2);
            } else {
                viewModel.isFading = false;
                boolState.k(true);
            }
        } else {
            viewModel.isFading = false;
            boolState.k(true);
        }
        return pg.h_2.a;
    }
}
