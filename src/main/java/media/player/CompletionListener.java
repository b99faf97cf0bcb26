/*
 * Passes MediaPlayer completion on to the owning AudioPlayer's listener. If no listener is set at
 * that moment, the event is dropped. The owner is fixed when the object is built.
 */
package media.player;

import kotlin.jvm.internal.Intrinsics;

import android.media.MediaPlayer;

public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    public final AudioPlayer owner;

    public CompletionListener(AudioPlayer owner) {
        this.owner = owner;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        AudioPlayer owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");

        AudioPlayer.PlayerListener listener = owner.listener;
        if (listener != null) {
            listener.onCompletion();
        }

    }
}
