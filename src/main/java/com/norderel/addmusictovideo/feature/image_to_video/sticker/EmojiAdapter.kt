/*
 * Lists the emoji packs as tabs, each with a preview image, a VIP badge and a highlight on the
 * selected pack. currentPos holds the selected position, and a click on another pack moves it,
 * redraws the list and passes the pack to the callback.
 */
package com.norderel.addmusictovideo.feature.image_to_video.sticker

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.norderel.addmusictovideo.base.SimpleRecyclerViewAdapter
import com.norderel.addmusictovideo.databinding.ItemStickerPackageBinding
import com.norderel.addmusictovideo.extension.invisible
import com.norderel.addmusictovideo.extension.visible
import com.norderel.addmusictovideo.feature.image_to_video.model.EmojiSticker

class EmojiAdapter(
    private val context: Context,
    private val onItemClickListener: (EmojiSticker) -> Unit
) : SimpleRecyclerViewAdapter<EmojiSticker, ItemStickerPackageBinding>() {
    /**
     * Starts at 0, so the first pack is highlighted before any click.
     */
    private var currentPos = 0
    override fun bindData(
        binding: ItemStickerPackageBinding,
        data: EmojiSticker,
        position: Int,
        context: Context
    ) {
        // The VIP badge is removed from the layout, while the highlight is only hidden so the item
        // keeps its size.
        binding.ivVip.visibility = if (data.isVip) View.VISIBLE else View.GONE
        Glide.with(context).load(Uri.parse(data.getStickerPath())).into(binding.ivPackage)
        if (position == currentPos) binding.cvActivate.visible() else binding.cvActivate.invisible()
        binding.root.setOnClickListener {
            // A click on the pack that is already selected does nothing and does not call the
            // callback again.
            if (currentPos != position) {
                currentPos = position
                // A full refresh redraws both the old and the new highlighted item.
                notifyDataSetChanged()
                onItemClickListener(data)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Each position gets its own view type, so RecyclerView does not reuse a holder from one
        // position at another.
        return position
    }

    override fun providesItemViewBinding(parent: ViewGroup, viewType: Int): ItemStickerPackageBinding {
        return ItemStickerPackageBinding.inflate(LayoutInflater.from(context), parent, false)
    }
}
