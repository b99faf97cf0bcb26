/*
 * Shows a list of tags of one sound type, optionally topped by a single "downloaded" entry. The
 * entry appears only when the downloaded folder matching the type currently holds files.
 * isDownloaded runs that folder query synchronously through runBlocking each time it is called,
 * which happens in item counting, binding and clicking. When the entry is present, every tag
 * position shifts by one. A click reports the Tag, or null for the downloaded entry.
 */
package com.norderel.addmusictovideo.feature.audio_select.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.norderel.addmusictovideo.R
import com.norderel.addmusictovideo.databinding.ItemFeatureMusicBinding
import com.norderel.addmusictovideo.model.Tag
import com.norderel.addmusictovideo.provider.LocalAudioProvider
import com.norderel.addmusictovideo.util.ExternalFileUtils
import com.norderel.addmusictovideo.util.MusicType
import kotlinx.coroutines.runBlocking

class GroupMusicAdapter(
    private val context: Context,
    private val isMusicType: MusicType,
    private val onItemSelected: (Tag?) -> Unit
) :
    RecyclerView.Adapter<GroupMusicAdapter.GroupMusicHolder>() {

    class GroupMusicHolder(val binding: ItemFeatureMusicBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Holds only tags whose is_sound equals isMusicType.value, and is replaced as a whole by
     * addGroupTask.
     */
    private val tags = ArrayList<Tag>()

    // When the downloaded folder for the current type has files, an extra "downloaded" item is shown first
    private fun isDownloaded() = runBlocking { if (isMusicType.value != MusicType.TYPE_MUSIC.value) !isEffectDownloadedEmpty() else !isMusicDownloadedEmpty() }

    /**
     * Each call builds a new LocalAudioProvider and queries the folder again, so nothing is cached
     * between checks.
     */
    private suspend fun isEffectDownloadedEmpty() : Boolean = LocalAudioProvider(context).queryFolder(ExternalFileUtils.downloadedEffectDir.absolutePath).isEmpty()
    private suspend fun isMusicDownloadedEmpty() : Boolean = LocalAudioProvider(context).queryFolder(ExternalFileUtils.downloadedMusicDir.absolutePath).isEmpty()
    fun addGroupTask(tags: List<Tag>) {
        this.tags.clear()
        // Tags of any other sound type are dropped here, so index positions refer to the filtered
        // list only.
        this.tags.addAll(tags.filter { it.is_sound == isMusicType.value })
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // For example, 5 matching tags plus a non-empty downloaded folder gives 6 items.
        return if (isDownloaded()) tags.size + 1 else tags.size
    }

    override fun onBindViewHolder(holder: GroupMusicHolder, position: Int) {
        val binding = holder.binding
        val requestOptions = RequestOptions()
        // Glide decodes each thumbnail at 100 by 100 pixels.
        requestOptions.override(100, 100)
        if (isDownloaded()) {
            if (position == 0) {
                binding.tvName.text = context.getString(R.string.downloaded)
                // Cancels any Glide load still pending from a recycled row so it cannot replace
                // the downloaded icon.
                Glide.with(context).clear(binding.ivImage)
                binding.ivImage.setImageDrawable(null)
                binding.ivImage.setBackgroundResource(R.drawable.ic_featured_downloaded)
            } else {
                // With the extra entry, position 3 maps to tags[2].
                val tag = tags[position - 1]
                binding.tvName.text = tag.title
                Glide.with(context)
                    .load(tag.remoteImageUrl)
                    .apply(requestOptions)
                    .placeholder(R.drawable.ic_music)
                    .into(binding.ivImage)
            }
        } else {
            val tag = tags[position]
            binding.tvName.text = tag.title
            Glide
                    .with(context)
                    .load(tag.remoteImageUrl)
                    .apply(requestOptions)
                    .placeholder(R.drawable.ic_music)
                .into(binding.ivImage)
        }

        binding.root.setOnClickListener {
            // The folder check runs again at click time, so this position mapping follows the
            // current folder state.
            val tag = if (isDownloaded()) {
                if (position == 0) null else tags[position - 1]
            } else {
                tags[position]
            }
            onItemSelected(tag)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GroupMusicHolder {
        return GroupMusicHolder(
            ItemFeatureMusicBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }
}
