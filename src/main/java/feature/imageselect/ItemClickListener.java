package feature.imageselect;

import android.view.View;

import app.media.model.Image;
import app.player.BaseBindingAdapter;
import app.sticker2.PackageAdapter;

import editor.model.MediaInfo;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener for list cells, with two behaviours chosen by which constructor built it: kind 0
 * for a gallery image cell and kind 1 for a package cell. Both capture the cell's adapter, its
 * data item and its bound position.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final Serializable data;
    public final int kind;
    public final int position;
    public final BaseBindingAdapter owner;

    public ItemClickListener(PackageAdapter packageAdapter, int position, MediaInfo mediaInfo) {
        this.kind = 1;
        this.owner = packageAdapter;
        this.position = position;
        this.data = mediaInfo;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        int position = this.position;
        Serializable data = this.data;
        BaseBindingAdapter owner = this.owner;
        switch (kind) {
            case 0:
                ImageAdapter imageAdapter = (ImageAdapter) owner;
                Image image = (Image) data;
                Intrinsics.checkNotNullParameter(imageAdapter, "this$0");
                Intrinsics.checkNotNullParameter(image, "$data");
                // Runs the add-image callback, then rebinds only this cell so its count overlay
                // updates.
                imageAdapter.onItemClick.invoke(image);
                imageAdapter.notifyItemChanged(position);
                return;
            default:
                PackageAdapter packageAdapter = (PackageAdapter) owner;
                MediaInfo mediaInfo = (MediaInfo) data;
                Intrinsics.checkNotNullParameter(packageAdapter, "this$0");
                Intrinsics.checkNotNullParameter(mediaInfo, "$data");
                // A click on the already selected package does nothing. A new one becomes
                // selected, every row is rebound, and the package callback runs. Example: with
                // selectedPosition 2, tapping row 5 sets it to 5 and passes row 5's media info to
                // the callback; tapping row 5 again is ignored.
                if (packageAdapter.selectedPosition != position) {
                    packageAdapter.selectedPosition = position;
                    packageAdapter.notifyDataSetChanged();
                    packageAdapter.onPackageClick.invoke(mediaInfo);
                    return;
                }
                return;
        }
    }

    public ItemClickListener(ImageAdapter imageAdapter, Image image, int position) {
        this.kind = 0;
        this.owner = imageAdapter;
        this.data = image;
        this.position = position;
    }
}
