package app.ffmpeg;

import androidx.lifecycle.MutableLiveData;

import com.arthenica.mobileffmpeg.Config;

import java.util.ArrayList;
import com.arthenica.mobileffmpeg.FFmpeg;

/**
 * Subclasses build a command string, set statistics, then call execute.
 */
public abstract class FfmpegTask {
    public int executionId;
    public final MutableLiveData<Integer> progress;

    public String lastCommand = "";

    /** The editor's tool dialogs read progress under this name. */
    public final MutableLiveData<Integer> downloadProgress;

    public FfmpegTask() {
        progress = new MutableLiveData<>();
        downloadProgress = progress;
    }

    public final void enableStatistics(float time) {
        // The statistics callback is one shared static slot, so only one task's statistics are held at a time.
        Config.enableStatisticsCallback(new Statistics(time, this));
    }

    // Splits the command into arguments on spaces, keeping quoted parts together
    public final void execute(String command) {
        lastCommand = command;
        ArrayList<String> arguments = new ArrayList<>();
        StringBuilder current = new StringBuilder();
        boolean inSingleQuote = false;
        boolean inDoubleQuote = false;
        for (int i = 0; i < command.length(); i++) {
            // A quote preceded by a backslash is kept as a literal character; the backslash stays
            // in the argument too.
            Character previous = i > 0 ? command.charAt(i - 1) : null;
            char c = command.charAt(i);
            // Spaces outside quotes end an argument; runs of spaces produce no empty arguments.
            if (c == ' ') {
                if (!inSingleQuote && !inDoubleQuote) {
                    if (current.length() > 0) {
                        arguments.add(current.toString());
                        current = new StringBuilder();
                    }
                } else {
                    current.append(c);
                }
            } else if (c == '\'' && (previous == null || previous != '\\')) {
                if (inSingleQuote) {
                    inSingleQuote = false;
                } else if (inDoubleQuote) {
                    current.append(c);
                } else {
                    inSingleQuote = true;
                }
            } else if (c == '"' && (previous == null || previous != '\\')) {
                if (inDoubleQuote) {
                    inDoubleQuote = false;
                } else if (inSingleQuote) {
                    current.append(c);
                } else {
                    inDoubleQuote = true;
                }
            } else {
                current.append(c);
            }
        }
        // Flushes the last argument, even when a quote was left open.
        if (current.length() > 0) {
            arguments.add(current.toString());
        }
        // The return code of FFmpeg.execute is kept in executionId.
        executionId = FFmpeg.execute(arguments.toArray(new String[0]));
    }

    /** Runs the arguments as given, each one whole, so a path in them needs no quoting. */
    public final void execute(String[] arguments) {
        lastCommand = String.join(" ", arguments);
        executionId = FFmpeg.execute(arguments);
    }

    /** The return code of the last execute: 0 success, 255 cancelled. */
    public final int getResultCode() {
        return executionId;
    }

    public final int getReturnCode() {
        return executionId;
    }

}
