package media.player;

import ah.j_2;

import core.Unit;

import zg.Function1;

public final class PlayerStateAction extends j_2 implements Function1<Number, Unit> {
    public static final PlayerStateAction INSTANCE = new PlayerStateAction();

    public PlayerStateAction() {
        super(1);
    }

    /**
     * Default state callback: reads the code and does nothing else.
     */
    @Override
    public final Unit invoke(Number num) {
        num.intValue();
        return Unit.INSTANCE;
    }
}
