/*
 * Lists one pack's sticker files: pack is mutable, and refresh swaps the items for the current
 * pack's tags, so a caller sets pack and then calls refresh, as the package tap handler does.
 */
package app.sticker2;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.norderel.addmusictovideo.databinding.ItemStickerBinding;

import app.player.BaseBindingAdapter;
import editor.model.MediaInfo;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The stickers of one pack; a tap hands the sticker path and whether it is VIP to onStickerClick. */
public final class StickerAdapter extends BaseBindingAdapter<String, ItemStickerBinding> {
    public MediaInfo pack;
    public final Context context;
    public final Function2<String, Boolean, Unit> onStickerClick;

    public StickerAdapter(MediaInfo pack, Context context, Function2<String, Boolean, Unit> onStickerClick) {
        super(false, 3);
        this.pack = pack;
        this.context = context;
        this.onStickerClick = onStickerClick;
        // Fills the list during construction, so pack and its tags must already be non-null here.
        refresh();
    }

    /** Shows the stickers of pack. */
    public final void refresh() {
        setItems(Arrays.asList(pack.tags));
    }

    @Override
    public ViewBinding createBinding(RecyclerView parent) {
        return ItemStickerBinding.inflate(LayoutInflater.from(context), parent, false);
    }

    @Override
    public void bindItem(ItemStickerBinding binding, String file, int position, Context context) {
        String path = pack.path + "/" + file;
        Glide.with(context).load(path).into(binding.ivSticker);
        // pack.enabled is read at tap time from whichever pack is current, while path was fixed
        // when the row was bound.
        binding.getRoot().setOnClickListener(v -> onStickerClick.invoke(path, pack.enabled));
    }
}
