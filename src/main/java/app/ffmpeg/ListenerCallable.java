package app.ffmpeg;

import java.io.File;

import app.export.cutter.ReEncodeCutCallback;
import app.process.ProcessCallable;

public final class ListenerCallable implements ProcessCallable {
    public final ProcessListener listener;
    public final File outputFile;

    /**
     * The ReEncodeCutCallback is stored as a ProcessListener, so it must implement that interface.
     */
    public ListenerCallable(ReEncodeCutCallback listener, File file) {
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
        // Reports completion with the stored output file and always returns false.
        listener.onComplete(outputFile);
        return false;
    }
}
