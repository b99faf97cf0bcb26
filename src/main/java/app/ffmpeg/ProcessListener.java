package app.ffmpeg;

import java.io.File;

// Interface para estados de un proceso con ffmpeg
public interface ProcessListener {
    void onStart();

    void onProgress(float progress);

    /**
     * Receives the produced file once processing finishes.
     */
    void onComplete(File outputFile);
}
