/*
 * Fixed audio bitrate choices; bitrate holds bits per second, so B128kbs holds 128000.
 */
package app.media;

public enum AudioBitrate {
    B320kbs(320000),
    B256kbs(256000),
    B192kbs(192000),
    B128kbs(128000),
    B96kbs(96000),
    B32kbs(32000);

    public final int bitrate;

    AudioBitrate(int i) {
        this.bitrate = i;
    }
}
