/*
 * Selection toggle callback that receives a selected flag and a Video. On true it adds the video
 * to the view model's selectedVideos only while fewer than 10 are held. On false it removes the
 * video. Each change is followed by a refresh of the selected-video display.
 */
package app.videoselect;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.media.model.Video;

import com.norderel.addmusictovideo.feature.video_select.SelectVideoActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

/**
 * Lambda handler for toggling video selection state.
 * At most 10 videos can be selected.
 */
public final class SelectionToggleHandler extends Lambda implements Function2 {
    public final SelectVideoActivity activity;

    public SelectionToggleHandler(SelectVideoActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean selected = (Boolean) obj;
        Video video = (Video) obj2;
        Intrinsics.checkNotNullParameter(video, "video");
        SelectVideoActivity activity = this.activity;
        if (selected) {
            int selectFor = SelectVideoActivity.DEFAULT_SELECT_FOR;
            // With 10 already selected, an 11th request is ignored and no refresh runs; add does
            // not check whether the video is already in the list.
            if (activity.getViewModel().selectedVideos.size() < 10) {
                activity.getViewModel().selectedVideos.add(video);
                activity.refreshSelectedList();
            }
        } else {
            int selectFor = SelectVideoActivity.DEFAULT_SELECT_FOR;
            // Deselecting removes the first equal entry and always refreshes, with no limit check.
            activity.getViewModel().selectedVideos.remove(video);
            activity.refreshSelectedList();
        }
        return Unit.INSTANCE;
    }
}
