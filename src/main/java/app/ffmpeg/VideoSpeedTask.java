/*
 * Declares no members; it uses FfmpegTask's inherited command running and progress reporting.
 */
package app.ffmpeg;

public final class VideoSpeedTask extends FfmpegTask {

}
