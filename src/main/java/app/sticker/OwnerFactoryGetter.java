/*
 * Picks the ViewModelProvider.Factory for a view model scoped to a lazily resolved owner: the
 * owner's own default factory when it offers one, otherwise the default factory of the given
 * fragment.
 */
package app.sticker;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

public final class OwnerFactoryGetter extends Lambda implements Function0 {
    public final Fragment fragment;
    public final Lazy ownerLazy;

    public OwnerFactoryGetter(Fragment fragment, Lazy lazy) {
        super(0);
        this.fragment = fragment;
        this.ownerLazy = lazy;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.ownerLazy.getValue());
        HasDefaultViewModelProviderFactory factoryOwner;
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory) owner;
        } else {
            factoryOwner = null;
        }

        ViewModelProvider.Factory defaultFactory;
        // The fragment fallback is taken when the owner lacks HasDefaultViewModelProviderFactory
        // or returns null; the assignment inside the condition runs only for owners that implement
        // it.
        if (factoryOwner == null || (defaultFactory = factoryOwner.getDefaultViewModelProviderFactory()) == null) {
            defaultFactory = this.fragment.getDefaultViewModelProviderFactory();
        }

        // A null factory at this point fails checkNotNullExpressionValue with the given text.
        Intrinsics.checkNotNullExpressionValue(defaultFactory, "(owner as? HasDefaultVie…tViewModelProviderFactory");
        return defaultFactory;
    }
}
