package app.export.audio;

/**
 * Type the generated component is cast to; inject3 takes no argument.
 */
public interface ExportedAudioInjector {

    /**
     * Injects the dependency to the ExportedAudioBaseActivity
     */
    void inject3();
}
