/*
 * Backs a drag-to-reorder list of video thumbnails. The new order is kept in the videos list
 * itself, so callers read it from dataList. A drag starts only from a touch inside a row's swap
 * layout. The drag library then calls onMoveItem to shift the list, and the start and finish
 * callbacks rebind every row so the shown index numbers match the new positions.
 */
package com.norderel.addmusictovideo.feature.video_merge

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableItemViewHolder
import com.norderel.addmusictovideo.R
import app.media.model.Video
import timber.log.Timber
import java.util.Collections

class ArrangeVideoAdapter(@JvmField val videos: ArrayList<Video> = ArrayList()) :
    RecyclerView.Adapter<ArrangeVideoAdapter.ArrangeViewHolder>(),
    DraggableItemAdapter<ArrangeVideoAdapter.ArrangeViewHolder> {

    val dataList: ArrayList<Video>
        get() = videos

    val videoCount: Int
        get() = videos.size

    fun notifyChanged() = notifyDataSetChanged()

    init {
        // Stable ids let the drag library follow rows as they move, and getItemId takes them from
        // each video's id, so ids should be unique per video.
        setHasStableIds(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArrangeViewHolder {
        return ArrangeViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_arrange_video, parent, false)
        )
    }

    override fun getItemCount(): Int = videos.size

    override fun getItemId(position: Int): Long {
        return videos[position].id
    }

    override fun onBindViewHolder(holder: ArrangeViewHolder, position: Int) {
        Glide.with(holder.itemView.context)
            .load(videos[position].url)
            .error(R.drawable.ic_can_not_load_thumb)
            .into(holder.ivImage)

        // The number shown is the one-based position, so it stays stale after a move until a full
        // rebind.
        holder.tvIndex.text = (position + 1).toString()
    }

    override fun onCheckCanStartDrag(
        holder: ArrangeViewHolder,
        position: Int,
        x: Int,
        y: Int
    ): Boolean {
        val swapLayout = holder.swapLayout
        val width = swapLayout.width
        val height = swapLayout.height
        val left = swapLayout.left
        val top = swapLayout.top

        // True only when the touch point falls inside the swap layout's bounds, measured within
        // the row. For example, left 10 and width 40 accept x from 10 to 49.
        return !(x < left || x >= left + width
                || y < top || y >= top + height)
    }

    override fun onGetItemDraggableRange(holder: ArrangeViewHolder, position: Int): ItemDraggableRange? {
        // Null sets no limit on where a row may be dragged.
        return null
    }

    override fun onMoveItem(fromPosition: Int, toPosition: Int) {
        Timber.d("onMoveItem")
        // Moves the item by adjacent swaps so the rows between shift one step. For A,B,C,D, a move
        // from 1 to 3 swaps (1,2) then (2,3), giving A,C,D,B.
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(videos, i, i + 1)
            }
        } else {
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(videos, i, i - 1)
            }
        }
    }

    override fun onItemDragStarted(position: Int) {
        Timber.d("onItemDragStarted: $position")
        notifyDataSetChanged()
    }

    override fun onItemDragFinished(fromPosition: Int, toPosition: Int, result: Boolean) {
        Timber.d("onItemDragFinished: $fromPosition, $toPosition, $result")
        notifyDataSetChanged()
    }

    override fun onCheckCanDrop(draggingPosition: Int, dropPosition: Int): Boolean {
        return true
    }

    class ArrangeViewHolder(view: View) : AbstractDraggableItemViewHolder(view) {
        val swapLayout: FrameLayout = view.requireViewById(R.id.swap_layout)
        val tvIndex: TextView = view.requireViewById(R.id.tv_index)
        val ivImage: ImageView = view.requireViewById(R.id.iv_image)
    }
}
