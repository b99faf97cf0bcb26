/*
 * Shows the stickers of one emoji pack in a RecyclerView grid and loads each sticker's image with
 * Glide. A click hands the sticker's path and the pack's VIP flag to the callback. set swaps in
 * another pack and redraws the whole list.
 */
package com.norderel.addmusictovideo.feature.image_to_video.sticker

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.norderel.addmusictovideo.databinding.ItemStickerBinding
import com.norderel.addmusictovideo.feature.image_to_video.model.EmojiSticker

class ContentEmojiAdapter(
    emojiSticker: EmojiSticker,
    private val context: Context,
    private val onItemClickListener: (String, Boolean) -> Unit
) : RecyclerView.Adapter<ContentEmojiAdapter.Holder>() {
    private var data = emojiSticker
    override fun getItemCount(): Int {
        return data.emojis.size
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // The path comes from the pack applied to the emoji name at this position, and the same
        // string is used for loading and for the click.
        val path = data.getStickerPath(data.emojis[position])
        Glide.with(context).load(Uri.parse(path)).into(holder.binding.ivSticker)
        holder.binding.root.setOnClickListener {
            // The VIP flag belongs to the whole pack, so every sticker in it reports the same
            // value.
            onItemClickListener(path, data.isVip)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(ItemStickerBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    fun set(emojiSticker: EmojiSticker) {
        data = emojiSticker
        notifyDataSetChanged()
    }

    class Holder(val binding: ItemStickerBinding) : RecyclerView.ViewHolder(binding.root)
}
