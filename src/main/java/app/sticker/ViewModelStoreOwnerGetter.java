/*
 * Invokes the wrapped getter and casts its result to ViewModelStoreOwner; a result that is not an
 * owner fails with ClassCastException at this cast.
 */
package app.sticker;

import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

public final class ViewModelStoreOwnerGetter extends Lambda implements Function0 {
    public final Function0 fragmentGetter;

    public ViewModelStoreOwnerGetter(FragmentSelfGetter fragmentGetter) {
        super(0);
        this.fragmentGetter = fragmentGetter;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) this.fragmentGetter.invoke();
    }
}
