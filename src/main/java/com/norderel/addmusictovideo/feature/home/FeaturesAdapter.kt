/*
 * Shows a fixed list of five feature tiles on the home screen, each with an icon loaded through
 * Glide and a title. The list is built once from string resources when the adapter is created.
 * Each tile's width is sized from the display width, and a tap reports only the tile's position,
 * so the caller decides which feature that position means.
 */
package com.norderel.addmusictovideo.feature.home

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.norderel.addmusictovideo.R
import com.norderel.addmusictovideo.base.SimpleRecyclerViewAdapter
import com.norderel.addmusictovideo.databinding.ItemFeatureBinding
import com.norderel.addmusictovideo.extension.dpToPx
import com.norderel.addmusictovideo.extension.getDisplayWidth
import com.norderel.addmusictovideo.feature.home.model.FeatureItem

class FeaturesAdapter(
    context: Context,
    private val onItemSelected: (position : Int)->Unit
) : SimpleRecyclerViewAdapter<FeatureItem, ItemFeatureBinding>() {

    /**
     * The order of this list is what the position-based callback reports, and it lines up with
     * HomeFragment's constants, from cut audio at 0 to merge video at 4, so the two must be
     * reordered together.
     */
    init {
        set(
            listOf(
                FeatureItem(R.drawable.ic_cut_audio, context.getString(R.string.cut_audio)),
                FeatureItem(R.drawable.ic_cut_video, context.getString(R.string.cut_video)),
                FeatureItem(R.drawable.ic_merge_audio, context.getString(R.string.merge_audio)),
                FeatureItem(R.drawable.ic_video_to_audio, context.getString(R.string.video_to_audio)),
                FeatureItem(R.drawable.ic_merge_video, context.getString(R.string.merge_video)),
            )
        )
    }

    override fun providesItemViewBinding(parent: ViewGroup, viewType: Int): ItemFeatureBinding =
        ItemFeatureBinding.inflate(LayoutInflater.from(parent.context), parent, false)

    override fun bindData(
        binding: ItemFeatureBinding,
        data: FeatureItem,
        position: Int,
        context: Context
    ) {
        // Takes 68dp off the screen width and shares the rest four ways, for example a 1080px
        // screen at density 3 gives (1080 - 204) / 4 = 219px per tile.
        binding.root.layoutParams.width = (context.getDisplayWidth() - context.dpToPx(68f)) / 4
        Glide.with(context).load(data.resource).into(binding.ivFeature)
        binding.tvTitle.setText(data.title)
        binding.root.setOnClickListener {
            // The position is captured when the row is bound, not looked up when it is clicked.
            onItemSelected(position)
        }
    }
}
