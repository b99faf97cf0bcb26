/*
 * Holds one non-null Audio in a final field, rejecting null through Kotlin's parameter check.
 */
package app.audiomodel;

import app.media.model.Audio;

import kotlin.jvm.internal.Intrinsics;

public final class AudioHolder {

    public final Audio audio;

    public AudioHolder(Audio audio) {
        Intrinsics.checkNotNullParameter(audio, "audio");
        this.audio = audio;
    }
}
