package app.sticker2;

import androidx.fragment.app.Fragment;

import app.factories.FragmentViewModelProviderKt;

import jvm.LambdaBase;

import functions.Function0;

/**
 * Supplies the factory that creates QuaveRioViewModel when the store has none, taken from the
 * fragment given here.
 */
public final class FragmentFactoryProvider extends LambdaBase implements Function0 {
    public final Fragment this_activityViewModels;

    public FragmentFactoryProvider(Fragment fragment) {
        super(0);
        this.this_activityViewModels = fragment;
    }

    @Override
    public final Object invoke() {
        return FragmentViewModelProviderKt.getFactory(this.this_activityViewModels, "requireActivity().defaultViewModelProviderFactory");
    }
}
