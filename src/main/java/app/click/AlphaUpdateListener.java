/*
 * Copies each animated value from a ValueAnimator into the alpha of one SlidingPanel's fade view,
 * main bar and center controls, skipping any of the three that is null.
 */
package app.click;

import android.animation.ValueAnimator;
import android.view.View;

public final class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final SlidingPanel panel;

    public AlphaUpdateListener(SlidingPanel slidingPanel) {
        this.panel = slidingPanel;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        SlidingPanel slidingPanel = this.panel;
        // Throws a NullPointerException here if panel is null.
        slidingPanel.getClass();
        // The animator must produce Float values, or this cast throws.
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        View fadeView = slidingPanel.fadeView;
        if (fadeView != null) {
            fadeView.setAlpha(floatValue);
        }
        View mainBar = slidingPanel.mainBar;
        if (mainBar != null) {
            mainBar.setAlpha(floatValue);
        }
        View centerControls = slidingPanel.centerControls;
        if (centerControls != null) {
            centerControls.setAlpha(floatValue);
        }
    }
}
