/*
 * Final ImageEffect subclass without members, exposing one ready-made INSTANCE for callers.
 */
package animate;

public final class ImageEffectZoom extends ImageEffect {
    public static final ImageEffectZoom INSTANCE = new ImageEffectZoom();
}
