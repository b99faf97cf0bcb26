package app.ffmpeg;

import com.arthenica.mobileffmpeg.Config;
import com.norderel.addmusictovideo.App;

import java.io.File;

import app.quaverio.QuaveRioInfo;

@ug.e_2(c = "com.norderel.addmusictovideo.ffmpeg.CompressImagesToVideoExecutor$compressQuaveRio$2", f = "CompressImagesToVideoExecutor.kt", l = {}, m = "invokeSuspend")
public final class ImagesToVideoTask extends ug.h_2 implements zg.p_2 {
    public final QuaveRioInfo video;
    public final File outputFile;
    public final ImageSequenceTask task;

    public ImagesToVideoTask(QuaveRioInfo video, File outputFile, ImageSequenceTask task, sg.d_2<? super ImagesToVideoTask> continuation) {
        super(continuation);
        this.video = video;
        this.outputFile = outputFile;
        this.task = task;
    }

    @Override
    public final sg.d_2<pg.h_2> a(Object obj, sg.d_2<?> continuation) {
        return (sg.d_2) new ImagesToVideoTask(this.video, this.outputFile, this.task, (sg.d_2) continuation);
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        return ((ImagesToVideoTask) (Object) a(obj, (sg.d_2) obj2)).k(pg.h_2.a);
    }

    @Override
    public final Object k(Object obj) {
        c8.z_2.k(obj);
        // totalTime is divided by 1000 for ffmpeg's -t and for progress, e.g. 12500 becomes 12.5.
        float duration = ((float) this.video.totalTime) / 1000.0f;
        StringBuilder sb = new StringBuilder();
        sb.append("-y ");
        // Placed before -i, this rate applies to the input list; the second -r sets the output
        // rate.
        sb.append("-r 10 ");
        sb.append("-f concat -safe 0 -i ");
        App app = App.app;
        // The concat list is read from this path, not written here; mkdirs only ensures the folder
        // exists.
        File file = new File(App.Instance.getAppContext().getFilesDir(), "audio_dir");
        if (!file.exists()) {
            file.mkdirs();
        }
        sb.append(new File(file, "txt_images_to_video.txt").getAbsolutePath());
        sb.append(" -strict experimental -r 10 -t ");
        sb.append(duration);
        sb.append(" -c:v libx264 -preset ultrafast -pix_fmt yuv420p -ac 2 ");
        // Quoting keeps an output path with spaces as one argument when execute splits the
        // command.
        sb.append('\"' + this.outputFile.getAbsolutePath() + '\"');
        String sb2 = sb.toString();
        // Statistics must be set before execute so the run is measured against this duration.
        this.task.enableStatistics(duration);
        this.task.execute(sb2);
        // Clears the shared statistics after execute returns so a later task cannot report against
        // them.
        Config.enableStatisticsCallback(null);
        return pg.h_2.a;
    }
}
