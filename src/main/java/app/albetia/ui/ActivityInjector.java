/*
 * Declares the injection call that lets the activity component fill CutAudioActivity's fields.
 */
package app.albetia.ui;

import com.norderel.addmusictovideo.feature.audio_cut.CutAudioActivity;

public interface ActivityInjector {
    void inject(CutAudioActivity cutAudioActivity);
}
