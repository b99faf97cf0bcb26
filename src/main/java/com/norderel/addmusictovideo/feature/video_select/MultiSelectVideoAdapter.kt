/*
 * Adds multi-selection on top of VideoAdapter, marking each chosen video with its 1-based order in
 * the selection. A tap does not change the selection itself: it calls onVideoClicked and then
 * reports the wanted toggle through onVideoSelected. The list only changes through the
 * selectedItems setter or removeSelectedItem.
 */
package com.norderel.addmusictovideo.feature.video_select

import android.content.Context
import com.peekandpop.shalskar.peekandpop.PeekAndPop
import com.norderel.addmusictovideo.databinding.ItemVideoBinding
import com.norderel.addmusictovideo.exo.ExoPlayerWrapper
import com.norderel.addmusictovideo.extension.gone
import com.norderel.addmusictovideo.extension.visible
import com.norderel.addmusictovideo.model.Video

class MultiSelectVideoAdapter(
    peekAndPop: PeekAndPop,
    playerWrapper: ExoPlayerWrapper,
    private val onVideoClicked: (Video) -> Unit,
    private val onVideoSelected: (isSelected: Boolean, video: Video) -> Unit
) : VideoAdapter(
    peekAndPop = peekAndPop,
    playerWrapper = playerWrapper,
    onVideoClicked = onVideoClicked
) {
    private val _selectedItems = mutableListOf<Video>()

    // Setting replaces the content of the internal list and refreshes the items
    var selectedItems: List<Video>
        get() = _selectedItems
        set(value) {
            _selectedItems.clear()
            _selectedItems.addAll(value)
            notifyDataSetChanged()
        }

    val selectedItemsCount: Int
        get() = selectedItems.size

    override fun bindData(
        binding: ItemVideoBinding,
        data: Video,
        position: Int,
        context: Context
    ) {
        super.bindData(binding, data, position, context)
        // The order badge is the position in the selection plus one, so the second selected video
        // shows 2; an unselected video gets 0, but its layout is hidden below.
        binding.tvIndex.text = (selectedItems.indexOf(data) + 1).toString()
        if (selectedItems.contains(data)) {
            binding.selectedLayout.visible()
        } else {
            binding.selectedLayout.gone()
        }
        binding.root.setOnClickListener {
            onVideoClicked(data)
            // True asks to select an unselected video, and false asks to deselect a selected one.
            if (selectedItems.contains(data)) {
                onVideoSelected.invoke(false, data)
            } else {
                onVideoSelected.invoke(true, data)
            }
            notifyDataSetChanged()
        }
    }

    fun removeSelectedItem(video: Video) {
        _selectedItems.remove(video)
        notifyDataSetChanged()
    }
}
