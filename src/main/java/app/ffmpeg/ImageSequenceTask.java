package app.ffmpeg;

/**
 * Adds nothing to FfmpegTask; used as the runner for ImagesToVideoTask.
 */
public final class ImageSequenceTask extends FfmpegTask {


    /** Encodes the frame list into output, lasting info.totalTime. Blocks until ffmpeg is done. */
    public final void createVideoFromImages(app.quaverio.QuaveRioInfo info, java.io.File output) {
        new ImagesToVideoTask(info, output, this, null).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
