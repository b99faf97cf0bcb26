package app.audio.waveform;

/**
 * HiltFragmentLegacyBase casts the result of generatedComponent() to this type and calls inject5
 * once.
 */
public interface ViewInjector {
    void inject5();
}
