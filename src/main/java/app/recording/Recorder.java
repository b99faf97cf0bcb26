package app.recording;

import java.io.File;

import record.RecordController;

/**
 * WavRecorder's start2 requires a file that already exists.
 */
public interface Recorder {

    void start2(File file);

    // identify that listener will receive all event from recorder
    void setListener(RecordController.Listener recorderListener);

    boolean isRecording();

    void stop();


}
