/*
 * File extensions including the leading dot, so MP4 holds .mp4.
 */
package app.media;

public enum MediaFileExtension {

    MP3(".mp3"),
    M4A(".m4a"),
    AAC(".aac"),
    MP4(".mp4"),
    WAV(".wav"),
    PNG(".png");

    public final String extension;

    MediaFileExtension(String extension) {
        this.extension = extension;
    }
}
