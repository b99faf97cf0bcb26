package app.ffmpeg;

/**
 * Adds nothing to FfmpegTask; used as the runner for ImagesToVideoTask.
 */
public final class ImageSequenceTask extends FfmpegTask {

}
