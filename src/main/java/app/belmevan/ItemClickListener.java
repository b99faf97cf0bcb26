/*
 * Click handler for one tool row that forwards the row's VideoTool to the adapter's onToolClick
 * callback; ToolAdapter creates one for each bound item.
 */
package app.belmevan;

import android.view.View;

import editor.model.VideoTool;

import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {
    public final ToolAdapter adapter;
    public final VideoTool data;

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        ToolAdapter adapter = this.adapter;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        VideoTool data = this.data;
        Intrinsics.checkNotNullParameter(data, "$data");
        // The callback receives the item captured at bind time rather than one looked up by
        // position.
        adapter.onToolClick.invoke(data);
    }

    public ItemClickListener(ToolAdapter toolAdapter, VideoTool videoTool) {
        this.adapter = toolAdapter;
        this.data = videoTool;
    }
}
