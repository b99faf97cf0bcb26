/*
 * Encodes the frames listed in a concat file into an H.264 video at 10 fps, blocking until ffmpeg
 * returns. invokeSuspend builds the command and runs it through the ImageSequenceTask it holds, so
 * that task's progress is updated. It then clears the shared statistics callback. The list file is
 * named here but not written, so its entries must be in place before this runs.
 */
package app.ffmpeg;

import com.arthenica.mobileffmpeg.Config;
import com.norderel.addmusictovideo.App;

import java.io.File;

import app.quaverio.QuaveRioInfo;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;

@DebugMetadata(c = "com.norderel.addmusictovideo.ffmpeg.CompressImagesToVideoExecutor$compressQuaveRio$2", f = "CompressImagesToVideoExecutor.kt", l = {}, m = "invokeSuspend")
public final class ImagesToVideoTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final QuaveRioInfo video;
    public final File outputFile;
    public final ImageSequenceTask task;

    public ImagesToVideoTask(QuaveRioInfo video, File outputFile, ImageSequenceTask task, Continuation<? super ImagesToVideoTask> continuation) {
        super(2, (Continuation) continuation);
        this.video = video;
        this.outputFile = outputFile;
        this.task = task;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation) new ImagesToVideoTask(this.video, this.outputFile, this.task, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ImagesToVideoTask) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if obj is a failed Result; createVideoFromImages passes Unit, so execution
        // continues.
        ResultKt.throwOnFailure(obj);
        // totalTime is in milliseconds, so 12500 becomes 12.5 seconds, used both for -t and for
        // the progress duration.
        float duration = ((float) this.video.totalTime) / 1000.0f;
        StringBuilder sb = new StringBuilder();
        sb.append("-y ");
        // The -r before the input sets the input frame rate; the second -r sets the output rate.
        sb.append("-r 10 ");
        sb.append("-f concat -safe 0 -i ");
        App app = App.app;
        File file = new File(App.Instance.getAppContext().getFilesDir(), "audio_dir");
        if (!file.exists()) {
            file.mkdirs();
        }
        sb.append(new File(file, "txt_images_to_video.txt").getAbsolutePath());
        sb.append(" -strict experimental -r 10 -t ");
        sb.append(duration);
        sb.append(" -c:v libx264 -preset ultrafast -pix_fmt yuv420p -ac 2 ");
        // Quotes the output path so execute keeps it as one argument even when it contains spaces.
        sb.append('\"' + this.outputFile.getAbsolutePath() + '\"');
        String sb2 = sb.toString();
        this.task.enableStatistics(duration);
        this.task.execute(sb2);
        Config.enableStatisticsCallback(null);
        return Unit.INSTANCE;
    }
}
