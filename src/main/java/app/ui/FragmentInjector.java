package app.ui;

/**
 * The object returned by generatedComponent() is cast to this to inject a BottomPlayAudioFragment.
 */
public interface FragmentInjector {
    void inject(BottomPlayAudioFragment fragment);
}
