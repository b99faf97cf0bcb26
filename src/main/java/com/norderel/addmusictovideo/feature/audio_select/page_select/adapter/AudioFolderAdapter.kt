/*
 * Lists audio folders, showing each folder's name and a pluralised count of its audios, and passes
 * the tapped folder to onSelected. addData replaces the whole contents, and onBindViewHolder fills
 * every row through the same holder class.
 */
package com.norderel.addmusictovideo.feature.audio_select.page_select.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norderel.addmusictovideo.R
import com.norderel.addmusictovideo.databinding.ItemAudioFolderBinding
import com.norderel.addmusictovideo.model.AudioFolder

class AudioFolderAdapter(
        private val onSelected: (data: AudioFolder) -> Unit,

        ) :
    RecyclerView.Adapter<AudioFolderAdapter.AudioHolder>() {


    private val folders: ArrayList<AudioFolder> = ArrayList()

    /**
     * Replaces rather than appends, so passing an empty list clears the view.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun addData(folders: ArrayList<AudioFolder>) {
        this.folders.clear()
        this.folders.addAll(folders)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return folders.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position becomes its own view type, so RecyclerView never hands one row's holder to
     * another position.
     */
    override fun getItemViewType(position: Int): Int = position


    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: AudioHolder, position: Int) {
        val data = folders[position]

        holder.itemViewBinding.tvFolderName.text = data.name

        // The audio count both picks the plural form and fills the format argument; in English, 1
        // selects the singular string and 12 the plural.
        holder.itemViewBinding.tvNumberSong.text = holder.itemView.context.resources.getQuantityString(R.plurals.numberOfSongsAvailable, data.audios.size, data.audios.size)

        holder.itemViewBinding.layoutItem.setOnClickListener {
            onSelected(data)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AudioHolder {
        val itemViewBinding =
            ItemAudioFolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AudioHolder(itemViewBinding)
    }

    class AudioHolder(val itemViewBinding: ItemAudioFolderBinding) : RecyclerView.ViewHolder(itemViewBinding.root)

}
