/*
 * Lists four audio output formats as selectable rows and tracks the chosen one by its index in the
 * list. A row click stores that row's position, reports its Extension to the callback and then
 * redraws every row. select moves the highlight from outside without calling the callback.
 * getSelectedFormat reads the stored index back.
 */
package com.norderel.addmusictovideo.feature.video_to_audio

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import com.norderel.addmusictovideo.R
import com.norderel.addmusictovideo.base.SimpleRecyclerViewAdapter
import com.norderel.addmusictovideo.databinding.ItemExtensionBinding
import com.norderel.addmusictovideo.util.Extension

class ExtensionAdapter(private val onExtensionSelected: (Extension) -> Unit) :
    SimpleRecyclerViewAdapter<Extension, ItemExtensionBinding>() {
    /**
     * Index into the list given in init; starting at 0 highlights MP3, the first entry.
     */
    private var currentSelectedPos = 0

    init {
        set(
            mutableListOf(
                Extension.MP3,
                Extension.WAV,
                Extension.M4A,
                Extension.AAC
            )
        )
    }

    /**
     * Every row's look comes only from comparing its position with currentSelectedPos, so no
     * per-row state needs resetting.
     */
    override fun bindData(
        binding: ItemExtensionBinding,
        data: Extension,
        position: Int,
        context: Context
    ) {
        // Show the extension without its leading dot
        binding.tvValue.text = data.value.substringAfter(".")
        if (position == currentSelectedPos) {
            binding.root.setBackgroundResource(R.drawable.bg_vta_select_format)
            binding.ivChecked.setImageResource(R.drawable.ic_vta_select_format)
            binding.tvValue.setTextColor(Color.parseColor("#E254FF"))
        } else {
            binding.root.setBackgroundResource(R.drawable.bg_vta_unselect_format)
            binding.ivChecked.setImageResource(R.drawable.ic_vta_unselect_format)
            binding.tvValue.setTextColor(Color.parseColor("#5671A7"))
        }
        // The position captured here is the one from this bind, which stays correct because the
        // list never changes after init.
        binding.root.setOnClickListener {
            currentSelectedPos = position
            onExtensionSelected(data)
            // Rebinding every row is what clears the highlight from the previously selected row;
            // the callback has already run by then.
            this.notifyDataSetChanged()
        }
    }

    fun getSelectedFormat(): Extension {
        return mDataList[currentSelectedPos]
    }

    override fun providesItemViewBinding(parent: ViewGroup, viewType: Int): ItemExtensionBinding {
        return ItemExtensionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    /**
     * Unlike a click, this does not call onExtensionSelected; indexOf returns the first matching
     * entry.
     */
    fun select(extension: Extension) {
        currentSelectedPos = mDataList.indexOf(extension)
        notifyDataSetChanged()
    }
}
