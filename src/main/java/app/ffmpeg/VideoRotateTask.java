/*
 * Adds no members of its own; it inherits FfmpegTask's execution and progress members.
 */
package app.ffmpeg;

public final class VideoRotateTask extends FfmpegTask {

}
