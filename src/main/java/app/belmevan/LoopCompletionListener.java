/*
 * Loops audio playback. When the player finishes, it rewinds to the start, tells the view model
 * the audio completed, and adds the track's duration to the view model's loop offset.
 */
package app.belmevan;

import android.media.MediaPlayer;

import com.norderel.addmusictovideo.feature.image_to_video.preview.QuaveRioViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class LoopCompletionListener implements MediaPlayer.OnCompletionListener {
    public final MediaPlayer player;
    public final QuaveRioViewModel viewModel;

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        MediaPlayer player = this.player;
        Intrinsics.checkNotNullParameter(player, "$this_apply");
        QuaveRioViewModel viewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        player.seekTo(0);
        viewModel.onAudioCompleted();
        // loopOffset grows by one track length per completed loop; for example, two completions
        // with a duration of 30000 add 60000. selectedAudioLive must hold a value here, or the
        // call throws.
        viewModel.loopOffset += viewModel.selectedAudioLive.getValue().duration;
    }

    public LoopCompletionListener(MediaPlayer mediaPlayer, QuaveRioViewModel quaveRioViewModel) {
        this.player = mediaPlayer;
        this.viewModel = quaveRioViewModel;
    }
}
