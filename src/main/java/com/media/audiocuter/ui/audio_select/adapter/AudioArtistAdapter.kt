/*
 * Shows a list of artists in a RecyclerView, each row holding a Glide image taken from the
 * artist's first audio URL, the artist name, and plural-aware song and album counts. addData
 * replaces the whole list and redraws it, and a tap on a row passes that row's artist to the
 * constructor's onItemSelected.
 */
package com.media.audiocuter.ui.audio_select.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.norderel.addmusictovideo.R
import com.norderel.addmusictovideo.databinding.ItemAudioArtistBinding
import com.norderel.addmusictovideo.model.AudioArtist

class AudioArtistAdapter(private val onItemSelected: (AudioArtist) -> Unit) :
    RecyclerView.Adapter<AudioArtistAdapter.ArtistHolder>() {

    private val audioArtists = ArrayList<AudioArtist>()

    class ArtistHolder(val itemViewBinding: ItemAudioArtistBinding) :
        RecyclerView.ViewHolder(itemViewBinding.root)

    /**
     * Clearing first means each call replaces the list rather than appending to it.
     */
    fun addData(newAudioAlbums: ArrayList<AudioArtist>) {
        audioArtists.clear()
        audioArtists.addAll(newAudioAlbums)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = audioArtists.size

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindViewHolder(holder: ArtistHolder, position: Int) {
        val artist = audioArtists[position]
        // An artist with an empty audios list makes the index throw here; the catch leaves the
        // image unset while the text fields below are still filled.
        try {
            Glide.with(holder.itemView)
                .load(artist.audios[0].url)
                .error(R.drawable.ic_select_album)
                .into(holder.itemViewBinding.ivArtist)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        holder.itemViewBinding.tvSingerName.text = artist.name
        // The count goes in twice, once to pick the plural form and once as the format argument,
        // so 1 picks the singular string and 3 the plural.
        holder.itemViewBinding.tvNumberSong.text = holder.itemView.context.resources.getQuantityString(R.plurals.numberOfSongsAvailable, artist.audios.size, artist.audios.size)
        holder.itemViewBinding.tvNumberAlbum.text = holder.itemView.context.resources.getQuantityString(R.plurals.numberOfAlbums, artist.numberOfAlbums, artist.numberOfAlbums)

        holder.itemViewBinding.layoutItem.setOnClickListener {
            onItemSelected.invoke(artist)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArtistHolder {
        val binding = ItemAudioArtistBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ArtistHolder(binding)
    }
}
