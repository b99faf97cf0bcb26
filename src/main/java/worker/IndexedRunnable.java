package worker;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.sheet.AddTextDialog;

/** Work posted on a handler; index 3 keeps the text sheet fully open above the keyboard. */
public final class IndexedRunnable implements Runnable {
    public final int index;
    public final Object target;

    public IndexedRunnable(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public void run() {
        if (index == 3) {
            ((AddTextDialog) target).bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
