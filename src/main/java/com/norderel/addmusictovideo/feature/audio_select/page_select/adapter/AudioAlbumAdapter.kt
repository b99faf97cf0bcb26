/*
 * Lists AudioAlbum entries, one row each, showing the first audio's artwork, the album name and
 * the singer name, and passes a tapped album to onItemSelected. addData replaces the whole list
 * and redraws every row.
 */
package com.norderel.addmusictovideo.feature.audio_select.page_select.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.norderel.addmusictovideo.R
import com.norderel.addmusictovideo.databinding.ItemAudioAlbumBinding
import com.norderel.addmusictovideo.model.AudioAlbum

class AudioAlbumAdapter(private val onItemSelected: (AudioAlbum) -> Unit) :
    RecyclerView.Adapter<AudioAlbumAdapter.holder>() {
    /**
     * addData copies the albums into this list, so later changes to the caller's list do not reach
     * the adapter.
     */
    private val audioArtists = ArrayList<AudioAlbum>()

    fun addData(newAudioAlbums: ArrayList<AudioAlbum>) {
        this.audioArtists.clear()
        this.audioArtists.addAll(newAudioAlbums)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return audioArtists.size
    }

    /**
     * Ids are positions, so an album's id changes whenever the list is replaced in a different
     * order.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindViewHolder(holder: holder, position: Int) {
        val audioArtist = audioArtists[position]
        // An album with an empty audios list makes audios[0] throw. The catch prints the stack
        // trace, and both text fields are still filled.
        try {
            Glide.with(holder.itemView)
                .load(audioArtist.audios[0].url)
                .error(R.drawable.ic_select_album)
                .into(holder.itemViewBinding.ivFolder)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        holder.itemViewBinding.tvFolder.text = audioArtist.albumName
        holder.itemViewBinding.tvSinger.text = audioArtist.singerName
        // The listener captures the album bound here, so a tap reports the album in this row at
        // bind time.
        holder.itemViewBinding.layoutItem.setOnClickListener {
            onItemSelected.invoke(audioArtist)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): holder {
        return holder(
            ItemAudioAlbumBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * The holder exposes the binding so onBindViewHolder can reach the row's views.
     */
    class holder(val itemViewBinding: ItemAudioAlbumBinding) :
        RecyclerView.ViewHolder(itemViewBinding.root)
}
