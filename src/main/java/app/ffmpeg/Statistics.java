package app.ffmpeg;

/**
 * Pairs an expected run length with the task being measured.
 */
public final class Statistics {
    public final float duration;
    public final FfmpegTask task;

    public Statistics(float duration, FfmpegTask task) {
        this.duration = duration;
        this.task = task;
    }
}
