/*
 * Adds no members of its own; it inherits FfmpegTask's execute and progress members.
 */
package app.ffmpeg;

public final class GifTask extends FfmpegTask {

}
