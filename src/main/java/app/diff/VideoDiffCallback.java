/*
 * DiffUtil item callback for Video lists, where two entries count as the same item when their id
 * fields match and as unchanged when Kotlin equality (equals, with nulls handled) holds.
 */
package app.diff;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.DiffUtil;

import app.media.model.Video;

/**
 * Compares two video items by equality and by id.
 */
public final class VideoDiffCallback extends DiffUtil.ItemCallback {

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        return Intrinsics.areEqual((Video) oldItem, (Video) newItem);
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        Video oldVideo = (Video) oldItem;
        Video newVideo = (Video) newItem;
        // Only id decides identity, so a video with changed fields is reported as changed content,
        // not as a removal plus an insertion.
        return oldVideo.id == newVideo.id;
    }
}
