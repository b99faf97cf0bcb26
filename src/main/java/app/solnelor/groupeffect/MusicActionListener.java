/*
 * One click listener serves two adapters, and the constructor used decides which. Kind 0 is a
 * download button in OnlineMusicAdapter and kind 1 is a row in DirAdapter. Each instance captures
 * its adapter, row position and item when the row is bound, and onClick casts them back according
 * to kind.
 */
package app.solnelor.groupeffect;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.audio.ui.DirAdapter;

import app.media.model.OnlineSong;
import app.media.model.OptionItem;
import kotlin.jvm.internal.Intrinsics;

public final class MusicActionListener implements View.OnClickListener {
    /**
     * Either 0 or 1, fixed by the constructor; any value other than 0 takes the DirAdapter branch.
     */
    public final int kind;
    public final RecyclerView.Adapter target;
    public final Object payload;
    public final int position;

    public MusicActionListener(int position, OnlineMusicAdapter onlineMusicAdapter, OnlineSong onlineSong) {
        this.kind = 0;
        this.target = onlineMusicAdapter;
        this.payload = onlineSong;
        this.position = position;
    }

    public MusicActionListener(DirAdapter dirAdapter, int position, OptionItem optionItem) {
        this.kind = 1;
        this.target = dirAdapter;
        this.position = position;
        this.payload = optionItem;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        int position = this.position;
        Object payload = this.payload;
        RecyclerView.Adapter target = this.target;
        switch (kind) {
            case 0:
                OnlineMusicAdapter onlineMusicAdapter = (OnlineMusicAdapter) target;
                OnlineSong onlineSong = (OnlineSong) payload;
                Intrinsics.checkNotNullParameter(onlineMusicAdapter, "this$0");
                Intrinsics.checkNotNullParameter(onlineSong, "$data");
                // Passes the song and its boxed row index to the download callback; the adapter's
                // own fields are not changed here.
                onlineMusicAdapter.onDownloadClick.invoke(onlineSong, Integer.valueOf(position));
                break;
            default:
                DirAdapter dirAdapter = (DirAdapter) target;
                OptionItem optionItem = (OptionItem) payload;
                Intrinsics.checkNotNullParameter(dirAdapter, "this$0");
                Intrinsics.checkNotNullParameter(optionItem, "$dirData");
                // The position is stored before notifyDataSetChanged so the redraw shows the new
                // playing row; the file callback runs after the redraw is requested.
                dirAdapter.playingPosition = position;
                dirAdapter.notifyDataSetChanged();
                dirAdapter.onFileClick.invoke(optionItem);
                break;
        }
    }
}
