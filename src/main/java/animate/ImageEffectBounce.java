/*
 * Final ImageEffect subclass that adds no members and exposes one shared INSTANCE.
 */
package animate;

public final class ImageEffectBounce extends ImageEffect {
    public static final ImageEffectBounce INSTANCE = new ImageEffectBounce();
}
