package app.solnelor;

import app.media.model.Audio;

import ah.Intrinsics;
import ah.Lambda;
import zg.Function1;
import core.Unit;

/**
 * Row tap on the detail screen, following the same rule as the All Audio list.
 */
public final class AudioItemSelectHandler extends Lambda implements Function1 {
    public final AudioDetailFragment owner;


    public AudioItemSelectHandler(AudioDetailFragment owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object b(Object arg) {
        Audio audio = (Audio) arg;
        Intrinsics.f(audio, "it");
        int defaultIndex = AudioDetailFragment.DEFAULT_POSITION;


        AudioDetailFragment fragment = this.owner;

        // When selectFor is 2 the audio is queued, and any other value selects it as the playable.
        if (fragment.getViewModel().selectFor == 2) {
            fragment.getViewModel().addAudioToQueue(audio);

        } else {
            fragment.getViewModel().selectPlayable(audio);

        }
        return Unit.a;
    }
}
