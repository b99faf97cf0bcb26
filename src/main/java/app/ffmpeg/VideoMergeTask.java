/*
 * Joins several videos into one file with ffmpeg. With sameType set, it writes a concat list and
 * stream-copies; otherwise it decodes every input through a concat filter graph. Both paths report
 * progress against length milliseconds and clear the shared statistics callback when they finish.
 */
package app.ffmpeg;

import android.content.Context;

import timber.log.Timber;

import com.arthenica.mobileffmpeg.Config;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.util.List;
import java.util.Locale;

public final class VideoMergeTask extends FfmpegTask {
    public final Context context;

    public VideoMergeTask(Context context) {
        this.context = context;
    }

    public final void mergeVideos(List<? extends File> videos, File output, int length, boolean sameType) {
        try {
            Timber.d(output.getAbsolutePath());
            if (sameType) {

                File file = new File(context.getFilesDir(), "audio_dir");
                if (!file.exists()) {
                    file.mkdirs();
                }

                File txt = new File(file, "mergeVideos.txt");
                // Deleting and then recreating the file lets the append-mode writer start from an
                // empty list.
                if (txt.exists()) txt.delete();

                txt.createNewFile();
                BufferedWriter os = new BufferedWriter(new FileWriter(txt, true));

                for (File i : videos) {
                    // Apostrophes are closed, escaped and reopened, so /v/it's.mp4 is written as
                    // file '/v/it'\''s.mp4'.
                    os.append("file '" + String.format(Locale.US, "%s", i.getAbsolutePath().replace("'", "'\\''")) + "'");
                    os.newLine();
                }
                os.close();

                // -safe 0 lets the list hold absolute paths, and -c copy stream-copies without
                // re-encoding.
                String cmd = "-f concat -safe 0 -i '" + txt.getAbsolutePath() + "' -c copy " + quotePath(output.getAbsolutePath());
                Timber.d("mergeVideosSameCodec: " + cmd);
                enableStatistics(((float) length) / 1000);
                execute(cmd);
                Config.enableStatisticsCallback(null);

            } else {

                String p1 = "";
                String p2 = "\"";

                int count = 0;
                for (File i : videos) {
                    p1 += "-i " + quotePath(i.getAbsolutePath()) + " ";
                    // For two inputs the graph is [0:v:0][0:a:0][1:v:0][1:a:0]concat=n=2:v=1:a=1,
                    // so every input needs both a video stream and an audio stream.
                    p2 += "[" + count + ":v:0][" + count + ":a:0]";
                    count++;
                }
                p1 += "-filter_complex " + p2 + "concat=n=" + videos.size() + ":v=1:a=1[outv][outa]\"";
                p1 += " -map \"[outv]\" -map \"[outa]\" " + quotePath(output.getAbsolutePath());

                Timber.d("mergeDifferentCodecs: " + p1);
                enableStatistics(((float) length) / 1000);
                execute(p1);
                Config.enableStatisticsCallback(null);
            }
        } catch (Throwable throwable) {
            // sneakyThrow rethrows I/O errors unchecked, keeping their original type without a
            // throws clause.
            throw sneakyThrow(throwable);
        }
    }

    // Wraps a path in single quotes, or in double quotes when it holds an apostrophe
    private static String quotePath(String path) {
        // /v/it's.mp4 becomes "/v/it's.mp4", and execute keeps the apostrophe because it sits
        // inside double quotes.
        return path.indexOf('\'') >= 0 ? "\"" + path + "\"" : "'" + path + "'";
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
