/*
 * Cuts a section of an audio or video file with ffmpeg, optionally re-encoding the audio at a
 * given bitrate.
 */
package app.ffmpeg;

import timber.log.Timber;
import app.media.AudioBitrate;

import com.arthenica.mobileffmpeg.Config;

import java.io.File;

public final class AudioTrimTask extends FfmpegTask {
    public final void trimAudio(float lenght, float start, File video, File outputFile, AudioBitrate biterateCompress) {

        String bitrateParam = "";
        if (biterateCompress != null) bitrateParam = "-b:a " + biterateCompress.bitrate;

        // lenght goes to -ss and start goes to -to, so start minus lenght is the clip length in
        // seconds used for progress.
        String cmd = "-i \"" + video.getAbsolutePath() + "\" -ss " + lenght + " -to " + start + " " + bitrateParam + " \"" + outputFile.getAbsolutePath() + "\"";

        Timber.d(cmd);
        enableStatistics(start - lenght);
        execute(cmd);
        Config.enableStatisticsCallback(null);
    }
}
