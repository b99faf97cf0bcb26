/*
 * Subclasses Shadow only so its private constructor makes INSTANCE the single zero-radius,
 * zero-offset, transparent shadow; shadowStyles is a shared, mutable list of four shadows with
 * that instance first.
 */
package textedit;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.Arrays;

/** The shadows the font page offers; INSTANCE is no shadow. */
public final class PageType extends PageData.Shadow {
    public static final PageType INSTANCE = new PageType(0f, 0f, 0f, Color.TRANSPARENT);

    public static final ArrayList<PageData.Shadow> shadowStyles = new ArrayList<>(Arrays.asList(
            INSTANCE,
            new PageData.Shadow(4f, 2f, 2f, Color.BLACK),
            new PageData.Shadow(8f, 0f, 0f, Color.BLACK),
            new PageData.Shadow(6f, 3f, 3f, Color.GRAY)));

    private PageType(float radius, float dx, float dy, int color) {
        super(radius, dx, dy, color);
    }
}
