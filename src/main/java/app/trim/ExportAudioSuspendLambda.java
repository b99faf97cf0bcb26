package app.trim;

import app.media.MediaStoreUtils;
import app.media.model.Audio;

import c8.z_2;

import com.norderel.addmusictovideo.App;
import com.norderel.addmusictovideo.feature.video_edit.ui.trim.TrimAudioViewModel;

import ih.x_2;

import java.io.File;

import ug.h_2;

import zg.p_2;

@ug.e_2(
        c = "com.norderel.addmusictovideo.feature.video_edit.ui.trim.TrimAudioViewModel$export$1",
        f = "TrimAudioViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
/* compiled from: TrimAudioViewModel.kt */
public final class ExportAudioSuspendLambda extends h_2 implements p_2 {
    public final TrimAudioViewModel this$0;

    public ExportAudioSuspendLambda(TrimAudioViewModel trimAudioViewModel, sg.d_2<? super ExportAudioSuspendLambda> continuation) {
        super(continuation);
        this.this$0 = trimAudioViewModel;
    }

    @Override
    public final sg.d_2<pg.h_2> a(Object value, sg.d_2<?> completion) {
        return (sg.d_2<pg.h_2>) (sg.d_2) new ExportAudioSuspendLambda(this.this$0, (sg.d_2) completion);
    }

    @Override
    public final Object i(Object p1, Object p2) {
        return ((ExportAudioSuspendLambda) a((x_2) p1, (sg.d_2) p2)).k(pg.h_2.a);
    }

    @Override
    public final Object k(Object $result) {
        float endInSeconds;
        z_2.k($result);
        // isPlaying stays true while the export runs. Every path below resets it to false.
        this.this$0.isPlaying = true;
        this.this$0.getPlayerWrapper().pause();
        // Positions are milliseconds. For example, 1500 becomes 1.5 seconds.
        float startInSeconds = this.this$0.currentPosition / 1000.0f;
        endInSeconds = this.this$0.endValue / 1000.0f;
        App app = (App) this.this$0.getApplication();
        String outputAudioFilePath = String.valueOf(System.currentTimeMillis()) + "." + yg.a_2.C(new File(this.this$0.audioItem.getUrl()));
        // This is the audio_dir directory under the app files dir, not the output file itself.
        final File outputAudioFile = new File(app.getFilesDir(), "audio_dir");
        if (!outputAudioFile.exists()) {
            outputAudioFile.mkdirs();
        }
        File outputAudioFile2 = new File(outputAudioFile, outputAudioFilePath);
        // A leftover file with the same name is removed before trimming writes it.
        if (outputAudioFile2.exists()) {
            outputAudioFile2.delete();
        }
        this.this$0.repository.trimAudio(startInSeconds, endInSeconds, new File(this.this$0.audioItem.getUrl()), outputAudioFile2, null);
        // Only executionId 0 counts as success. Any other value ends in isLoadingState true.
        if (this.this$0.repository.executionId == 0) {
            long durationInMilliseconds = MediaStoreUtils.getAudioDurationMs(outputAudioFile2.getAbsolutePath());
            // A zero or negative duration read back also counts as failure.
            if (durationInMilliseconds > 0) {
                this.this$0.isPlaying = false;
                // The duration is narrowed to int.
                this.this$0.audioItemLiveData.k(Audio.copy$default(this.this$0.audioItem, outputAudioFile2.getAbsolutePath(), null, (int) durationInMilliseconds, false, null, null, 16363));
            } else {
                this.this$0.isPlaying = false;
                this.this$0.isLoadingState.k(Boolean.TRUE);
            }
        } else {
            this.this$0.isPlaying = false;
            this.this$0.isLoadingState.k(Boolean.TRUE);
        }
        return pg.h_2.a;
    }
}
