/*
 * ImageEffect variant adding no state, reached through its single shared INSTANCE.
 */
package animate;

public final class ImageEffectSlide extends ImageEffect {
    public static final ImageEffectSlide INSTANCE = new ImageEffectSlide();
}
