// Stand-in for the EpMedia-style FFmpeg wrapper's listener (Jni.OnEditorListener, not served).
package Jni;

public interface OnEditorListener {
    boolean onSuccess();

    void onFailure();

    /** Share of the expected duration done, 0 to 1. */
    void onProgress(float progress);
}
