package app.sticker;

import ah.Lambda;

import androidx.fragment.app.Fragment;

import factories.FragmentFactories;

import zg.Function0;

/**
 * Factory producer for the edit view model, paired with the activity store so creation and storage
 * match.
 */
public final class VideoEditFragment$FragmentFactoryGetter extends Lambda implements Function0 {
    public final Fragment fragment;

    public VideoEditFragment$FragmentFactoryGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return FragmentFactories.requireActivityViewModelProviderFactory(this.fragment, "requireActivity().defaultViewModelProviderFactory");
    }
}
