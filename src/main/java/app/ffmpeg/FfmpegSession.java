/*
 * Holds one static, mutable command string shared across the whole process.
 */
package app.ffmpeg;

public final class FfmpegSession {
    public static String lastCommand = "";
}
