/*
 * Shows a fixed list of five aspect ratios as a selectable strip on top of
 * SimpleRecyclerViewAdapter, and keeps the selected index in currentPos. init fills the list once.
 * bindData labels each item with its width and height and marks the selected one. A tap on another
 * item updates currentPos, reports that Ratio to the caller and redraws all rows.
 */
package com.norderel.addmusictovideo.feature.image_to_video.canvas

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.norderel.addmusictovideo.R
import com.norderel.addmusictovideo.base.SimpleRecyclerViewAdapter
import com.norderel.addmusictovideo.databinding.ItemRatioBinding
import com.norderel.addmusictovideo.feature.image_to_video.model.Ratio
import com.norderel.addmusictovideo.feature.image_to_video.model.RatioType

class RatioAdapter(private val context:Context, private val onItemClickListener:(Ratio)->Unit) : SimpleRecyclerViewAdapter<Ratio, ItemRatioBinding>() {

    var currentPos = 0
        private set

    init {
        // This order sets the positions: 16:9 is index 0, and so it is the fallback in updatePos,
        // while 4:3 is index 4.
        val list = listOf(
            Ratio(
                ratioType = RatioType.RATIO_16_9,
                R.drawable.ic_ratio_16_9
            ),
            Ratio(
                ratioType = RatioType.RATIO_9_16,
                R.drawable.ic_ratio_9_16
            ),
            Ratio(
                ratioType = RatioType.RATIO_1_1,
                R.drawable.ic_ratio_1_1
            ),
            Ratio(
                ratioType = RatioType.RATIO_3_4,
                R.drawable.ic_ratio_3_4
            ),
            Ratio(
                ratioType = RatioType.RATIO_4_3,
                R.drawable.ic_ratio_4_3
            )
        )

        set(list)

    }

    override fun bindData(
        binding: ItemRatioBinding,
        data: Ratio,
        position: Int,
        context: Context
    ) {
        binding.tvRatio.text = context.getString(R.string.ratio_text, data.ratioType.width, data.ratioType.height)
        binding.ivImage.setImageResource(data.imageSource)

        // The selected item gets isSelected and white text, and every other item gets a fixed hex
        // text color.
        binding.root.isSelected = currentPos == position


        if (currentPos == position) {
            binding.tvRatio.setTextColor(ContextCompat.getColor(context, R.color.white))
        } else {
            binding.tvRatio.setTextColor(Color.parseColor("#ACC8FF"))
        }

        binding.root.setOnClickListener {
            if (currentPos != position) {
                currentPos = position

                // Unlike BackgroundAdapter, the callback runs before the rows are redrawn. A tap
                // on the already selected item does nothing.
                onItemClickListener(data)
                notifyDataSetChanged()
            }
        }
    }

    override fun providesItemViewBinding(parent: ViewGroup, viewType: Int): ItemRatioBinding {

        return ItemRatioBinding.inflate(LayoutInflater.from(context),
            parent,
            false)
    }

    // Falls back to the first ratio when the given type is not in the list.
    fun updatePos(ratioType: RatioType){
        // For example, RATIO_1_1 resolves to index 2.
        val ratio = mDataList.firstOrNull { it.ratioType == ratioType } ?: mDataList[0]
        currentPos = mDataList.indexOf(ratio)
        notifyDataSetChanged()
    }
}
