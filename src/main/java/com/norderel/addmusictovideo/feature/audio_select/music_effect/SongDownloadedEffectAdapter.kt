/*
 * Binds downloaded audio items into selectable rows, each with a name, a thumbnail and a VIP
 * badge. Tapping a row records it as the only highlighted position, sends the item to the caller's
 * callback, and rebinds every row so the old highlight clears.
 */
package com.norderel.addmusictovideo.feature.audio_select.music_effect

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.norderel.addmusictovideo.R
import com.norderel.addmusictovideo.base.SimpleRecyclerViewAdapter
import com.norderel.addmusictovideo.databinding.ItemDownloadedMusicEffectBinding
import com.norderel.addmusictovideo.extension.gone
import com.norderel.addmusictovideo.extension.visible
import com.norderel.addmusictovideo.model.Audio

class SongDownloadedEffectAdapter(
    private val onItemSelected: (audio: Audio) -> Unit
) : SimpleRecyclerViewAdapter<Audio, ItemDownloadedMusicEffectBinding>() {
    /**
     * The adapter position of the highlighted row; -1 means no row is highlighted.
     */
    private var currentPlayingPos = -1
    override fun providesItemViewBinding(
        parent: ViewGroup,
        viewType: Int
    ): ItemDownloadedMusicEffectBinding {
        return ItemDownloadedMusicEffectBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun bindData(
        binding: ItemDownloadedMusicEffectBinding,
        data: Audio,
        position: Int,
        context: Context
    ) {
        binding.apply {
            tvName.text = data.name
            data.let {
                // An item that carries copied online info shows its image field; any other item
                // passes its own url to Glide. When loading fails, ic_music is shown.
                val url = if (data.isCopyOnlineInfo()) {
                    data.image
                } else {
                    data.url
                }
                Glide.with(context).load(url).error(R.drawable.ic_music).into(ivImage)
            }

            if (data.isVip()) {
                ivVip.visible()
            } else {
                ivVip.gone()
            }


            // This is set on every bind because recycled views would otherwise keep another row's
            // selection.
            root.isSelected = currentPlayingPos == position
            root.setOnClickListener {
                // The position is captured when the row is bound, so it can be stale if the list
                // changes without a rebind.
                currentPlayingPos = position
                onItemSelected(data)
                notifyDataSetChanged()
            }

        }
    }
}
