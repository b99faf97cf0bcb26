package app.recording;

import java.io.File;

import videoedit.state.ViewState;

/**
 * onError may be called on the recording thread as well as on the caller's thread.
 */
public interface RecorderListener {
    // will start recording
    void onStarted(File file);

    // audio amplitude
    void onAmplitude(int amplitude, long time);

    // file was saved
    void onSaved(File file);

    // no file was saved
    void onDiscarded();

    // something gone wrong during recording process
    void onError(ViewState viewState);



}
