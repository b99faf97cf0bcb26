package tasks;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.CanvasBinding;
import app.canvas.CanvasFragment;
import app.canvas.RatioAdapter;

/** Work posted a moment after a tool opens; index 1 shows the canvas tool's chosen ratio. */
public final class DelayedTask implements Runnable {
    public final Object target;
    public final int index;
    public final Object extra;

    public DelayedTask(Object target, int index, Object extra) {
        this.target = target;
        this.index = index;
        this.extra = extra;
    }

    @Override
    public void run() {
        if (index == 1) {
            RecyclerView list = ((CanvasBinding) ((CanvasFragment) target).getBinding()).rvRatio;
            list.scrollToPosition(Math.max(0, ((RatioAdapter) extra).selectedPosition));
        }
    }
}
