/*
 * Default bindAction: it returns Unit and has no other effect, so clicks do nothing until a real
 * action is set.
 */
package app.player;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

public final class NoOpItemAction extends Lambda<Unit> implements Function3<Object, ViewBinding, Integer, Unit> {

    public static final NoOpItemAction INSTANCE = new NoOpItemAction();

    public NoOpItemAction() {
        super(3);
    }

    @Override
    public final Unit invoke(Object item, ViewBinding binding, Integer position) {
        // Unboxing throws NullPointerException on a null position, and a null binding fails the
        // check below.
        position.intValue();
        Intrinsics.checkNotNullParameter(binding, "v");
        return Unit.INSTANCE;
    }
}
