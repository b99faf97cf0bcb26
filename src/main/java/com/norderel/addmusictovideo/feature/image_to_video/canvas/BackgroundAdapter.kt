/*
 * Lists the canvas background choices, a blur tile followed by solid color swatches, and tracks
 * one selected position in currentPos. Binding draws each tile from the colors list and shows the
 * check mark only on the selected tile. A tap on another tile moves the selection, redraws every
 * row and hands the tapped resource ID to the caller's callback. updatePos lets the host restore a
 * saved choice by resource ID.
 */
package com.norderel.addmusictovideo.feature.image_to_video.canvas

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.norderel.addmusictovideo.R
import com.norderel.addmusictovideo.databinding.ItemRatioBackgroundBinding
import com.norderel.addmusictovideo.extension.gone
import com.norderel.addmusictovideo.extension.visible

class BackgroundAdapter(
    private val context: Context,
    private val onItemClickListener: (Int) -> Unit
) :
    RecyclerView.Adapter<BackgroundAdapter.Holder>() {
    class Holder(val binding: ItemRatioBackgroundBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Resource IDs in display order: index 0 is a drawable, and indices 1 to 52 are color
     * resources, 53 entries in all. Entries are passed to the callback and matched by updatePos as
     * raw IDs, so this order defines the positions.
     */
    private val colors = listOf(
        R.drawable.ic_blur_background,
        R.color.color_1,
        R.color.color_2,
        R.color.color_3,
        R.color.color_4,
        R.color.color_5,
        R.color.color_6,
        R.color.color_7,
        R.color.color_8,
        R.color.color_9,
        R.color.color_10,
        R.color.color_11,
        R.color.color_12,
        R.color.color_13,
        R.color.color_14,
        R.color.color_15,
        R.color.color_16,
        R.color.color_17,
        R.color.color_18,
        R.color.color_19,
        R.color.color_20,
        R.color.color_21,
        R.color.color_22,
        R.color.color_23,
        R.color.color_24,
        R.color.color_25,
        R.color.color_26,
        R.color.color_27,
        R.color.color_28,
        R.color.color_29,
        R.color.color_30,
        R.color.color_31,
        R.color.color_32,
        R.color.color_33,
        R.color.color_34,
        R.color.color_35,
        R.color.color_36,
        R.color.color_37,
        R.color.color_38,
        R.color.color_39,
        R.color.color_40,
        R.color.color_41,
        R.color.color_42,
        R.color.color_43,
        R.color.color_44,
        R.color.color_45,
        R.color.color_46,
        R.color.color_47,
        R.color.color_48,
        R.color.color_49,
        R.color.color_50,
        R.color.color_51,
        R.color.color_52
    )

    var currentPos = 0
        private set

    // Position 0 is the blur background; any other position is a solid color.
    val isChangeBackground: Boolean
        get() = currentPos != 0

    override fun getItemCount(): Int {
        return colors.size
    }

    /**
     * Each position is its own view type, so a holder that got an image at position 0 is never
     * recycled for a color tile, and a color tile is never reused as the blur tile.
     */
    override fun getItemViewType(position: Int) = position

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val binding = holder.binding
        val intValue = colors[position]

        if (position == 0) {
            binding.ivColor.setImageResource(intValue)
        } else {
            binding.ivColor.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    intValue
                )
            )
        }

        if (currentPos == position) {
            binding.ivActivate.visible()
        } else {
            binding.ivActivate.gone()
        }

        // The listener captures this bind's position, and notifyDataSetChanged rebinds every row
        // so the old and new check marks both update.
        binding.root.setOnClickListener {
            if (currentPos != position) {
                // currentPos is set before the callback runs, so the host can read
                // isChangeBackground for the new selection inside it.
                currentPos = position
                notifyDataSetChanged()
                onItemClickListener(intValue)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding =
            ItemRatioBackgroundBinding.inflate(LayoutInflater.from(context), parent, false)
        return Holder(binding)
    }

    /**
     * Selects the entry whose resource ID equals color; for example, R.color.color_3 gives index
     * 3. An ID not in the list makes indexOf return -1, so no tile shows as selected and
     * isChangeBackground reads true.
     */
    fun updatePos(color: Int) {
        currentPos = colors.indexOf(color)
        notifyDataSetChanged()
    }
}
