package animate;

import java.util.ArrayList;

/**
 * The list references are final, so callers change their contents, and index is not checked
 * against their sizes.
 */
public final class AnimateState {
    public int index;

    public final int version = 1;
    public final ArrayList<AnimateImage> images = new ArrayList<>();
    public final ArrayList<String> labels = new ArrayList<>();

    /** The frames written so far. */
    public final ArrayList<AnimateImage> getFrames() {
        return images;
    }

    /** The frame paths in playback order, frames held longer appearing several times. */
    public final ArrayList<String> getPaths() {
        return labels;
    }

    /** The number of frames a full render writes. */
    public final int getTotal() {
        return app.media.EditorState.totalDuration;
    }

    /** The share of frames written, in percent. */
    public final int getPercent() {
        return index;
    }

    public final void setPercent(int percent) {
        index = percent;
    }
}
