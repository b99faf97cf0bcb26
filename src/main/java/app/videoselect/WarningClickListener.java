/*
 * Remove-button listener built on each bind of a warning row; a click passes the captured video to
 * the adapter's onRemove callback.
 */
package app.videoselect;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.media.model.Video;

/**
 * Click listener for warning video remove button.
 */
public final class WarningClickListener implements View.OnClickListener {
    public final SelectedVideoWarningAdapter adapter;
    public final Video video;

    public WarningClickListener(SelectedVideoWarningAdapter adapter, Video video) {
        this.adapter = adapter;
        this.video = video;
    }

    @Override
    public final void onClick(View view) {
        SelectedVideoWarningAdapter adapter = this.adapter;
        // Both null checks throw, with the labels given, when the listener was built with a null
        // adapter or video.
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Video video = this.video;
        Intrinsics.checkNotNullParameter(video, "$data");
        // The video captured at bind time is removed, not one read from the row at click time.
        adapter.onRemove.invoke(video);
    }
}
