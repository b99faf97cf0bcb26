/*
 * Entry point on the activity's generated component for injecting an ArrangeAudioActivity.
 */
package app.audio.select;

import com.norderel.addmusictovideo.feature.audio_merge.ArrangeAudioActivity;

public interface ArrangeAudioInjector {
    void injectArrangeAudioActivity(ArrangeAudioActivity activity);
}
