/*
 * Invoked through ObserverAdapter on each playStateLive change. It ignores the emitted value,
 * reads the activity's isPlaying field instead, and sets btnTogglePlay's selected state from it.
 */
package com.norderel.addmusictovideo.feature.video_edit.ui.effect;

import app.binding.AudioEffectBinding;
import app.player.EffectPlayerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Keeps the play toggle's selected state in sync with playback.
public final class SelectedStateObserver extends Lambda implements Function1 {
    public final AudioEffectActivity activity;

    public SelectedStateObserver(AudioEffectActivity audioEffectActivity) {
        super(1);
        this.activity = audioEffectActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // AudioEffectActivity is held as an EffectPlayerActivity to read isPlaying and the
        // binding.
        EffectPlayerActivity activity = this.activity;
        ((AudioEffectBinding) activity.getBinding()).btnTogglePlay.setSelected(activity.isPlaying);
        return Unit.INSTANCE;
    }
}
