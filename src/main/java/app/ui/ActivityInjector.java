package app.ui;

import com.norderel.addmusictovideo.feature.audio_select.SelectMusicActivity;

/**
 * The object returned by generatedComponent() is cast to this to inject a SelectMusicActivity.
 */
public interface ActivityInjector {
    void inject(SelectMusicActivity activity);
}
