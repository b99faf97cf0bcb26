/*
 * Handles a track tap in AudioDetailFragment. When the view model's selectFor equals 2 the track
 * goes to addAudioToQueue, and any other value calls selectPlayable.
 */
package app.solnelor;

import app.media.model.Audio;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class AudioItemSelectHandler extends Lambda implements Function1 {
    public final AudioDetailFragment owner;


    public AudioItemSelectHandler(AudioDetailFragment owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object arg) {
        Audio audio = (Audio) arg;
        // A null track throws here, before the view model is read.
        Intrinsics.checkNotNullParameter(audio, "it");


        AudioDetailFragment fragment = this.owner;

        if (fragment.getViewModel().selectFor == 2) {
            fragment.getViewModel().addAudioToQueue(audio);

        } else {
            fragment.getViewModel().selectPlayable(audio);

        }
        return Unit.INSTANCE;
    }
}
