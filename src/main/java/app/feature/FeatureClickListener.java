/*
 * Per-tile click handler that forwards the position captured when the tile was bound to the owning
 * adapter's onItemClick callback.
 */
package app.feature;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class FeatureClickListener implements View.OnClickListener {
    public final FeatureAdapter owner;
    public final int position;

    public FeatureClickListener(FeatureAdapter adapter, int position) {
        this.owner = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View it) {
        FeatureAdapter adapter = this.owner;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        adapter.onItemClick.invoke(this.position);
    }
}
