/*
 * Serializable record of one exported frame image, holding its file path plus two ints, x and y.
 * Its one constructor always sets exists to true and both crop offsets to zero.
 */
package sticker;

import java.io.Serializable;

public final class VideoTextExport implements Serializable {
    /** Core fields */
    public final String url;
    public final boolean exists;

    public final int x;
    public final int y;

    public final int cropLeft;
    public final int cropTop;

    /** Constructor */
    public VideoTextExport(int x,
                           int y,
                           String url) {

        this.url = url;
        this.cropLeft = 0;
        this.cropTop = 0;
        this.x = x;
        this.y = y;

        this.exists = true;
    }

    @Override
    public String toString() {
        return "VideoTextExport(url='" + url + "', isExits=" + exists + ")";
    }

    /** x and y carry the layer's show time, start and end in ms. */
    public int getStartTime() {
        return x;
    }

    public int getEndTime() {
        return y;
    }
}
