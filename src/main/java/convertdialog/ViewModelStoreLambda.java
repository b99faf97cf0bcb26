package convertdialog;

import kotlin.jvm.internal.Lambda;


import kotlin.Lazy;
import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.jvm.functions.Function0;

/**
 * Producer for owner's view model store, evaluated on each call to invoke().
 */
public final class ViewModelStoreLambda extends Lambda implements Function0 {

    public final Lazy owner;

    public ViewModelStoreLambda(Lazy owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
    }
}
