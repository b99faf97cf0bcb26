package app.player;

import a2.ViewBinding;

import ah.Intrinsics;
import ah.Lambda;

import core.Unit;

import zg.Function3;

/**
 * Default bindAction, shared as one instance: it does nothing with the item.
 */
public final class NoOpItemAction extends Lambda<Unit> implements Function3<Object, ViewBinding, Integer, Unit> {

    public static final NoOpItemAction INSTANCE = new NoOpItemAction();

    public NoOpItemAction() {
        super(3);
    }

    @Override
    public final Unit invoke(Object item, ViewBinding binding, Integer position) {
        // Unboxing means a null position throws a NullPointerException.
        position.intValue();
        Intrinsics.f(binding, "v");
        return Unit.a;
    }
}
