/*
 * Bridges OnEditorListener events to a ProcessListener: failure is forwarded as onStart, progress
 * passes through unchanged, and success reports outputFile and then returns false.
 */
package app.ffmpeg;

import java.io.File;

import app.export.cutter.CopyCutCallback;
import Jni.OnEditorListener;

public final class ListenerCallableB implements OnEditorListener  {
    public final ProcessListener listener;
    public final File outputFile;

    /**
     * The CopyCutCallback is stored as a ProcessListener, the only type the callbacks below use.
     */
    public ListenerCallableB(CopyCutCallback listener, File file) {
        this.listener = listener;
        this.outputFile = file;
    }

    @Override
    public final void onFailure() {
        listener.onStart();
    }

    @Override
    public final void onProgress(float progress) {
        listener.onProgress(progress);
    }

    @Override
    public final boolean onSuccess() {
        listener.onComplete(outputFile);
        return false;
    }
}
