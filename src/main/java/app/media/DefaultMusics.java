/*
 * Holds twenty-three shared DefaultMusic constants, one per transition name, built once when the
 * class loads. The entries differ only in their first constructor argument, a number that runs
 * from 1 for SHINE to 23 for WHOLE3D_TB in declaration order. Every other argument is the same for
 * all of them.
 */
package app.media;

import app.feature.transition.DefaultMusic;

/**
 * The song each transition suggests, by the transition it goes with. The catalog hands one to
 * every transition; the songs carry no file of their own, so none is played.
 */
public final class DefaultMusics {
    /**
     * The private constructor keeps this a holder of static fields only, so nothing creates an
     * instance.
     */
    private DefaultMusics() {
    }

    /**
     * SHINE takes 1, and each later line adds one, so an entry added at the end would take 24.
     */
    public static final DefaultMusic SHINE = new DefaultMusic(1, 0, 0, "");
    public static final DefaultMusic PUSH = new DefaultMusic(2, 0, 0, "");
    public static final DefaultMusic CIRCLE = new DefaultMusic(3, 0, 0, "");
    public static final DefaultMusic SQUARE = new DefaultMusic(4, 0, 0, "");
    public static final DefaultMusic FENCE = new DefaultMusic(5, 0, 0, "");
    public static final DefaultMusic FADE = new DefaultMusic(6, 0, 0, "");
    public static final DefaultMusic DIVIDED = new DefaultMusic(7, 0, 0, "");
    public static final DefaultMusic DISSOLVE = new DefaultMusic(8, 0, 0, "");
    public static final DefaultMusic ERASE_SLIDE = new DefaultMusic(9, 0, 0, "");
    public static final DefaultMusic JALOUSIE_BT = new DefaultMusic(10, 0, 0, "");
    public static final DefaultMusic PIXEL_EFFECT = new DefaultMusic(11, 0, 0, "");
    public static final DefaultMusic PLANKS = new DefaultMusic(12, 0, 0, "");
    public static final DefaultMusic ROLLINTURN_BT = new DefaultMusic(13, 0, 0, "");
    public static final DefaultMusic ROLLINTURN_LR = new DefaultMusic(14, 0, 0, "");
    public static final DefaultMusic ROLLINTURN_RL = new DefaultMusic(15, 0, 0, "");
    public static final DefaultMusic SCREEN = new DefaultMusic(16, 0, 0, "");
    public static final DefaultMusic SEPARTCONBINE_BT = new DefaultMusic(17, 0, 0, "");
    public static final DefaultMusic SEPARTCONBINE_LR = new DefaultMusic(18, 0, 0, "");
    public static final DefaultMusic SEPARTCONBINE_TB = new DefaultMusic(19, 0, 0, "");
    /**
     * Direction variants are separate constants with their own numbers even when they share a base
     * name, for example WHOLE3D_BT is 20 and WHOLE3D_TB is 23.
     */
    public static final DefaultMusic WHOLE3D_BT = new DefaultMusic(20, 0, 0, "");
    public static final DefaultMusic WHOLE3D_LR = new DefaultMusic(21, 0, 0, "");
    public static final DefaultMusic WHOLE3D_RL = new DefaultMusic(22, 0, 0, "");
    public static final DefaultMusic WHOLE3D_TB = new DefaultMusic(23, 0, 0, "");
}
