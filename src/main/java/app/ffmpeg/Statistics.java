package app.ffmpeg;

import com.arthenica.mobileffmpeg.StatisticsCallback;

/**
 * Pairs an expected run length with the task being measured, and turns FFmpeg's statistics into
 * the task's progress.
 */
public final class Statistics implements StatisticsCallback {
    public final float duration;
    public final FfmpegTask task;

    public Statistics(float duration, FfmpegTask task) {
        this.duration = duration;
        this.task = task;
    }

    /**
     * Statistics time is in milliseconds and duration in seconds, so 15000 ms of a 30 s job posts
     * 50. Ratios of 1 or more are dropped, so this never posts 100.
     */
    @Override
    public final void apply(com.arthenica.mobileffmpeg.Statistics statistics) {
        float done = statistics.getTime() / (1000 * duration);
        if (done < 1) {
            task.progress.postValue(Math.round(done * 100));
        }
    }
}
