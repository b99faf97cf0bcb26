/*
 * Adds no members of its own; it inherits FfmpegTask's execution and progress reporting.
 */
package app.ffmpeg;

public final class ExtractAudioTask extends FfmpegTask {

}
