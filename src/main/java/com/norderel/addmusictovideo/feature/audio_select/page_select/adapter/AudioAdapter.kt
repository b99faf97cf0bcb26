/*
 * Binds a list of Audio items to rows showing the title, the formatted duration, artwork and a
 * play indicator, and reports taps and long presses through the two constructor callbacks.
 * Behaviour splits on mode: for any mode but 2, a row tap moves currentPlayingPos, and the
 * animated indicator shows on that row only while isAudioPlaying is true, which the host keeps
 * current through audioIsPlaying. In mode 2, the play icon drives the ExoPlayerWrapper given to
 * setMode and toggles play and pause for its row. Both paths share currentPlayingPos, which
 * unSelect, setPause and updatePlayingState reset to -1.
 */
package com.norderel.addmusictovideo.feature.audio_select.page_select.adapter

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.norderel.addmusictovideo.R
import com.norderel.addmusictovideo.base.SimpleRecyclerViewAdapter
import com.norderel.addmusictovideo.databinding.ItemMusicOfflineBinding
import com.norderel.addmusictovideo.exo.ExoPlayerWrapper
import com.norderel.addmusictovideo.extension.getDurationDisplayFromMillis
import com.norderel.addmusictovideo.extension.gone
import com.norderel.addmusictovideo.extension.visible
import com.norderel.addmusictovideo.model.Audio
import com.norderel.addmusictovideo.model.Playable
import timber.log.Timber

class AudioAdapter(
    private val onItemSelected: (Audio) -> Unit,
    private val onItemLongClickListener: (Audio) -> Unit
) :
    SimpleRecyclerViewAdapter<Audio, ItemMusicOfflineBinding>() {

    var isAudioPlaying = false
    var background: Int? = null
    private var isPlay = false
    var player: ExoPlayerWrapper? = null
    var currentPlayingPos = -1
    var mode: Int? = 1

    fun audioIsPlaying(playing: Boolean) {
        Timber.d("audioIsPlaying: $playing")
        isAudioPlaying = playing
    }

    /**
     * Each position gets its own view type, so a holder is only reused for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun providesItemViewBinding(
        parent: ViewGroup,
        viewType: Int
    ): ItemMusicOfflineBinding {
        return ItemMusicOfflineBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun bindData(
        binding: ItemMusicOfflineBinding,
        data: Audio,
        position: Int,
        context: Context
    ) {
        with(binding) {
            tvTitle.text = data.name
            tvDuration.text = data.duration.getDurationDisplayFromMillis()
            // Items with a non-empty image load through fakeUrl(); the rest load from url, and any
            // failure shows ic_select_music.
            val path = if (data.image.isNotEmpty()) data.fakeUrl() else data.url
            Glide.with(context).load(path).error(R.drawable.ic_select_music).into(ivSong)
            // updateBackground does not notify, so a new background reaches a row only when that
            // row is next bound.
            background?.let {
                root.setBackgroundResource(it)
            }
            root.setOnLongClickListener {
                onItemLongClickListener.invoke(data)
                // Returning true consumes the long press, so the row's click listener does not
                // also fire.
                return@setOnLongClickListener true
            }
            if (mode != 2) {
                Glide.with(context).load(Uri.parse("file:///android_asset/wavesound.gif"))
                    .into(ivPlay)
                if (currentPlayingPos == position) {//dang hien player
                    if (isAudioPlaying) {//dang play
                        ivPlay.visible()
                    } else {//stop
                        ivPlay.gone()
                    }
                } else {
                    ivPlay.gone()
                }
                root.setOnClickListener {
                    // Rebinding happens after this handler returns, when currentPlayingPos already
                    // holds the new position, so the old row hides its indicator and the new row
                    // shows it if isAudioPlaying is true.
                    notifyItemChanged(currentPlayingPos)
                    currentPlayingPos = position
                    onItemSelected.invoke(data)
                    notifyItemChanged(position)
                }
            } else {
                // The icon is activated only for the current row and only while isPlay is set.
                ivPlay.isActivated = (currentPlayingPos == position) && isPlay
                ivPlay.setOnClickListener {
                    // If row 3 is playing and row 3's icon is tapped, playback pauses and
                    // currentPlayingPos becomes -1. Tapping row 5, or row 3 while paused, sets the
                    // position, prepares that item's uri and plays it.
                    if (currentPlayingPos == position) {
                        if (player != null && player!!.isPlaying) {
                            currentPlayingPos = -1
                            isPlay = false
                            player?.pause()
                            // Rebinding every row clears the activated icon on whichever row held
                            // it.
                            notifyDataSetChanged()
                            return@setOnClickListener
                        }
                    }
                    currentPlayingPos = position
                    player?.prepare(data.uri)
                    isPlay = true
                    player?.play()
                    notifyDataSetChanged()
                }
                root.setOnClickListener {
                    onItemSelected.invoke(data)
                }
            }
        }
    }

    fun setMode(mode: Int, exo: ExoPlayerWrapper? = null) {
        this.mode = mode
        // A null exo leaves the existing player in place, so setMode(1) keeps the earlier player.
        if (exo != null) player = exo
    }

    fun setPause() {
        // This acts only in mode 2. isPlay stays true, but with the position at -1 no row matches,
        // so no icon is activated.
        if (mode == 2) {
            currentPlayingPos = -1
            player?.pause()
            notifyDataSetChanged()
        }
    }

    fun unSelect() {
        currentPlayingPos = -1
        isAudioPlaying = false
        notifyDataSetChanged()
    }

    fun updateBackground(bg: Int) {
        background = bg
    }

    fun updatePlayingState(playable: Playable) {
        if (playable is Audio) {
            // The selection is kept only when the playable is an Audio equal (by ==) to an item in
            // this list. Otherwise it is cleared.
            val audio = mDataList.firstOrNull { it == playable }
            if (audio == null) {
                unSelect()
            }
        } else unSelect()
    }

}
