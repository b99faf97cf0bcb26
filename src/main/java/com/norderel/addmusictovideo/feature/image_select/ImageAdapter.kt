/*
 * Shows images in a RecyclerView through the shared simple adapter base. It loads each picture by
 * its url and forwards a tap on a row to the callback given at construction.
 */
package com.norderel.addmusictovideo.feature.image_select

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.norderel.addmusictovideo.R
import com.norderel.addmusictovideo.base.SimpleRecyclerViewAdapter
import com.norderel.addmusictovideo.databinding.ItemImageBinding
import com.norderel.addmusictovideo.model.Image

class ImageAdapter(
    private val context: Context, private val onItemClickListener: (Image) -> Unit
) : SimpleRecyclerViewAdapter<Image, ItemImageBinding>() {

    /**
     * A new click listener replaces the old one each time a row is rebound, so a recycled row
     * reports the image it currently shows.
     */
    override fun bindData(binding: ItemImageBinding, data: Image, position: Int, context: Context) {
        binding.apply {
            Glide.with(context)
                .load(data.url).error(R.drawable.ic_can_not_load_thumb).into(ivImage)
            root.setOnClickListener { onItemClickListener(data) }
        }
    }

    override fun providesItemViewBinding(parent: ViewGroup, viewType: Int): ItemImageBinding {
        return ItemImageBinding.inflate(LayoutInflater.from(context), parent, false)
    }
}
