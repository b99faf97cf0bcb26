/*
 * Removal callback that takes a Video out of the activity view model's selectedVideos list and
 * then refreshes the selected-video display.
 */
package app.videoselect;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.media.model.Video;

import com.norderel.addmusictovideo.feature.video_select.SelectVideoActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/**
 * Lambda handler for removing video from selected list.
 */
public final class RemoveVideoHandler extends Lambda implements Function1 {
    public final SelectVideoActivity activity;

    public RemoveVideoHandler(SelectVideoActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        Video video = (Video) obj;
        Intrinsics.checkNotNullParameter(video, "it");
        int selectFor = SelectVideoActivity.DEFAULT_SELECT_FOR;
        SelectVideoActivity activity = this.activity;
        // Removes the first entry equal to the video; if none matches, the list is unchanged but
        // the refresh below still runs.
        activity.getViewModel().selectedVideos.remove(video);
        // Refreshes after the change so the shown list matches the view model.
        activity.refreshSelectedList();
        return Unit.INSTANCE;
    }
}
