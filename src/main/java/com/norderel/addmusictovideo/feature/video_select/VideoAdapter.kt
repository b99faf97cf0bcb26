/*
 * Shows a list of videos with thumbnail and formatted duration, and reports a tapped Video through
 * onVideoClicked. Each bound row is also registered with PeekAndPop for long press. While the
 * press is held, one shared ExoPlayerWrapper plays the item's url on a loop inside the peek view.
 * Releasing stops it. The same player is reused for every peek.
 */
package com.norderel.addmusictovideo.feature.video_select

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.peekandpop.shalskar.peekandpop.PeekAndPop
import com.norderel.addmusictovideo.R
import com.norderel.addmusictovideo.base.SimpleRecyclerViewAdapter
import com.norderel.addmusictovideo.databinding.ItemVideoBinding
import com.norderel.addmusictovideo.util.StringUtils.getDurationDisplayFromMillis
import app.media.model.Video
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView
import media.player.ExoPlayerWrapper

open class VideoAdapter(
    private val peekAndPop: PeekAndPop,
    private val playerWrapper: ExoPlayerWrapper,
    private val onVideoClicked: (Video) -> Unit,
) : SimpleRecyclerViewAdapter<Video, ItemVideoBinding>() {
    init {
        // Long press previews the video in a looping player; releasing stops it
        peekAndPop.setOnGeneralActionListener(object : PeekAndPop.OnGeneralActionListener {
            override fun onPeek(longClickView: View?, position: Int) {
                // The position here is the one passed to addLongClickView in bindData, used as an
                // index into mDataList.
                playerWrapper.setUrl(mDataList[position].url)
                playerWrapper.play()
                playerWrapper.player.repeatMode = Player.REPEAT_MODE_ALL
                // The peek layout must contain a StyledPlayerView with id playerControlView, or
                // the !! throws.
                peekAndPop.peekView.findViewById<StyledPlayerView>(R.id.playerControlView)!!.player =
                    playerWrapper.player
            }

            override fun onPop(longClickView: View?, position: Int) {
                // The player is only stopped, not released, so the next peek can reuse it.
                playerWrapper.stop()
            }

        })
    }

    override fun bindData(
        binding: ItemVideoBinding,
        data: Video,
        position: Int,
        context: Context,
    ) {
        // The root is registered with its current position on every bind, so a recycled row peeks
        // the item it now shows.
        peekAndPop.addLongClickView(binding.root, position)
        // data.duration is in milliseconds.
        binding.tvTime.text = getDurationDisplayFromMillis(data.duration)
        Glide.with(context)
            .load(data.url)
            .error(R.drawable.ic_can_not_load_thumb)
            .into(binding.ivImage)

        binding.root.setOnClickListener {
            onVideoClicked(data)
        }
    }

    override fun providesItemViewBinding(
        parent: ViewGroup,
        viewType: Int,
    ): ItemVideoBinding {
        val binding = ItemVideoBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return binding
    }
}
