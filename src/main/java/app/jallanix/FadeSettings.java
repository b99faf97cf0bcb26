/*
 * Mutable holder for the fade-in, the fade-out and their shared maximum.
 */
package app.jallanix;

import app.player.VisibilityViewModel;

public final class FadeSettings extends VisibilityViewModel {
    public float fadeIn;
    public float fadeOut;
    public float maxFade;
}
