/*
 * When invoked with true, makes target a copy of source's clip settings (audio, start time, level,
 * volume, duration, original audio and fades) and rebuilds target's player; false does nothing.
 */
package app.preview;

import kotlin.jvm.functions.Function1;

import app.media.model.Audio;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class PreviewCopyCallback extends Lambda implements Function1 {
    public final AudioMixerItem target;
    public final AudioMixerItem source;

    public PreviewCopyCallback(AudioMixerItem audioMixerItem, AudioMixerItem audioMixerItem2) {
        super(1);
        this.target = audioMixerItem;
        this.source = audioMixerItem2;
    }

    @Override
    public final Object invoke(Object obj) {
        if (((Boolean) obj).booleanValue()) {
            AudioMixerItem other = this.source;
            Audio audio = other.audio;
            AudioMixerItem thisRef = this.target;
            thisRef.getClass();
            Intrinsics.checkNotNullParameter(audio, "<set-?>");
            thisRef.audio = audio;
            thisRef.startTime = other.startTime;
            thisRef.level = other.level;
            thisRef.volume = other.volume;
            thisRef.duration = other.duration;
            // If originalAudio is null, this check throws after audio, start time, level, volume
            // and duration were already copied, leaving target partly updated.
            Audio originalAudio = other.originalAudio;
            Intrinsics.checkNotNullParameter(originalAudio, "<set-?>");
            thisRef.originalAudio = originalAudio;
            thisRef.fadeIn = other.fadeIn;
            thisRef.fadeOut = other.fadeOut;
            // Release comes before prepare, so the new player is built from the copied fields.
            thisRef.releasePlayer();
            thisRef.prepare();
        }
        return Unit.INSTANCE;
    }
}
