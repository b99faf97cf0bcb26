/*
 * Forwards each frame of a ValueAnimator to the static SwitchButton.a, together with the button
 * this listener was built for.
 */
package app.switchbutton;

import android.animation.ValueAnimator;

import com.kyleduo.switchbutton.SwitchButton;

public final class SwitchAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final SwitchButton button;

    public SwitchAnimationListener(SwitchButton button) {
        this.button = button;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The unboxing cast throws if the animator produces anything other than Float values.
        float delta = (Float) animation.getAnimatedValue();
        SwitchButton.a(button, delta);
    }
}
