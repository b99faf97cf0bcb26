/*
 * Click callback that checks the Video it receives is not null and passes it, together with the
 * captured activity, to the static SelectVideoActivity.openSelectedVideo.
 */
package app.videoselect;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.media.model.Video;

import com.norderel.addmusictovideo.feature.video_select.SelectVideoActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/**
 * Lambda handler for video item clicks.
 * Passes the clicked video to the activity.
 */
public final class VideoClickHandler extends Lambda implements Function1 {
    public final SelectVideoActivity activity;

    public VideoClickHandler(SelectVideoActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        Video video = (Video) obj;
        Intrinsics.checkNotNullParameter(video, "video");
        // Passing the activity to a static method lets it act on this particular screen.
        SelectVideoActivity.openSelectedVideo(this.activity, video);
        return Unit.INSTANCE;
    }
}
