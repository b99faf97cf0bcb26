/*
 * Fills list rows for Video items with the duration and a Glide thumbnail, and adds a long-press
 * preview through PeekAndPop. The preview plays through the shared ExoPlayerWrapper. The init
 * block registers one listener for the adapter's lifetime. On peek, that listener prepares the
 * pressed row's video, loops it and attaches the player to the peek view's StyledPlayerView; on
 * pop, it stops playback. bindData registers every row with peekAndPop, sends row taps to
 * onVideoClicked, and opens a popup whose delete and share actions pass the Video to their
 * callback before closing.
 */
package com.norderel.addmusictovideo.feature.my_creation.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.peekandpop.shalskar.peekandpop.PeekAndPop
import com.norderel.addmusictovideo.R
import com.norderel.addmusictovideo.base.BaseListAdapter
import com.norderel.addmusictovideo.databinding.ItemVideoCreationBinding
import com.norderel.addmusictovideo.exo.ExoPlayerWrapper
import com.norderel.addmusictovideo.extension.getDurationDisplayFromMillis
import com.norderel.addmusictovideo.feature.my_creation.diffcallback.VideoDiffItemCallBack
import com.norderel.addmusictovideo.libs.Utils
import com.norderel.addmusictovideo.model.Video

class VideoCreationAdapter(
    private val peekAndPop: PeekAndPop,
    private val playerWrapper: ExoPlayerWrapper,
    private val onVideoClicked: (Video) -> Unit,
    private val onVideoDeletedClicked: (Video) -> Unit,
    private val onVideoShareClicked: (Video) -> Unit
) : BaseListAdapter<Video, ItemVideoCreationBinding>(VideoDiffItemCallBack()) {
    init {
        peekAndPop.setOnGeneralActionListener(object : PeekAndPop.OnGeneralActionListener {
            override fun onPeek(longClickView: View?, position: Int) {
                // The row's current adapter position is read from the RecyclerView and used as an
                // index into currentList.
                val view = longClickView ?: return
                // If the pressed view is not a direct child of a RecyclerView, no live position
                // can be read, so the preview is skipped.
                val recyclerView = view.parent as? RecyclerView ?: return
                val adapterPosition = recyclerView.getChildAdapterPosition(view)
                // NO_POSITION is returned for a row that is being removed or not yet laid out. The
                // size check stops a shrunken list from being indexed past its end, for example
                // position 3 in a list of 3.
                if (adapterPosition == RecyclerView.NO_POSITION || adapterPosition >= currentList.size) return
                playerWrapper.prepare(currentList[adapterPosition].url)
                playerWrapper.play()
                // Looping keeps the clip playing for as long as the press is held, however short
                // the video is.
                playerWrapper.player.repeatMode = Player.REPEAT_MODE_ALL
                // The shared player is attached again on each peek, so the peek view always shows
                // whichever video was just prepared.
                peekAndPop.peekView.findViewById<StyledPlayerView>(R.id.playerControlView).player =
                    playerWrapper.player
            }

            override fun onPop(longClickView: View?, position: Int) {
                // Stopping ends playback when the preview closes, and the next peek prepares its
                // own video from the start.
                playerWrapper.stop()
            }
        })
    }
    /**
     * The menu view is inflated without a parent, so InflateParams is suppressed. The window is
     * 116 by 74 dp, shorter than the audio menu because it holds two actions instead of three.
     */
    @SuppressLint("InflateParams")
    private fun showPopUp(applicationContext: Context, v: View, data: Video) {
        val inflater = LayoutInflater.from(applicationContext)
        val popupView: View = inflater.inflate(R.layout.video_pop_up_more, null)
        val btnDelete = popupView.findViewById<TextView>(R.id.btn_delete)
        val btnShare = popupView.findViewById<TextView>(R.id.btn_share)
        val popupWindow = PopupWindow(
            popupView,
            Utils.convertDpToPixel(116, applicationContext),
            Utils.convertDpToPixel(74, applicationContext),
            true
        )
        popupWindow.showAsDropDown(v)
        btnDelete.apply {
            setOnClickListener {
                onVideoDeletedClicked.invoke(data)
                popupWindow.dismiss()
            }
        }
        btnShare.apply {
            setOnClickListener {
                onVideoShareClicked.invoke(data)
                popupWindow.dismiss()
            }
        }
    }

    override fun bindData(
        binding: ItemVideoCreationBinding,
        data: Video,
        position: Int,
        context: Context
    ) {
        binding.apply {
            // Each bind registers the row's root again with the position it has at that moment.
            // The peek handler does not trust this position and looks up the live one instead.
            peekAndPop.addLongClickView(root, position)
            tvTime.text = data.duration.getDurationDisplayFromMillis()
            Glide
                .with(context)
                .load(data.url)
                .error(R.drawable.ic_can_not_load_thumb)
                .into(ivImage)
            // The click listener is set again on each bind, so a recycled row opens its current
            // Video rather than the one it last showed.
            root.apply {
                setOnClickListener {
                    onVideoClicked.invoke(data)
                }
            }
            btnMore.setOnClickListener {
                showPopUp(context, it, data)
            }
        }
    }

    override fun providesItemViewBinding(
        parent: ViewGroup,
        viewType: Int
    ): ItemVideoCreationBinding {
        // The row is not attached here because the RecyclerView adds it when laying out.
        return ItemVideoCreationBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    }
}
