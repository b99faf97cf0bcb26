/*
 * A click on a row's play button toggles playback for that row. If the row is selected and
 * playing, the click clears the selection and pauses. Otherwise it selects the row, loads its
 * audio's uri into the player and plays it. The position is the one captured when the row was
 * bound.
 */
package app.musicselect;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

public final class ArrangeItemClickListener
    implements View.OnClickListener {

    public final ArrangeAudioAdapter owner;

    public final int position;

    public ArrangeItemClickListener(ArrangeAudioAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View it) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        if (owner.selectedPosition == position && owner.selectionState.isPlaying()) {
            owner.selectedPosition = -1;
            owner.selectionState.pause();
        } else {
            owner.selectedPosition = position;
            owner.selectionState.setUri(owner.items.get(position).uri);
            owner.selectionState.play();
        }
    }
}
