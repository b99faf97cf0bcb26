/*
 * DiffUtil item callback for Audio lists, where two entries count as the same item when their id
 * fields match and as unchanged when Kotlin equality (equals, with nulls handled) holds.
 */
package app.diff;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.DiffUtil;

import app.media.model.Audio;

/**
 * Compares two audio items by equality and by id.
 */
public final class AlbumDiffCallback extends DiffUtil.ItemCallback {

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        return Intrinsics.areEqual((Audio) oldItem, (Audio) newItem);
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        Audio oldAudio = (Audio) oldItem;
        Audio newAudio = (Audio) newItem;
        // Only id decides identity, so an item with changed fields is reported as changed content,
        // not as a removal plus an insertion.
        return oldAudio.id == newAudio.id;
    }
}
