/*
 * Feeds a fixed list of six editing tools to a recycler list and reports taps back to the caller.
 * The list is set once during construction, and nothing here adds or removes items afterwards.
 * Each row is inflated with the adapter's own context and bound to its label and icon. Clicks hand
 * the tapped tool to the callback.
 */
package com.norderel.addmusictovideo.feature.image_to_video.preview

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.norderel.addmusictovideo.R
import com.norderel.addmusictovideo.base.SimpleRecyclerViewAdapter
import com.norderel.addmusictovideo.databinding.ItemVideoToolBinding
import com.norderel.addmusictovideo.feature.image_to_video.model.VideoTool
import com.norderel.addmusictovideo.feature.image_to_video.model.VideoToolID

class VideoToolAdapter(private val context: Context, private val onItemClickListener: (VideoTool) -> Unit) : SimpleRecyclerViewAdapter<VideoTool, ItemVideoToolBinding>(){

    /**
     * The order of this list is the order in which the tools appear.
     */
    init {
        set(
            listOf(
                VideoTool(VideoToolID.CANVAS, R.string.canvas, R.drawable.ic_amti_canvas),
                VideoTool(VideoToolID.CHANGE_PHOTO, R.string.change_photo, R.drawable.ic_amti_change_photo),
                VideoTool(VideoToolID.TIME, R.string.time, R.drawable.ic_amti_duration),
                VideoTool(VideoToolID.CHANGE_MUSIC, R.string.change_music, R.drawable.ic_amti_edit_music),
                VideoTool(VideoToolID.TEXT, R.string.text, R.drawable.ic_amti_text),
                VideoTool(VideoToolID.STICKER, R.string.sticker, R.drawable.ic_amti_sticker),
            )
        )
    }

    override fun bindData(
        binding: ItemVideoToolBinding,
        data: VideoTool, position: Int,
        context: Context
    ) {
        // The tool's name is a string resource id, so it is resolved to text before it is shown.
        binding.tvName.setText(context.getString(data.name))
        binding.ivTool.setImageResource(data.image)
        // The listener is set again on each bind, so a recycled row reports the tool now at its
        // position.
        binding.root.setOnClickListener {
            onItemClickListener.invoke(data)
        }
    }

    override fun providesItemViewBinding(parent: ViewGroup, viewType: Int): ItemVideoToolBinding {
        // The row is not attached here because the recycler list attaches rows itself.
        return ItemVideoToolBinding.inflate(LayoutInflater.from(context), parent, false)
    }
}
