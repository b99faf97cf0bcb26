package listener;

import android.view.View;

import app.media.model.Video;
import app.videoselect.SelectedVideoAdapter;

/**
 * Row click listener whose type picks the branch; adapter and data are the row's adapter and item.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final Object adapter;
    public final int type;
    public final Object data;

    public ItemClickListener(Object adapter, int type, Object data) {
        this.adapter = adapter;
        this.type = type;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 2: {
                // A tap on a merge-mode row reports the toggled selection; the activity then
                // updates selectedItems, and the whole grid is redrawn since the numbers shift.
                SelectedVideoAdapter selectedVideoAdapter = (SelectedVideoAdapter) this.adapter;
                Video video = (Video) this.data;
                selectedVideoAdapter.itemClickHandler.invoke(video);
                selectedVideoAdapter.onToggleSelect.invoke(!selectedVideoAdapter.selectedItems.contains(video), video);
                selectedVideoAdapter.notifyDataSetChanged();
                return;
            }
            default:
        }
    }
}
