/*
 * Supplies the ViewModelProvider.Factory for StickerViewModel. It prefers the default factory of
 * the owner in the shared Lazy. It falls back to the fragment's own default factory when the owner
 * does not implement HasDefaultViewModelProviderFactory or returns null. The owner comes from the
 * same Lazy as the store and extras suppliers, so all three describe one owner.
 */
package app.sticker2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

public final class ViewModelFactorySupplier extends Lambda implements Function0 {
    public final Fragment fragment;
    public final Lazy ownerLazy;

    public ViewModelFactorySupplier(Fragment fragment, Lazy lazyValue) {
        super(0);
        this.fragment = fragment;
        this.ownerLazy = lazyValue;
    }

    @Override
    public final Object invoke() {
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory;
        ViewModelStoreOwner d = ((ViewModelStoreOwner) this.ownerLazy.getValue());
        if (d instanceof HasDefaultViewModelProviderFactory) {
            hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) d;
        } else {
            hasDefaultViewModelProviderFactory = null;
        }
        if (hasDefaultViewModelProviderFactory != null) {
            ViewModelProvider.Factory defaultViewModelProviderFactory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory();
            if (defaultViewModelProviderFactory != null) {
                return defaultViewModelProviderFactory;
            }
        }
        ViewModelProvider.Factory defaultViewModelProviderFactory2 = this.fragment.getDefaultViewModelProviderFactory();
        // The fallback must be non-null; a null factory from the fragment throws here.
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory2, "(owner as? HasDefaultVie…tViewModelProviderFactory");
        return defaultViewModelProviderFactory2;
    }
}
