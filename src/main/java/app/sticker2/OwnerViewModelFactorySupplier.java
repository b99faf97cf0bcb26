/*
 * Picks the view model factory for the lazily resolved owner. It uses the owner's own default
 * factory if the owner implements HasDefaultViewModelProviderFactory, and otherwise the given
 * fragment's default factory. The not-null check throws a NullPointerException if neither source
 * yields a factory.
 */
package app.sticker2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;

public final class OwnerViewModelFactorySupplier extends Lambda implements Function0 {
    public final Fragment fragment;
    public final Lazy lazy;

    public OwnerViewModelFactorySupplier(Fragment fragment, Lazy lazy) {
        super(0);
        this.fragment = fragment;
        this.lazy = lazy;
    }

    @Override
    public final Object invoke() {
        HasDefaultViewModelProviderFactory hasDefault = null;
        ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.lazy.getValue());
        Object obj = null;
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            hasDefault = (HasDefaultViewModelProviderFactory) owner;
        }
        if (hasDefault != null) {
            obj = hasDefault.getDefaultViewModelProviderFactory();
        }
        // Also covers an owner that implements the interface but returns null.
        if (obj == null) {
            obj = this.fragment.getDefaultViewModelProviderFactory();
        }
        Intrinsics.checkNotNullExpressionValue(obj, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
        return obj;
    }
}
