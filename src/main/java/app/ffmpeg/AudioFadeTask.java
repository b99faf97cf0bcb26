package app.ffmpeg;

import logging.AppLogger;

import com.arthenica.mobileffmpeg.Config;

import java.io.File;

/**
 * Fades audio in from zero and out before totalLenght.
 */
public final class AudioFadeTask extends FfmpegTask {

    public final void fadeAudio(File audioFile, File output, float secondsFadeIn, float secondsFadeOut, float totalLenght) {

        // The fade-out start drops the fraction of secondsFadeOut: 30 and 2.5 start it at 28.0,
        // ending at 30.5.
        String cmd = "-i \"" + audioFile.getAbsolutePath() + "\" -af afade=t=in:st=0:d=" + secondsFadeIn + ",afade=t=out:st=" + (totalLenght - ((long) secondsFadeOut)) + ":d=" + secondsFadeOut + " " +
                "-c:v copy \"" + output.getAbsolutePath() + "\"";
        AppLogger.INSTANCE.log(cmd);
        enableStatistics(totalLenght);
        execute(cmd);
        Config.enableStatisticsCallback(null);
    }
}
