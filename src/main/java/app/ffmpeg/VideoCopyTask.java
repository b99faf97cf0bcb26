/*
 * Runs one ffmpeg command that copies the input's video stream into outputPath, measures progress
 * against lenght seconds, and then clears the shared statistics callback.
 */
package app.ffmpeg;

import timber.log.Timber;

import com.arthenica.mobileffmpeg.Config;

import java.io.File;

public final class VideoCopyTask extends FfmpegTask {

    public final void copyVideo(File video, File outputPath, float lenght) {

        String cmd = "-i \"" + video.getAbsolutePath() + "\" -c:v copy \"" + outputPath.getAbsolutePath() + "\"";

        Timber.d(cmd);
        enableStatistics(lenght);
        execute(cmd);
        Config.enableStatisticsCallback(null);
    }
}
