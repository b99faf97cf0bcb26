/*
 * Binds tool entries (name plus icon, with a fallback drawable on load error) into a selectable
 * list and can queue one tool index to be selected programmatically.
 */
package com.norderel.addmusictovideo.feature.video_edit.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.norderel.addmusictovideo.R
import com.norderel.addmusictovideo.base.SimpleRecyclerViewAdapter
import com.norderel.addmusictovideo.databinding.ItemToolVideoEditBinding
import com.norderel.addmusictovideo.model.ToolEdit

class ToolEditVideoAdapter : SimpleRecyclerViewAdapter<ToolEdit, ItemToolVideoEditBinding>(isSelectable = true) {
    /**
     * -1 means no selection is queued.
     */
    private var toolIndex = -1
    override fun bindData(
        binding: ItemToolVideoEditBinding,
        data: ToolEdit,
        position: Int,
        context: Context
    ) {
        binding.tvName.text = data.name
        Glide.with(context).load(data.icon).error(R.drawable.ic_select_music).into(binding.ivIcon)
        // A tool queued through setItemTool is selected on the next bind
        if (toolIndex != -1) {
            // Fires the select listener with the item at the queued index but with the binding of
            // whichever row is bound now, then clears the queue so it fires once. The index must
            // be within mDataList.
            onItemSelectListener.invoke(mDataList[toolIndex], binding, toolIndex)
            toolIndex = -1
        }
    }

    override fun providesItemViewBinding(
        parent: ViewGroup,
        viewType: Int
    ): ItemToolVideoEditBinding {
        return ItemToolVideoEditBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    /**
     * Only stores the index; the selection happens at the next bindData call.
     */
    fun setItemTool(index: Int) {
        toolIndex = index
    }
}
