package app.ffmpeg;

import logging.AppLogger;

import com.arthenica.mobileffmpeg.Config;

import java.io.File;

/**
 * Fades audio in from zero and out before totalLenght.
 */
public final class AudioFadeTask extends FfmpegTask {

    public final void fadeAudio(File audioFile, File output, float secondsFadeIn, float secondsFadeOut, float totalLenght) {

        String cmd = "-i \"" + audioFile.getAbsolutePath() + "\" -af afade=t=in:st=0:d=" + secondsFadeIn + ",afade=t=out:st=" + (totalLenght - secondsFadeOut) + ":d=" + secondsFadeOut + " " +
                "-c:v copy \"" + output.getAbsolutePath() + "\"";
        AppLogger.INSTANCE.log(cmd);
        enableStatistics(totalLenght);
        execute(cmd);
        Config.enableStatisticsCallback(null);
    }
}
