/*
 * Reports a tap on a whole video row by passing the video it was built with to the adapter's
 * onItemClick callback.
 */
package creationlist;

import android.view.View;

import app.media.model.Video;

import kotlin.jvm.internal.Intrinsics;

public final class VideoItemClickListener implements View.OnClickListener {
    public VideoItemClickListener(VideoListAdapter adapter, Video video) {
        this.adapter = adapter;
        this.video = video;
    }

    @Override
    public final void onClick(View view) {
        VideoListAdapter adapter = this.adapter;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Video video = this.video;
        Intrinsics.checkNotNullParameter(video, "$data");
        // The tapped view is ignored; the video captured at bind time decides what is reported.
        adapter.onItemClick.invoke(video);
    }

    public final VideoListAdapter adapter;
    public final Video video;
}
