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
}
