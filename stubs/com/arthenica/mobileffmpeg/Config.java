// Stand-in for mobile-ffmpeg's Config (not served): runs Debian's ffmpeg program (the "ffmpeg" on
// PATH) for FFmpeg.execute, passes every output line to the log callback and each "time=" progress
// line as Statistics to the statistics callback.
package com.arthenica.mobileffmpeg;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.LongConsumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Config {
    public static final int RETURN_CODE_SUCCESS = 0;
    public static final int RETURN_CODE_CANCEL = 255;

    private static final Pattern TIME = Pattern.compile("time=(-?)(\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");

    private static volatile StatisticsCallback statisticsCallback;
    private static volatile LogCallback logCallback;
    private static final List<Process> running = new ArrayList<>();
    private static volatile boolean cancelled;
    private static volatile int lastReturnCode;

    public static void enableStatisticsCallback(StatisticsCallback callback) {
        statisticsCallback = callback;
    }

    public static void enableLogCallback(LogCallback callback) {
        logCallback = callback;
    }

    public static int getLastReturnCode() {
        return lastReturnCode;
    }

    static void cancel() {
        cancelled = true;
        synchronized (running) {
            for (Process process : running) {
                process.destroy();
            }
        }
    }

    /** Stand-in only (Jni.FFmpegCmd uses it): runs ffmpeg; onTimeMs (may be null) hears each progress time in ms. */
    public static int run(String[] arguments, LongConsumer onTimeMs) {
        List<String> command = new ArrayList<>(Arrays.asList("ffmpeg", "-nostdin", "-hide_banner"));
        command.addAll(Arrays.asList(arguments));
        cancelled = false;
        Process process;
        try {
            process = new ProcessBuilder(command).redirectErrorStream(true).start();
        } catch (IOException e) {
            log("ffmpeg could not be started: " + e.getMessage());
            return lastReturnCode = 1;
        }
        synchronized (running) {
            running.add(process);
        }
        try (Reader reader = new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8)) {
            StringBuilder line = new StringBuilder();
            int c;
            // ffmpeg ends its progress lines with '\r' and the rest with '\n'
            while ((c = reader.read()) != -1) {
                if (c == '\n' || c == '\r') {
                    if (line.length() > 0) {
                        onLine(line.toString(), onTimeMs);
                        line.setLength(0);
                    }
                } else {
                    line.append((char) c);
                }
            }
            if (line.length() > 0) {
                onLine(line.toString(), onTimeMs);
            }
            int code = process.waitFor();
            lastReturnCode = cancelled ? RETURN_CODE_CANCEL : code;
        } catch (IOException | InterruptedException e) {
            process.destroy();
            lastReturnCode = RETURN_CODE_CANCEL;
        } finally {
            synchronized (running) {
                running.remove(process);
            }
        }
        return lastReturnCode;
    }

    private static void onLine(String line, LongConsumer onTimeMs) {
        log(line);
        Matcher m = TIME.matcher(line);
        if (!m.find() || !m.group(1).isEmpty()) {
            return;
        }
        long timeMs = Long.parseLong(m.group(2)) * 3600000L + Long.parseLong(m.group(3)) * 60000L
                + Math.round(Double.parseDouble(m.group(4)) * 1000);
        StatisticsCallback callback = statisticsCallback;
        if (callback != null) {
            // Only the time is passed on; mobile-ffmpeg's Statistics also reports frame number,
            // fps, quality, size, bitrate and speed.
            callback.apply(new Statistics((int) timeMs));
        }
        if (onTimeMs != null) {
            onTimeMs.accept(timeMs);
        }
    }

    /**
     * With no log callback set, the line is dropped here, whereas mobile-ffmpeg prints it to
     * logcat.
     */
    private static void log(String text) {
        LogCallback callback = logCallback;
        if (callback != null) {
            callback.apply(new LogMessage(text));
        }
    }
}
