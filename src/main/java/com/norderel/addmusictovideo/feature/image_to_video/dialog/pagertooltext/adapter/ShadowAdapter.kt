/*
 * Lists shadow presets and previews each one by applying its radius, offsets and color to sample
 * text. The row equal to the stored current shadow gets a marker. A click reports the shadow and
 * its position, stores it as current and rebinds every row. Callers can also set or clear it with
 * null through setCurrentTextShadow.
 */
package com.norderel.addmusictovideo.feature.image_to_video.dialog.pagertooltext.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.norderel.addmusictovideo.base.SimpleRecyclerViewAdapter
import com.norderel.addmusictovideo.databinding.ItemTextShadowBinding
import com.norderel.addmusictovideo.extension.invisible
import com.norderel.addmusictovideo.extension.visible
import textedit.PageData

class ShadowAdapter(private val itemListener: ((PageData.Shadow, position: Int) -> Unit)) :
    SimpleRecyclerViewAdapter<PageData.Shadow, ItemTextShadowBinding>() {

    private var textShadowCurrent: PageData.Shadow? = null

    override fun bindData(
        binding: ItemTextShadowBinding,
        data: PageData.Shadow,
        position: Int,
        context: Context
    ) {
        val currentTextShadow = textShadowCurrent
        if (currentTextShadow == null){
            binding.ivCurrent.invisible()
        } else if (data == currentTextShadow){
            binding.ivCurrent.visible()
        } else binding.ivCurrent.invisible()

        binding.tvText.setShadowLayer(data.radius, data.dx, data.dy, data.color)
        binding.root.setOnClickListener {
            itemListener.invoke(data, position)
            setCurrentTextShadow(data)
            // A full refresh is needed because storing the shadow does not redraw, and the old
            // marker must be cleared.
            notifyDataSetChanged()
        }
    }

    override fun providesItemViewBinding(parent: ViewGroup, viewType: Int): ItemTextShadowBinding {
        return ItemTextShadowBinding.inflate(LayoutInflater.from(parent.context),parent,false)
    }

    /**
     * This only stores the value, so an outside caller must request a refresh to see the marker
     * move.
     */
    fun setCurrentTextShadow(textShadow: PageData.Shadow?){
        textShadowCurrent = textShadow
    }
}
