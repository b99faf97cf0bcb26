package convertdialog;

import ah.j_2;


import core.c_2;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Producer for owner's view model store, evaluated on each call to c().
 */
public final class ViewModelStoreLambda extends j_2 implements zg.a_2 {

    public final c_2 owner;

    public ViewModelStoreLambda(c_2 owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object c() {
        return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
    }
}
