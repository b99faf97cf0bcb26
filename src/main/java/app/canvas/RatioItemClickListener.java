/*
 * Handles a tap on a ratio row. When the row is not already selected, it records the new position,
 * passes the row's Ratio to the adapter's callback and then redraws all rows.
 */
package app.canvas;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import editor.model.Ratio;

public final class RatioItemClickListener implements View.OnClickListener {
    public final RatioAdapter adapter;
    public final int position;
    public final Ratio ratio;

    public RatioItemClickListener(RatioAdapter adapter, int position, Ratio ratio) {
        this.adapter = adapter;
        this.position = position;
        this.ratio = ratio;
    }

    @Override
    public final void onClick(View it) {
        RatioAdapter adapter = this.adapter;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(ratio, "$data");
        // A repeat tap on the selected row is ignored, so onRatioSelected fires only on a change.
        // selectedPosition is already updated when the callback runs.
        if (adapter.selectedPosition != position) {
            adapter.selectedPosition = position;
            adapter.onRatioSelected.invoke(ratio);
            adapter.notifyDataSetChanged();
        }
    }
}
