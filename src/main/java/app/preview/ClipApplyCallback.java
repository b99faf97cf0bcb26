/*
 * Boolean callback that, when passed true, swaps a mixer item's audio for the given clip and
 * rebuilds its player; when passed false, it only logs.
 */
package app.preview;

import android.util.Log;

import kotlin.jvm.functions.Function1;

import app.media.model.Audio;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ClipApplyCallback extends Lambda implements Function1 {
    public final AudioMixerItem item;
    public final Audio audio;

    public ClipApplyCallback(AudioMixerItem audioMixerItem, Audio audio) {
        super(1);
        this.item = audioMixerItem;
        this.audio = audio;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        Log.d("dfsfsdfs", "start checkOk");
        if (booleanValue) {
            AudioMixerItem audioMixerItem = this.item;
            Audio audio = this.audio;
            audioMixerItem.getClass();
            // Throws if audio is null, before the item is changed.
            Intrinsics.checkNotNullParameter(audio, "<set-?>");
            audioMixerItem.audio = audio;
            // The item's length becomes the clip's length.
            audioMixerItem.duration = audio.duration;
            // The old player is released before prepare, so the rebuilt one reads the new audio
            // and duration.
            audioMixerItem.releasePlayer();
            audioMixerItem.prepare();
        }
        return Unit.INSTANCE;
    }
}
