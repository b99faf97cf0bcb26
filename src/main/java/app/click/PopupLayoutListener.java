/*
 * Repositions the PopupWindow held in playerView's F0 after the observed view changes size,
 * anchoring it to that view.
 */
package app.click;

import android.view.View;
import android.widget.PopupWindow;

public final class PopupLayoutListener implements View.OnLayoutChangeListener {
    public final com.google.android.exoplayer2.ui.e_2 playerView;

    public PopupLayoutListener(com.google.android.exoplayer2.ui.e_2 playerView) {
        this.playerView = playerView;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        com.google.android.exoplayer2.ui.e_2 this_ = this.playerView;
        int w = right - left;
        int h = bottom - top;
        int oldw = oldRight - oldLeft;
        int oldh = oldBottom - oldTop;
        // A move with unchanged size does nothing. With getWidth() 1080, popup width 400 and H0
        // 24, x is 656 and y is minus the popup height minus 24. The -1 sizes keep the popup's
        // dimensions.
        if (w != oldw || h != oldh) {
            PopupWindow popupWindow = this_.F0;
            if (popupWindow.isShowing()) {
                this_.q();
                int x = (this_.getWidth() - popupWindow.getWidth()) - this_.H0;
                int y = -popupWindow.getHeight() - this_.H0;
                popupWindow.update(view, x, y, -1, -1);
            }
        }
    }
}
