/*
 * Scrolls one of the canvas tool's two lists to its adapter's selected row when run, choosing the
 * list by index; any index other than 1 or 5 makes run do nothing.
 */
package actions;

import app.binding.CanvasBinding;
import app.canvas.CanvasFragment;
import app.canvas.RatioAdapter;

import com.norderel.addmusictovideo.feature.image_to_video.canvas.BackgroundAdapter;

/**
 * Work posted a moment after a tool opens; index 1 shows the canvas tool's chosen ratio, index 5
 * its chosen background.
 */
public final class DelayedAction implements Runnable {
    public final Object target;
    public final int index;
    public final Object extra;

    public DelayedAction(Object target, int index, Object extra) {
        this.target = target;
        this.index = index;
        this.extra = extra;
    }

    @Override
    public void run() {
        // Math.max turns a negative position such as -1 into row 0; target must be a
        // CanvasFragment and extra the matching adapter, or the casts throw ClassCastException.
        if (index == 1) {
            ((CanvasBinding) ((CanvasFragment) target).getBinding()).rvRatio.scrollToPosition(Math.max(0, ((RatioAdapter) extra).selectedPosition));
        }
        if (index == 5) {
            ((CanvasBinding) ((CanvasFragment) target).getBinding()).rvBackground.scrollToPosition(Math.max(0, ((BackgroundAdapter) extra).getCurrentPos()));
        }
    }
}
