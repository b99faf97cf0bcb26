package app.recording;

import java.io.File;


/**
 * WavRecorder's start requires a file that already exists.
 */
public interface Recorder {

    void start(File file);

    // identify that listener will receive all event from recorder
    void setListener(RecorderListener recorderListener);

    boolean isRecording();

    void stop();

    /** The voice record panel's name for stop. */
    default void stopRecording() {
        stop();
    }


}
