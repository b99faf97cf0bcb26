package app.belmevan;

import android.media.MediaPlayer;

import com.norderel.addmusictovideo.feature.image_to_video.preview.QuaveRioViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class LoopCompletionListener implements MediaPlayer.OnCompletionListener {
    public final MediaPlayer player;
    public final QuaveRioViewModel viewModel;

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        MediaPlayer this_apply = this.player;
        Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
        QuaveRioViewModel this$0 = this.viewModel;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this_apply.seekTo(0);
        this$0.onAudioCompleted();
        this$0.loopOffset += this$0.selectedAudioLive.getValue().duration;
    }

    public LoopCompletionListener(MediaPlayer mediaPlayer, QuaveRioViewModel quaveRioViewModel) {
        this.player = mediaPlayer;
        this.viewModel = quaveRioViewModel;
    }
}
