/*
 * Fades audio in from zero and out at the end through one ffmpeg afade chain, reporting progress
 * against totalLenght seconds.
 */
package app.ffmpeg;

import timber.log.Timber;

import com.arthenica.mobileffmpeg.Config;

import java.io.File;

public final class AudioFadeTask extends FfmpegTask {

    public final void fadeAudio(File audioFile, File output, float secondsFadeIn, float secondsFadeOut, float totalLenght) {

        // The fade-out starts at totalLenght minus secondsFadeOut, so a total of 30 with a
        // fade-out of 5 gives st=25 and d=5.
        String cmd = "-i \"" + audioFile.getAbsolutePath() + "\" -af afade=t=in:st=0:d=" + secondsFadeIn + ",afade=t=out:st=" + (totalLenght - secondsFadeOut) + ":d=" + secondsFadeOut + " " +
                "-c:v copy \"" + output.getAbsolutePath() + "\"";
        Timber.d(cmd);
        enableStatistics(totalLenght);
        execute(cmd);
        Config.enableStatisticsCallback(null);
    }
}
