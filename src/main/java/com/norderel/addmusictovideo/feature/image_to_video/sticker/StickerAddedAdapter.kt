/*
 * Binds each added sticker item to a row that shows its icon, its start–end time range and a VIP
 * badge, and sends edit and remove taps to the constructor callbacks. Before display, the item's
 * own times are clamped in place to durationCustom, which changeDurationText sets.
 */
package com.norderel.addmusictovideo.feature.image_to_video.sticker

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.norderel.addmusictovideo.R
import com.norderel.addmusictovideo.base.SimpleRecyclerViewAdapter
import com.norderel.addmusictovideo.cache.SharedPref
import com.norderel.addmusictovideo.databinding.ItemStickerAddedBinding
import com.norderel.addmusictovideo.extension.gone
import com.norderel.addmusictovideo.extension.visible
import com.norderel.addmusictovideo.framework.texttovideo.DrawableVideoFloatingItem
import com.norderel.addmusictovideo.util.StringUtils

class StickerAddedAdapter(
    private val context: Context,
    private val onEditItemClickListener: ((DrawableVideoFloatingItem) -> Unit),
    private val onRemoveItemClickListener: ((DrawableVideoFloatingItem) -> Unit),
) :
    SimpleRecyclerViewAdapter<DrawableVideoFloatingItem, ItemStickerAddedBinding>() {
    override fun bindData(
        binding: ItemStickerAddedBinding,
        data: DrawableVideoFloatingItem,
        position: Int,
        context: Context,
    ) {
        // Clamp the sticker's time range to the custom duration
        durationCustom?.let { duration ->
            if (duration < data.endTime && duration < data.startTime) {
                data.endTime = duration
                data.startTime = 0
            } else if (duration < data.endTime) {
                data.endTime = duration
            }
        }
        val timeStartCurrentFormat = StringUtils.getDurationDisplayFromMillis(data.startTime)
        val timeEndCurrentFormat = StringUtils.getDurationDisplayFromMillis(data.endTime)
        Glide.with(context).load(data.iconPath).into(binding.ivImage)
        binding.tvStickerTime.text = context.getString(
            R.string.sticker_time,
            timeStartCurrentFormat,
            timeEndCurrentFormat,
        )
        if (data.isVip) {
            binding.ivVip.visible()
        } else {
            binding.ivVip.gone()
        }
        // Listeners are set again on every bind, so a recycled row reports its current item.
        binding.btnEdit.setOnClickListener {
            onEditItemClickListener.invoke(data)
        }
        binding.btnRemove.setOnClickListener {
            onRemoveItemClickListener.invoke(data)
        }
    }

    override fun providesItemViewBinding(
        parent: ViewGroup,
        viewType: Int,
    ): ItemStickerAddedBinding {
        return ItemStickerAddedBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    /**
     * When this is null, no clamping is done.
     */
    var durationCustom: Int? = null

    /**
     * This does not refresh the list, so rows only take the new limit when they are bound again.
     */
    fun changeDurationText(duration: Int?) {
        durationCustom = duration
    }

    /**
     * Returns false for a VIP user. Otherwise it returns true if any listed sticker is VIP, and
     * false for an empty list.
     */
    fun isUsingVipStickers() =
        if (SharedPref(context).isVip())
            false
        else
            mDataList.any { it.isVip }
}
