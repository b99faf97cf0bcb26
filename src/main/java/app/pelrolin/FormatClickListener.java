/*
 * Handles a tap on one format row. It holds the adapter, the row position and the format captured
 * at bind time; on click it records that position as selected, passes the format to the adapter's
 * callback and redraws all rows so the old highlight is cleared.
 */
package app.pelrolin;

import app.media.MediaFileExtension;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

public final class FormatClickListener implements View.OnClickListener {
    public final FormatAdapter adapter;
    public final MediaFileExtension format;
    public final int position;

    public FormatClickListener(FormatAdapter formatAdapter, int position, MediaFileExtension mediaFileExtension) {
        this.adapter = formatAdapter;
        this.position = position;
        this.format = mediaFileExtension;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FormatAdapter formatAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(formatAdapter, "this$0");
        MediaFileExtension mediaFileExtension = this.format;
        Intrinsics.checkNotNullParameter(mediaFileExtension, "$data");
        // Set before notifyDataSetChanged so that the rebind already sees the new position.
        formatAdapter.selectedPosition = this.position;
        formatAdapter.onFormatSelected.invoke(mediaFileExtension);
        // A full refresh is needed because both the previously selected row and the new one change
        // look.
        formatAdapter.notifyDataSetChanged();
    }
}
