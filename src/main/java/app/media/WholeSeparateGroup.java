package app.media;

import app.feature.transition.TransitionEffects.Animation;
import ah.j_2;
import zg.a_2;

import java.util.ArrayList;

/**
 * Backs shineTransition with eight variants: the four Whole3D directions followed by the four
 * SepartConbine directions. Each call returns a new list.
 */
public final class WholeSeparateGroup extends j_2 implements a_2 {
    public static final WholeSeparateGroup INSTANCE = new WholeSeparateGroup();

    public WholeSeparateGroup() {
        super(0);
    }

    @Override
    public final Object c() {
        ArrayList<Animation> list = new ArrayList<>();
        list.add(Animation.Whole3D_TB);
        list.add(Animation.Whole3D_BT);
        list.add(Animation.Whole3D_LR);
        list.add(Animation.Whole3D_RL);
        list.add(Animation.SepartConbine_TB);
        list.add(Animation.SepartConbine_BT);
        list.add(Animation.SepartConbine_LR);
        list.add(Animation.SepartConbine_RL);
        return list;
    }
}
