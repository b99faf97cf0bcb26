/*
 * Feeds album rows into a PowerSpinnerView dropdown and keeps track of which album is chosen.
 * setItems replaces the whole list and redraws it. Each row shows the album name, its video count
 * and a thumbnail of its first video. A row tap goes through notifyItemSelected, which stores the
 * new index, tells the spinner view, and then reports the old and new album to the listener.
 */
package com.norderel.addmusictovideo.feature.video_select

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.skydoves.powerspinner.OnSpinnerItemSelectedListener
import com.skydoves.powerspinner.PowerSpinnerInterface
import com.skydoves.powerspinner.PowerSpinnerView
import androidx.recyclerview.widget.RecyclerView
import com.norderel.addmusictovideo.R
import com.norderel.addmusictovideo.databinding.ItemSpinnerFolderBinding
import com.norderel.addmusictovideo.model.Album
import com.norderel.addmusictovideo.model.Video

@SuppressLint("NotifyDataSetChanged")
class FolderSpinnerAdapter(
    override val spinnerView: PowerSpinnerView,
) : RecyclerView.Adapter<FolderSpinnerAdapter.ViewHolder>(), PowerSpinnerInterface<Album> {

    class ViewHolder(val binding: ItemSpinnerFolderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Expects at least one video in the album, since the thumbnail is loaded from the first
         * one.
         */
        fun bind(album: Album) {
            Glide.with(itemView.context)
                .load((album.videos[0] as Video).url)
                .error(R.drawable.ic_can_not_load_thumb)
                .into(binding.ivImage)
            binding.tvName.text = album.name
            binding.tvNumberOfVideo.text = album.videos.size.toString()
        }
    }

    override var onSpinnerItemSelectedListener: OnSpinnerItemSelectedListener<Album>? = null

    private val albums = ArrayList<Album>()

    /**
     * Starts from whatever the spinner view reports as selected when the adapter is built.
     */
    override var index: Int = spinnerView.selectedIndex

    override fun getItemCount(): Int {
        return albums.size
    }

    override fun setItems(itemList: List<Album>) {
        albums.clear()
        albums.addAll(itemList)
        notifyDataSetChanged()
    }

    override fun notifyItemSelected(index: Int) {
        val newSelectedFolder = albums[index]
        // Captured before the update so the listener gets both sides; a previous value of -1
        // yields a null old item.
        val previousIndex = this.index
        this.index = index
        spinnerView.notifyItemSelected(index, "")
        onSpinnerItemSelectedListener?.onItemSelected(
            oldIndex = previousIndex,
            oldItem = if (previousIndex == NO_SELECTED_INDEX) null else albums[previousIndex],
            newIndex = index,
            newItem = newSelectedFolder
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val folder = albums[position]
        holder.bind(folder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemSpinnerFolderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding).apply {
            binding.root.setOnClickListener {
                // adapterPosition is -1 while the holder has no bound position, the same value as
                // NO_SELECTED_INDEX, so such taps are ignored.
                val index = this.adapterPosition
                if (index != NO_SELECTED_INDEX) {
                    notifyItemSelected(index)
                }
            }
        }
    }
}
