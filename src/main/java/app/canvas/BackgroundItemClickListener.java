/*
 * Handles a tap on one background row. It makes that row the adapter's selected position, redraws
 * every row and reports the row's value through the adapter's onBackgroundSelected callback.
 */
package app.canvas;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

public final class BackgroundItemClickListener implements View.OnClickListener {
    public final BackgroundAdapter adapter;
    public final int position;
    public final int value;

    public BackgroundItemClickListener(BackgroundAdapter adapter, int position, int value) {
        this.adapter = adapter;
        this.position = position;
        this.value = value;
    }

    @Override
    public final void onClick(View view) {
        BackgroundAdapter adapter = this.adapter;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        // A tap on the row that is already selected does nothing, so the callback fires only when
        // the selection changes. The rows are redrawn before the callback runs.
        if (adapter.selectedPosition != position) {
            adapter.selectedPosition = position;
            adapter.notifyDataSetChanged();
            adapter.onBackgroundSelected.invoke(Integer.valueOf(value));
        }
    }
}
