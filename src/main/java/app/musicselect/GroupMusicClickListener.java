/*
 * A tap on a group row is turned into a Tag, or into null, and handed to the adapter's onSelect
 * callback. When isDownloaded is true, the list starts with one extra entry that carries no tag,
 * so every later row is offset by one. For example, position 3 maps to tags.get(2).
 */
package app.musicselect;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import java.util.ArrayList;

import app.media.model.Tag;

public final class GroupMusicClickListener
    implements View.OnClickListener {

    public final GroupMusicAdapter owner;

    public final int position;

    public GroupMusicClickListener(GroupMusicAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View it) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        boolean downloaded = owner.isDownloaded();
        ArrayList<Tag> tags = owner.tags;
        Tag tag;
        if (downloaded) {
            // Position 0 selects no tag; the tags follow it
            if (position == 0) {
                tag = null;
            } else {
                tag = tags.get(position - 1);
            }
        } else {
            // Without the extra entry, the position indexes tags directly.
            tag = tags.get(position);
        }
        owner.onSelect.invoke(tag);
    }
}
