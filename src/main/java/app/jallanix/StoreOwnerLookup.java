/*
 * Calls the fragment holder and casts its result to ViewModelStoreOwner to give the owner lazy its
 * value. Fragment implements ViewModelStoreOwner, so the cast holds for the FragmentHolder it
 * takes.
 */
package app.jallanix;

import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

public final class StoreOwnerLookup extends Lambda implements Function0 {
    public final Function0 holder;

    public StoreOwnerLookup(FragmentHolder holder) {
        super(0);
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) holder.invoke();
    }
}
