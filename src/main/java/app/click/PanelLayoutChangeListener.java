/*
 * Decides on each layout change whether a SlidingPanel must use its compact form. It compares the
 * container's inner size with the space that the main bar, the leading and trailing groups and the
 * edge bar need. A change of the compact flag, and any width change while the panel is not
 * compact, schedule work with post, so that work runs after the current layout pass and not inside
 * it.
 */
package app.click;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.a2_2;
import androidx.appcompat.widget.z1_2;

public final class PanelLayoutChangeListener implements View.OnLayoutChangeListener {
    public final SlidingPanel panel;

    public PanelLayoutChangeListener(SlidingPanel slidingPanel) {
        this.panel = slidingPanel;
    }

    @Override
    public final void onLayoutChange(
            View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        boolean compact;
        SlidingPanel slidingPanel = this.panel;
        View container = slidingPanel.container;
        // Both sizes exclude the container's own padding.
        int width = container.getWidth() - container.getPaddingLeft() - container.getPaddingRight();
        int height = container.getHeight() - container.getPaddingBottom() - container.getPaddingTop();
        View mainBar = slidingPanel.mainBar;
        int mainBarWidth = SlidingPanel.measureWidth(mainBar);
        int horizontalPadding;
        if (mainBar != null) {
            int paddingLeft = mainBar.getPaddingLeft();
            horizontalPadding = mainBar.getPaddingRight() + paddingLeft;
        } else {
            horizontalPadding = 0;
        }
        int mainBarHeight;
        if (mainBar == null) {
            mainBarHeight = 0;
        } else {
            mainBarHeight = mainBar.getHeight();
            ViewGroup.LayoutParams layoutParams = mainBar.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                mainBarHeight += marginLayoutParams.topMargin + marginLayoutParams.bottomMargin;
            }
        }
        int verticalPadding;
        if (mainBar != null) {
            int paddingTop = mainBar.getPaddingTop();
            verticalPadding = mainBar.getPaddingBottom() + paddingTop;
        } else {
            verticalPadding = 0;
        }
        // The main bar height here includes its vertical margins but excludes its vertical
        // padding.
        int mainBarContentHeight = mainBarHeight - verticalPadding;
        // The required width is the larger of two values: the main bar's measured width less its
        // horizontal padding, and the widths of the two groups added together.
        int max = Math.max(mainBarWidth - horizontalPadding, SlidingPanel.measureWidth(slidingPanel.leadingGroup) + SlidingPanel.measureWidth(slidingPanel.trailingGroup));
        View edgeBar = slidingPanel.edgeBar;
        int edgeBarHeight = edgeBar == null ? 0 : edgeBar.getHeight();
        if (edgeBar != null) {
            ViewGroup.LayoutParams layoutParams = edgeBar.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                edgeBarHeight += marginLayoutParams.topMargin + marginLayoutParams.bottomMargin;
            }
        }
        // The full form needs room on both axes, with the edge bar counted twice. Example: width
        // 400, required 350, height 300, edge bar 60, main bar content 100 give 400 > 350 and 300
        // > 220, so compact is false. With height 200 it becomes true.
        if (width > max && height > (edgeBarHeight * 2) + mainBarContentHeight) {
            compact = false;
        } else {
            compact = true;
        }
        // Posts only when the flag changes, so repeated layouts with the same result post nothing.
        if (slidingPanel.compact != compact) {
            slidingPanel.compact = compact;
            view.post(new z1_2(3, slidingPanel));
        }
        // Compares the new and old widths of the view that reported the change, not those of the
        // container.
        boolean widthChanged = right - left != oldRight - oldLeft;
        if (!slidingPanel.compact && widthChanged) {
            view.post(new a2_2(1, slidingPanel));
        }
    }
}
