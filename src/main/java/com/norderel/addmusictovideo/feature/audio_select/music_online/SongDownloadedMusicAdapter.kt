/*
 * Shows downloaded Audio items with a title, duration, VIP badge, cover image and a playing
 * animation. bindData, overridden from SimpleRecyclerViewAdapter, fills each row. Tapping a row
 * makes it current, calls onItemSelected and rebinds all rows. audioIsPlaying toggles the
 * animation on the current row.
 */
package com.norderel.addmusictovideo.feature.audio_select.music_online

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.norderel.addmusictovideo.R
import com.norderel.addmusictovideo.base.SimpleRecyclerViewAdapter
import com.norderel.addmusictovideo.databinding.ItemDownloadedMusicBinding
import com.norderel.addmusictovideo.extension.getDurationDisplayFromMillis
import com.norderel.addmusictovideo.extension.gone
import com.norderel.addmusictovideo.extension.visible
import com.norderel.addmusictovideo.model.Audio
import timber.log.Timber

class SongDownloadedMusicAdapter(
    private val onItemSelected: (Audio) -> Unit
) : SimpleRecyclerViewAdapter<Audio, ItemDownloadedMusicBinding>() {
    var currentPlayingPos = -1
    var isAudioPlaying = false




    fun audioIsPlaying(playing: Boolean) {
        Timber.d("audioIsPlaying: $playing")
        this.isAudioPlaying = playing
        notifyDataSetChanged()
    }

    override fun providesItemViewBinding(
        parent: ViewGroup,
        viewType: Int
    ): ItemDownloadedMusicBinding = ItemDownloadedMusicBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    )

    override fun bindData(
        binding: ItemDownloadedMusicBinding,
        data: Audio,
        position: Int,
        context: Context
    ) {
        binding.apply {
            tvTitle.text = data.name
            tvDuration.apply {
                // Duration is passed on as milliseconds, unlike the online adapter, which
                // multiplies by 1000.
                text = data.duration.getDurationDisplayFromMillis()
            }
            // The animation is loaded on every bind; only its visibility below decides whether it
            // shows.
            Glide.with(context)
                .load(Uri.parse("file:///android_asset/wavesound.gif"))
                .into(ivPlay)
            if (currentPlayingPos == position) {
                if (isAudioPlaying) {
                    ivPlay.visible()
                } else {
                    ivPlay.gone()
                }
            } else {
                ivPlay.gone()
            }
            if (data.isVip) {
                ivVip.visible()
            } else {
                ivVip.gone()
            }
            // Items flagged isCopyOnlineInfo use their stored image; any other item hands data.url
            // to Glide. If loading fails, ic_music is shown.
            val imageUrl = if (data.isCopyOnlineInfo) {
                data.image
            } else {
                data.url
            }
            Glide.with(context).load(imageUrl)
                .error(R.drawable.ic_music)
                .into(ivSong)
        }
        // The listener captures the position from bind time. currentPlayingPos is set before the
        // rebind so the tapped row shows as current.
        binding.root.setOnClickListener {
            currentPlayingPos = position
            onItemSelected(data)
            notifyDataSetChanged()
        }
    }


}
