/*
 * Shows the chosen videos with a thumbnail and a remove button, and checks whether they all share
 * the same format details. isSameInfo walks every ordered pair of entries on the IO dispatcher,
 * comparing file extension, frame rate and resolution through the private Video helpers.
 */
package com.norderel.addmusictovideo.feature.video_select

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.norderel.addmusictovideo.R
import com.norderel.addmusictovideo.base.SimpleRecyclerViewAdapter
import com.norderel.addmusictovideo.databinding.ItemSelectedVideoBinding
import com.norderel.addmusictovideo.model.Video
import com.norderel.addmusictovideo.util.MediaUtils
import com.norderel.addmusictovideo.util.Utils
import com.norderel.addmusictovideo.util.extractVideoExtension
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SelectedVideoAdapter(
    private val onRemoveClicked: (Video) -> Unit
) : SimpleRecyclerViewAdapter<Video, ItemSelectedVideoBinding>() {

    override fun bindData(
        binding: ItemSelectedVideoBinding, data: Video, position: Int, context: Context
    ) {
        Glide.with(context)
            .load(data.url)
            .error(R.drawable.ic_can_not_load_thumb)
            .into(binding.ivImage)
        binding.btnRemove.setOnClickListener { onRemoveClicked(data) }
    }

    /**
     * Returns false at the first pair that differs in any of the three, and an empty or one-item
     * list gives true. With three videos where only the third has another frame rate, the check
     * stops at the pair of the first and third.
     */
    suspend fun isSameInfo(): Boolean = withContext(Dispatchers.IO) {
        mDataList.forEach { t1 ->
            mDataList.forEach { t2 ->
                val isSameExtension = t1.isSameExtension(t2)
                // Each helper re-reads metadata for both files on every pair; nothing is cached
                // between pairs.
                val isSameFrameRate = t1.isSameFrameRate(t2)
                val isSameResolution = t1.isSameResolution(t2)
                if (!(isSameExtension && isSameFrameRate && isSameResolution)) return@withContext false
            }
        }
        return@withContext true
    }

    override fun providesItemViewBinding(parent: ViewGroup, viewType: Int): ItemSelectedVideoBinding? {
        return ItemSelectedVideoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    fun remove(
        video: Video
    ) {
        mDataList.remove(video)
        notifyDataSetChanged()
    }

    private fun Video.isSameExtension(video: Video): Boolean {
        return this.url.extractVideoExtension() == video.url.extractVideoExtension()
    }

    private fun Video.isSameFrameRate(video: Video): Boolean {
        return Utils.getFrameRateVideo(this.url) == Utils.getFrameRateVideo(video.url)
    }

    /**
     * Treats url as a local file path when reading the resolution.
     */
    private fun Video.isSameResolution(video: Video): Boolean {
        return MediaUtils.getResolutionVideo(File(this.url)) == MediaUtils.getResolutionVideo(File(video.url))

    }
}
