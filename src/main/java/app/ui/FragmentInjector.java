package app.ui;

/**
 * The object returned by r() is cast to this to inject a BottomPlayAudioFragment.
 */
public interface FragmentInjector {
    void inject(BottomPlayAudioFragment fragment);
}
