package app.export.audio;

/**
 * Type the generated component is cast to; injectExportedAudioActivity takes no argument.
 */
public interface ExportedAudioInjector {

    /**
     * Injects the dependency to the ExportedAudioBaseActivity
     */
    void injectExportedAudioActivity();
}
