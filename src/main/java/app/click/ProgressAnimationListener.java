/*
 * Forwards each Float value from a ValueAnimator to SlidingPanel.setAnimationProgress, so the
 * animator drives the panel's progress frame by frame.
 */
package app.click;

import android.animation.ValueAnimator;

public final class ProgressAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final SlidingPanel panel;

    public ProgressAnimationListener(SlidingPanel slidingPanel) {
        this.panel = slidingPanel;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        SlidingPanel slidingPanel = this.panel;
        // Throws a NullPointerException if panel is null.
        slidingPanel.getClass();
        slidingPanel.setAnimationProgress(((Float) valueAnimator.getAnimatedValue()).floatValue());
    }
}
