package convertdialog;

import ah.j_2;

import androidx.fragment.app.Fragment;

/**
 * Producer that returns the given fragment; it is the root of the view model owner chain.
 */
public final class ConvertFragmentOwner extends j_2 implements zg.a_2 {

    public final Fragment fragment;

    public ConvertFragmentOwner(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object c() {
        return this.fragment;
    }
}
