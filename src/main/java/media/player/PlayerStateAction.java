/*
 * A Function1 that reads the int value of the number it receives, discards it and returns Unit.
 * ExoPlayerWrapper invokes it when playback ends.
 */
package media.player;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class PlayerStateAction extends Lambda<Unit> implements Function1<Number, Unit> {
    public static final PlayerStateAction INSTANCE = new PlayerStateAction();

    public PlayerStateAction() {
        super(1);
    }

    @Override
    public final Unit invoke(Number num) {
        num.intValue();
        return Unit.INSTANCE;
    }
}
