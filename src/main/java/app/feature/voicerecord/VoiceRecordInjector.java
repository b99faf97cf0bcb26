/*
 * Declares the inject method that BaseHiltFragment casts its component to on attach.
 */
package app.feature.voicerecord;

public interface VoiceRecordInjector {
    void inject(VoiceRecordFragment fragment);
}
