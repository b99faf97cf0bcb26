package app.audio.waveform;

/**
 * HiltFragmentLegacyBase casts the result of generatedComponent() to this type and calls
 * injectAudioFadeDialog once.
 */
public interface ViewInjector {
    void injectAudioFadeDialog();
}
