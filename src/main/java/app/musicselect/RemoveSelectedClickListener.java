/*
 * A tap on a selected audio's remove button drops that entry from the adapter's dataList by its
 * bound position, rebinds every row, and then hands the removed Audio to removeListener.
 */
package app.musicselect;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import app.media.model.Audio;

public final class RemoveSelectedClickListener
    implements View.OnClickListener {

    public final SelectedAudioAdapter owner;

    public final int position;

    public final Audio data;

    public RemoveSelectedClickListener(SelectedAudioAdapter owner, int position, Audio data) {
        this.owner = owner;
        this.position = position;
        this.data = data;
    }

    @Override
    public final void onClick(View it) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(data, "$data");
        owner.dataList.remove(position);
        // The full rebind gives the rows after the removed one new listeners with positions
        // shifted down by one. Without it, their taps would remove the wrong entry.
        owner.notifyDataSetChanged();
        owner.removeListener.invoke(data);
    }
}
