package textedit;

import android.graphics.Canvas;
import android.graphics.Matrix;

/**
 * One item drawn over the preview (a text or a sticker): drawn through its own matrix, shown
 * between its start and end time in ms.
 */
public abstract class EditItem {
    public final Matrix matrix = new Matrix();
    public boolean flipped = false;

    public abstract void draw(Canvas canvas);

    public abstract int getWidth();

    public abstract int getHeight();

    public int getStartTime() {
        return 0;
    }

    public int getEndTime() {
        return Integer.MAX_VALUE;
    }
}
