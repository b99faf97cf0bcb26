/*
 * Lists the stickers placed on the video through BaseBindingAdapter: createBinding inflates one
 * row per sticker, and bindItem fills it with the sticker's drawable, a badge and a start to end
 * time label, and wires the row's two buttons to the onEdit and onRemove callbacks the caller
 * supplies.
 */
package app.sticker2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norderel.addmusictovideo.databinding.ItemStickerAddedBinding;

import app.media.TimeFormatter;
import app.player.BaseBindingAdapter;
import sticker.BitmapSticker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The stickers on the video, each with its show time; edit or remove one. */
public final class AddedStickerAdapter extends BaseBindingAdapter<BitmapSticker, ItemStickerAddedBinding> {
    public final Context context;
    public final Function1<BitmapSticker, Unit> onEdit;
    public final Function1<BitmapSticker, Unit> onRemove;
    /** The video length in ms; shown times end there. */
    public Integer selectedTime;

    public AddedStickerAdapter(Context context, Function1<BitmapSticker, Unit> onEdit, Function1<BitmapSticker, Unit> onRemove) {
        super(false, 3);
        this.context = context;
        this.onEdit = onEdit;
        this.onRemove = onRemove;
    }

    /** True while one of the added stickers comes from a VIP pack. */
    public final boolean hasVipSticker() {
        for (BitmapSticker sticker : dataList) {
            if (sticker.flipped) {
                return true;
            }
        }
        return false;
    }

    @Override
    public ViewBinding createBinding(RecyclerView parent) {
        return ItemStickerAddedBinding.inflate(LayoutInflater.from(context), parent, false);
    }

    @Override
    public void bindItem(ItemStickerAddedBinding binding, BitmapSticker sticker, int position, Context context) {
        binding.ivImage.setImageDrawable(sticker.drawable);
        binding.ivVip.setVisibility(sticker.flipped ? View.VISIBLE : View.GONE);
        // Caps the shown end at selectedTime when it is set: posY2 12000 with selectedTime 10000
        // shows 10000, while a null selectedTime shows posY2 unchanged.
        int end = selectedTime != null ? Math.min(sticker.posY2, selectedTime) : sticker.posY2;
        binding.tvStickerTime.setText(TimeFormatter.formatTime(sticker.posX2) + " - " + TimeFormatter.formatTime(end));
        // Each bind sets fresh listeners that capture this row's sticker, so a recycled row calls
        // back with the item it shows now.
        binding.btnEdit.setOnClickListener(v -> onEdit.invoke(sticker));
        binding.btnRemove.setOnClickListener(v -> onRemove.invoke(sticker));
    }
}
