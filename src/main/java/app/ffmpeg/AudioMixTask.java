/*
 * Adds no members of its own; it inherits FfmpegTask's command running and progress reporting.
 */
package app.ffmpeg;

public final class AudioMixTask extends FfmpegTask {

}
