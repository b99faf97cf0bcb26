/*
 * Click listener holding an adapter and the video bound to a row; a click hands that video to the
 * adapter's onItemClick function.
 */
package app.videoselect;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.media.model.Video;

/**
 * Click listener that passes the bound video to the adapter's click handler.
 */
public final class SelectedVideoClickListener implements View.OnClickListener {
    public final SingleSelectVideoAdapter adapter;
    public final Video video;

    public SelectedVideoClickListener(SingleSelectVideoAdapter adapter, Video video) {
        this.adapter = adapter;
        this.video = video;
    }

    @Override
    public final void onClick(View view) {
        SingleSelectVideoAdapter adapter = this.adapter;
        // Both null checks throw, with the labels given, when the listener was built with a null
        // adapter or video.
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Video item = this.video;
        Intrinsics.checkNotNullParameter(item, "$data");
        // The video captured at bind time is passed, not one looked up from the view.
        adapter.onItemClick.invoke(item);
    }
}
