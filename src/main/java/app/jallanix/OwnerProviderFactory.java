/*
 * Chooses the ViewModelProvider.Factory for a view model whose store owner comes from a shared
 * lazy. It uses the owner's default factory when the owner has one and otherwise the given
 * fragment's default factory.
 */
package app.jallanix;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

public final class OwnerProviderFactory extends Lambda implements Function0 {
    public final Fragment fragment;
    public final Lazy ownerLazy;

    public OwnerProviderFactory(Fragment fragment, Lazy ownerLazy) {
        super(0);
        this.fragment = fragment;
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object invoke() {
        // The cast throws ClassCastException if the lazy yields a value that is not a
        // ViewModelStoreOwner.
        ViewModelStoreOwner storeOwner = ((ViewModelStoreOwner) ownerLazy.getValue());

        androidx.lifecycle.ViewModelProvider.Factory providerFactory = null;
        HasDefaultViewModelProviderFactory defaultOwner = storeOwner instanceof HasDefaultViewModelProviderFactory
                ? (HasDefaultViewModelProviderFactory) storeOwner
                : null;

        if (defaultOwner != null) {
            providerFactory = defaultOwner.getDefaultViewModelProviderFactory();
        }

        // Fall back to the fragment's own factory
        if (providerFactory == null) {
            providerFactory = fragment.getDefaultViewModelProviderFactory();
        }

        // Throws NullPointerException naming the expression if both sources returned null, so the
        // caller never receives a null factory.
        Intrinsics.checkNotNullExpressionValue(providerFactory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
        return providerFactory;
    }
}
