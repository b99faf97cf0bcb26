/*
 * Applies a ValueAnimator's Float value as alpha to one of two kinds of target, chosen by type.
 * For type 0 the target is a SlidingPanel, and its fade view, main bar and center controls each
 * change, with any null view skipped. For every other type the target is an AnimatedFadeTarget,
 * and only its view changes.
 */
package app.click;

import android.animation.ValueAnimator;
import android.view.View;

import app.fade.AnimatedFadeTarget;
import app.fade.FadeTarget;

public final class SwitchAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    /**
     * 0 selects the SlidingPanel branch. Every other value expects an AnimatedFadeTarget, and the
     * cast throws otherwise.
     */
    public final int type;
    public final Object target;

    public SwitchAnimationListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.type) {
            case 0:
                SlidingPanel slidingPanel = (SlidingPanel) this.target;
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
                    return;
                }
                return;
            default:
                FadeTarget fadeTarget = (AnimatedFadeTarget) this.target;
                fadeTarget.getClass();
                // Only the fade target's single view is changed, and the animated value must again
                // be a Float.
                fadeTarget.view.setAlpha(((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
        }
    }
}
