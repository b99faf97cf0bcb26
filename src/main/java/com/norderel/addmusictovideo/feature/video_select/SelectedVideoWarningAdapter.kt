/*
 * Fills a warning list row for each Video with a Glide thumbnail, its name, its file extension and
 * a frame rate and resolution line loaded in the background. The remove button hands the row's
 * Video to the constructor callback. The background lookup's Job is kept in the tag of tvFrame, so
 * binding a recycled row first cancels the lookup started for the item it showed before.
 */
package com.norderel.addmusictovideo.feature.video_select

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.norderel.addmusictovideo.R
import com.norderel.addmusictovideo.base.SimpleRecyclerViewAdapter
import com.norderel.addmusictovideo.databinding.ItemWarningVideoBinding
import com.norderel.addmusictovideo.model.Video
import com.norderel.addmusictovideo.util.MediaUtils
import com.norderel.addmusictovideo.util.Utils
import com.norderel.addmusictovideo.util.extractVideoExtension
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SelectedVideoWarningAdapter(private val onRemoveClicked: (Video) -> Unit) :
    SimpleRecyclerViewAdapter<Video, ItemWarningVideoBinding>() {
    override fun bindData(
        binding: ItemWarningVideoBinding,
        data: Video,
        position: Int,
        context: Context,
    ) {
        Glide.with(context)
            .load(data.url)
            .error(R.drawable.ic_can_not_load_thumb)
            .into(binding.ivImage)
        binding.tvName.text = data.name
        // Any leading dot is stripped, so an extension returned as ".mp4" shows as "mp4".
        binding.tvExtension.text = extractVideoExtension(data.url).removePrefix(".")
        // Read resolution and frame rate off the main thread, then show them on the main thread
        (binding.tvFrame.tag as? Job)?.cancel()
        // Storing the Job here lets the next bind of this row cancel it, so a slow lookup for an
        // older item cannot write its text over the new one.
        binding.tvFrame.tag = CoroutineScope(Dispatchers.IO).launch {
            val resolutionVideo = MediaUtils.getResolutionVideo(File(data.url))
            val frameRateVideo = Utils.getFrameRateVideo(data.url)
            withContext(Dispatchers.Main) {
                // The frame_rate string receives frame rate, width and height, in that order.
                binding.tvFrame.text = context.getString(
                    R.string.frame_rate,
                    frameRateVideo,
                    resolutionVideo.width,
                    resolutionVideo.height
                )
            }

        }

        // The listener is set again on each bind, so it always reports the item bound most
        // recently.
        binding.btnRemove.setOnClickListener {
            onRemoveClicked(data)
        }

    }

    override fun providesItemViewBinding(
        parent: ViewGroup,
        viewType: Int,
    ): ItemWarningVideoBinding {
        val binding = ItemWarningVideoBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return binding
    }
}
