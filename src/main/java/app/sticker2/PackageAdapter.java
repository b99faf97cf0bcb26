/*
 * Shows the sticker packs as a selectable strip: bindItem loads each pack's first file as a
 * thumbnail, shows a badge from pack.enabled and highlights the row at selectedPosition, which
 * starts at 0 so the first pack is marked before any tap.
 */
package app.sticker2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.norderel.addmusictovideo.databinding.ItemStickerPackageBinding;

import app.player.BaseBindingAdapter;
import editor.model.MediaInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The sticker packs: each shows its first sticker; a tap picks the pack. */
public final class PackageAdapter extends BaseBindingAdapter<MediaInfo, ItemStickerPackageBinding> {
    public final Context context;
    public final Function1<MediaInfo, Unit> onPackageClick;
    public int selectedPosition = 0;

    public PackageAdapter(Context context, Function1<MediaInfo, Unit> onPackageClick) {
        super(false, 3);
        this.context = context;
        this.onPackageClick = onPackageClick;
    }

    @Override
    public ViewBinding createBinding(RecyclerView parent) {
        return ItemStickerPackageBinding.inflate(LayoutInflater.from(context), parent, false);
    }

    @Override
    public void bindItem(ItemStickerPackageBinding binding, MediaInfo pack, int position, Context context) {
        // Skips the load for a pack with no files, since tags[0] would throw on an empty array.
        if (pack.tags.length > 0) {
            Glide.with(context).load(pack.path + "/" + pack.tags[0]).into(binding.ivPackage);
        }
        binding.ivVip.setVisibility(pack.enabled ? View.VISIBLE : View.GONE);
        binding.cvActivate.setSelected(position == selectedPosition);
        binding.getRoot().setOnClickListener(v -> {
            // Moves the highlight and rebinds every row so the old one clears, then reports the
            // pack; position is the value captured when this row was bound.
            selectedPosition = position;
            notifyDataSetChanged();
            onPackageClick.invoke(pack);
        });
    }
}
