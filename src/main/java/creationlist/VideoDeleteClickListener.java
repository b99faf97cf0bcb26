/*
 * Handles a tap on the delete entry of a video row's pop-up menu: the stored video goes to the
 * adapter's onDeleteClick callback, after which the pop-up is closed.
 */
package creationlist;

import android.view.View;
import android.widget.PopupWindow;

import app.media.model.Video;

import kotlin.jvm.internal.Intrinsics;

public final class VideoDeleteClickListener implements View.OnClickListener {
    public VideoDeleteClickListener(VideoListAdapter adapter, Video video, PopupWindow popupWindow) {
        this.adapter = adapter;
        this.video = video;
        this.popupWindow = popupWindow;
    }

    @Override
    public final void onClick(View view) {
        VideoListAdapter adapter = this.adapter;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Video video = this.video;
        Intrinsics.checkNotNullParameter(video, "$video");
        PopupWindow popupWindow = this.popupWindow;
        Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
        // The callback runs first and dismiss second, so an exception from the callback leaves the
        // pop-up open.
        adapter.onDeleteClick.invoke(video);
        popupWindow.dismiss();
    }

    public final VideoListAdapter adapter;
    public final Video video;
    public final PopupWindow popupWindow;
}
