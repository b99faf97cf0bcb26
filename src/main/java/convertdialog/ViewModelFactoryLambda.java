/*
 * Chooses the view model factory: the owner's default factory when the owner provides a non-null
 * one, otherwise the fragment's own default factory.
 */
package convertdialog;

import kotlin.jvm.internal.Lambda;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class ViewModelFactoryLambda extends Lambda implements Function0 {

    public final Fragment fragment;
    public final Lazy owner;

    public ViewModelFactoryLambda(Fragment fragment, Lazy owner) {
        super(0);
        this.fragment = fragment;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // In ConvertDialog the owner is the dialog itself, a Fragment, so the first branch reaches
        // BaseHiltFragment's wrapped factory.
        ViewModelStoreOwner storeOwner = ((ViewModelStoreOwner) this.owner.getValue());

        HasDefaultViewModelProviderFactory factoryOwner = null;

        if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
        }

        if (factoryOwner != null) {
            ViewModelProvider.Factory factory = factoryOwner.getDefaultViewModelProviderFactory();
            if (factory != null) {
                return factory;
            }
        }
        // For BaseHiltFragment subclasses, this fallback is the factory wrapped through
        // DefaultViewModelFactories.getFragmentFactory.
        return fragment.getDefaultViewModelProviderFactory();
    }
}
