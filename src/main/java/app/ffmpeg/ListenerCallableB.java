package app.ffmpeg;

import java.io.File;

import app.export.cutter.CopyCutCallback;
import app.process.ProcessCallable;

public final class ListenerCallableB implements ProcessCallable  {
    public final ProcessListener listener;
    public final File outputFile;

    /**
     * The CopyCutCallback is stored as a ProcessListener, so it must implement that interface.
     */
    public ListenerCallableB(CopyCutCallback listener, File file) {
        this.listener = listener;
        this.outputFile = file;
    }

    @Override
    public final void onStart() {
        listener.onStart();
    }

    @Override
    public final void onProgress(float progress) {
        listener.onProgress(progress);
    }

    @Override
    public final Boolean call() {
        // Hands the stored output file to the listener and always returns false.
        listener.onComplete(outputFile);
        return false;
    }
}
