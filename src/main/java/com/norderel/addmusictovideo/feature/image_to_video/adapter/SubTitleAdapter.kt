/*
 * Lists text stickers as subtitle rows with their text, start and end times, and edit and remove
 * buttons. Once a limit is set, binding also clamps each sticker's times to it, changing the
 * sticker objects themselves.
 */
package com.norderel.addmusictovideo.feature.image_to_video.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.norderel.addmusictovideo.base.SimpleRecyclerViewAdapter
import com.norderel.addmusictovideo.databinding.ItemTextEditBinding
import sticker.TextSticker as VideoTextFloatingItem
import com.norderel.addmusictovideo.util.StringUtils

class SubTitleAdapter(
    private val removeListener: (VideoTextFloatingItem) -> Unit,
    private val editListener: (VideoTextFloatingItem) -> Unit
) : SimpleRecyclerViewAdapter<VideoTextFloatingItem, ItemTextEditBinding>() {

    /**
     * Null means no limit. Otherwise it is compared directly with the sticker times, which are
     * shown as milliseconds.
     */
    var durationCustom: Int? = null

    @SuppressLint("SetTextI18n")
    override fun bindData(
        binding: ItemTextEditBinding,
        data: VideoTextFloatingItem,
        position: Int,
        context: Context
    ) {
        binding.tvSubTitleName.text = data.addTextProperties.text

        val duration = durationCustom
        if (duration != null) {
            // For example, with a limit of 5000, a sticker spanning 6000 to 8000 becomes 0 to
            // 5000, while one spanning 2000 to 8000 ends at 5000.
            if (duration < data.endTime && duration < data.startTime) {
                data.endTime = duration
                data.startTime = 0
            } else if (duration < data.endTime) {
                data.endTime = duration
            }
        }
        binding.tvEndTime.text = StringUtils.getDurationDisplayFromMillis(data.endTime)
        binding.tvStartTime.text = StringUtils.getDurationDisplayFromMillis(data.startTime)
        binding.ivEdit.setOnClickListener {
            editListener(data)
        }
        binding.ivRemove.setOnClickListener { removeListener(data) }
    }

    /**
     * Only stores the limit; rows change when they are next bound.
     */
    fun changeDurationText(duration: Int?) {
        this.durationCustom = duration
    }

    override fun providesItemViewBinding(parent: ViewGroup, viewType: Int): ItemTextEditBinding {
        return ItemTextEditBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

}
