package app.solnelor;

import androidx.fragment.app.Fragment;

import app.factories.FragmentViewModelProviderKt;

import ah.Lambda;
import zg.Function0;

public final class AudioViewModelFactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;


    public AudioViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object c() {
        // Supplies the factory that builds SelectMusicViewModel. The label names
        // requireActivity().defaultViewModelProviderFactory.
        return FragmentViewModelProviderKt.getDefaultViewModelProviderFactory(this.fragment, "requireActivity().defaultViewModelProviderFactory");
    }
}
