package convertdialog;

import android.content.Context;

import app.media.model.Audio;

import com.norderel.addmusictovideo.App;
import com.norderel.addmusictovideo.feature.convertfile.ConvertViewModel;

import app.ffmpeg.VideoCopyTask;

import app.media.AppDirs;
import app.media.FileUtils;
import app.media.MediaFileExtension;

import ih.x_2;

import java.io.File;

import sg.d_2;

import ug.e_2;
import ug.h_2;

import zg.p_2;

/* compiled from: ConvertViewModel.kt */

@e_2(c = "com.norderel.addmusictovideo.feature.convertfile.ConvertViewModel$convertAudio$1",
        f = "ConvertViewModel.kt", l = {}, m = "invokeSuspend")
public final class ConvertAudioCoroutine extends h_2 implements p_2 {

    public final ConvertViewModel viewModel;

    public ConvertAudioCoroutine(ConvertViewModel convertViewModel, d_2<? super ConvertAudioCoroutine> continuation) {
        super(continuation);
        this.viewModel = convertViewModel;
    }

    @Override
    public final d_2<pg.h_2> a(Object obj, d_2<?> continuation) {
        // Each start builds a fresh instance, so runs share nothing but the view model.
        return (d_2<pg.h_2>) (d_2) new ConvertAudioCoroutine(viewModel, (d_2) continuation);
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        return ((ConvertAudioCoroutine) (Object) a((x_2) obj, (d_2) obj2)).k(pg.h_2.a);
    }

    @Override
    public final Object k(Object obj) {
        c8.z_2.k(obj);
        App app = App.app;
        Context appContext = App.Instance.getAppContext();

        String fileName = FileUtils.createFileName(MediaFileExtension.MP3);

        File outputFile = FileUtils.createFile(appContext, fileName, ".mp3", AppDirs.INTERNAL_FILE);

        ConvertViewModel convertViewModel = viewModel;

        // Duration goes from milliseconds to seconds, e.g. 95500 gives 95.5f.
        float durationSeconds = (float) convertViewModel.audio.duration / 1000.0f;
        VideoCopyTask videoCopyTask = convertViewModel.convertInfo;
        videoCopyTask.copyVideo(new File(convertViewModel.audio.url), outputFile, durationSeconds);

        VideoCopyTask videoCopyTask2 = viewModel.convertInfo;

        // executionId is read right after copyVideo returns. Only 0 counts as success.
        long returnCode = videoCopyTask2.executionId;

        if (returnCode == 0) {
            String absolutePath = outputFile.getAbsolutePath();
            String name = outputFile.getName();

            Audio audio = viewModel.audio;
            // The converted entry is copied from the source audio, with its path and name pointing
            // at the new file.
            Audio convertedAudio = Audio.copy(audio, absolutePath, name, 0, false, null, null, 16371);

            String message = null;
            VideoCopyTask videoCopyTask3 = null;
            ConvertViewModel.logConvertEvent(convertViewModel, message, videoCopyTask3, convertedAudio, 3);
        } else {
            String method = "convertAudio";
            // On failure no audio is passed. The method name and the task go along instead.
            ConvertViewModel.logConvertEvent(convertViewModel, method, videoCopyTask2, null, 4);
        }
        return pg.h_2.a;
    }
}
