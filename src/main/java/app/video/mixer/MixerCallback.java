/*
 * Listener contract for a mixer's progress, start, pause, loaded audio item, failure, finish and
 * reset.
 */
package app.video.mixer;

import app.preview.AudioMixerItem;

public interface MixerCallback {
    void onProgress(int progress);

    void onStarted();

    void onPaused();

    void onLoaded(AudioMixerItem musicVo);

    void onFailed(Exception e);

    void onFinished();

    void onReset();
}
