/*
 * Routes a row tap to the owning adapter's callback, chosen by kind. The adapter and item are cast
 * to the matching types, so the pair passed in must agree with kind.
 */
package app.audio.ui;

import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.media.model.AudioFolder;
import app.media.model.Video;
import app.videoselect.SelectedVideoDelegate;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final RecyclerView.Adapter adapter;
    public final Parcelable item;

    public ActionClickListener(RecyclerView.Adapter adapter, Parcelable item, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Parcelable item = this.item;
        RecyclerView.Adapter adapter = this.adapter;

        // Kind 0 is a folder row from FolderAdapter. Every other value is taken as a video
        // removal, and a mismatched adapter throws ClassCastException.
        switch (kind) {
            case 0:

                ((FolderAdapter) adapter).onFolderClick.invoke((AudioFolder) item);
                break;

            default:

                ((SelectedVideoDelegate) adapter).onRemove.invoke((Video) item);
        }
    }

}
