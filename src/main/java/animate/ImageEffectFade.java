/*
 * Final ImageEffect subclass with no members of its own, used through INSTANCE.
 */
package animate;

public final class ImageEffectFade extends ImageEffect {
    public static final ImageEffectFade INSTANCE = new ImageEffectFade();
}
