/*
 * A drag-to-reorder list of audios that also previews any row through a shared ExoPlayerWrapper.
 * While a drag runs, onMoveItem reorders the audios list in place. currentPlayingAudioPos records
 * which row is playing so that row's button shows as activated, and onItemDragFinished remaps that
 * index so it follows the moved rows. Stable ids taken from Audio.id let the drag library track
 * rows across the full rebinds that notifyDataSetChanged triggers.
 */
package com.norderel.addmusictovideo.feature.audio_select.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableItemViewHolder
import com.norderel.addmusictovideo.R
import com.norderel.addmusictovideo.exo.ExoPlayerWrapper
import com.norderel.addmusictovideo.extension.getDurationDisplayFromMillis
import com.norderel.addmusictovideo.model.Audio
import timber.log.Timber
import java.util.Collections

class ArrangeAudioAdapter(
    val audios: ArrayList<Audio>,
    private val player: ExoPlayerWrapper
) :
    RecyclerView.Adapter<ArrangeAudioAdapter.ArrangeViewHolder>(),
    DraggableItemAdapter<ArrangeAudioAdapter.ArrangeViewHolder> {

    init {
        // The draggable adapter relies on stable ids to follow items as they move. The ids come
        // from Audio.id via getItemId.
        setHasStableIds(true)
    }

    override fun getItemCount(): Int {
        return audios.size
    }

    override fun getItemId(position: Int): Long {
        return audios[position].id
    }

    /**
     * Index of the row being previewed, or -1 when nothing is playing.
     */
    private var currentPlayingAudioPos: Int = -1

    override fun onBindViewHolder(holder: ArrangeViewHolder, position: Int) {
        holder.tvTitle.text = audios[position].name
        holder.tvDuration.text = getDurationDisplayFromMillis(audios[position].duration)
        // The button is activated only for the tracked row, and only while the player reports that
        // it is playing.
        holder.btnPlay.isActivated = (currentPlayingAudioPos == position && player.isPlaying())
        holder.btnPlay.setOnClickListener {
            // Tapping the playing row pauses playback and clears the index. Tapping any other row,
            // or the same row once it has stopped, prepares that row's uri and plays it.
            if (currentPlayingAudioPos == position && player.isPlaying()) {
                currentPlayingAudioPos = -1
                player.pause()
            } else {
                currentPlayingAudioPos = position
                player.prepare(audios[position].uri)
                player.play()
            }
            // Rebinds every row, so the button of the previously active row is reset as well.
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArrangeViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_arrange_audio, parent, false)
        return ArrangeViewHolder(view)
    }

    // Dragging may only start from inside the swap handle
    override fun onCheckCanStartDrag(
        holder: ArrangeViewHolder,
        position: Int,
        x: Int,
        y: Int
    ): Boolean {
        val binding = holder.swapLayout
        val width = binding.width
        val height = binding.height
        val viewLeft = binding.left
        val viewTop = binding.top
        val rangeLeft = viewLeft
        val rangeRight = viewLeft + width
        val rangeTop = viewTop
        val rangeBottom = viewTop + height

        // The bounds are half-open. For example, a handle with left 300 and width 60 accepts x
        // from 300 to 359, and x = 360 is outside it.
        return ((x in rangeLeft until rangeRight) && (y in rangeTop until rangeBottom))
    }

    override fun onGetItemDraggableRange(
        holder: ArrangeViewHolder,
        position: Int
    ): ItemDraggableRange? {
        // Returning null puts no limit on where a dragged item may go.
        return null
    }

    override fun onCheckCanDrop(draggingPosition: Int, dropPosition: Int): Boolean {
        return true
    }


    /**
     * Moves the item one slot at a time, so every item in between shifts by one. For example,
     * moving from 1 to 3 swaps (1,2) and then (2,3), and A,B,C,D becomes A,C,D,B.
     */
    override fun onMoveItem(fromPosition: Int, toPosition: Int) {
        Timber.d("onMoveItem")
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(audios, i, i + 1)
            }
        } else {
            // Moving upward, for example from 3 to 1, swaps (3,2) and then (2,1), and A,B,C,D
            // becomes A,D,B,C.
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(audios, i, i - 1)
            }
        }
    }

    override fun onItemDragStarted(position: Int) {
        Timber.d("onItemDragStarted: $position")
        notifyDataSetChanged()
    }

    override fun onItemDragFinished(fromPosition: Int, toPosition: Int, result: Boolean) {
        Timber.d("onItemDragFinished: $fromPosition, $toPosition, $result")
        // If the dragged row was playing, the index follows it to toPosition. A downward move
        // shifts the rows in between up by one, and an upward move shifts them down by one. For
        // example, moving 1 to 3 with index 2 playing gives 1, and moving 3 to 1 with index 2
        // playing gives 3.
        if (currentPlayingAudioPos == fromPosition && player.isPlaying()) {
            currentPlayingAudioPos = toPosition
        } else if (currentPlayingAudioPos in (fromPosition + 1)..toPosition) {
            currentPlayingAudioPos -= 1
        } else if (currentPlayingAudioPos in toPosition until fromPosition) {
            currentPlayingAudioPos += 1
        }
        notifyDataSetChanged()
    }

    class ArrangeViewHolder(view: View) : AbstractDraggableItemViewHolder(view) {
        val swapLayout = view.findViewById<FrameLayout>(R.id.swap_layout)
        val btnPlay = view.findViewById<ImageView>(R.id.btn_play)
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        val tvDuration = view.findViewById<TextView>(R.id.tv_duration)
    }

    /**
     * Lets code outside the adapter stop the preview. It clears the index and rebinds, so no
     * button stays activated.
     */
    fun pauseMusic() {
        currentPlayingAudioPos = -1
        player.pause()
        notifyDataSetChanged()
    }
}
