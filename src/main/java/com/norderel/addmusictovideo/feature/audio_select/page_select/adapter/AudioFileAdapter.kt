/*
 * Shows a mixed list of folder rows and audio-file rows, choosing the layout for each row from its
 * isDir flag. Folder taps go straight to onDirSelected, while file rows behave according to mode.
 * In mode 2 the adapter drives the ExoPlayerWrapper itself, toggling a preview from the play icon
 * and tracking the playing row in currentPlayingPos and isPlay. In any other mode it only marks
 * the tapped row and shows an animated wave icon there while the host reports playback through
 * audioIsPlaying. Most state changes rebind every row, but setMode does not, so mode and player
 * should be set before rows are bound.
 */
package com.norderel.addmusictovideo.feature.audio_select.page_select.adapter

import android.annotation.SuppressLint
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.norderel.addmusictovideo.databinding.ItemDirBinding
import com.norderel.addmusictovideo.databinding.ItemMusicOfflineBinding
import com.norderel.addmusictovideo.exo.ExoPlayerWrapper
import com.norderel.addmusictovideo.extension.gone
import com.norderel.addmusictovideo.extension.visible
import com.norderel.addmusictovideo.model.DirData
import timber.log.Timber

class AudioFileAdapter(
    private val onDirSelected: (data: DirData) -> Unit,
    private val onFileSelected: (data: DirData) -> Unit,


    ) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        /**
         * View type codes returned by getItemViewType and matched in onCreateViewHolder and
         * onBindViewHolder.
         */
        private const val DIR_TYPE = 100
        private const val MUSIC_TYPE = 200
    }

    /**
     * Positions used by every bind and click index into this list, which only addData fills.
     */
    private val listDirOrFile: ArrayList<DirData> = ArrayList()
    /**
     * Read each time a file row is bound, so a new value shows only after rows are rebound.
     */
    var mode: Int? = 1 // 2: mode file, otherwise mode dir
    /**
     * Set only by the mode-2 play button; together with currentPlayingPos it decides which play
     * icon is activated.
     */
    private var isPlay = false
    var player: ExoPlayerWrapper?=null


    /**
     * Decides whether the wave icon shows on the selected row when not in mode 2.
     */
    var isAudioPlaying = false
    /**
     * The value -1 means no row is selected; every assignment, even of the same value, rebinds all
     * rows.
     */
    var currentPlayingPos = -1
        set(value) {
            field = value
            notifyDataSetChanged()
        }


    /**
     * Replaces the whole list rather than appending, so an empty input clears all rows.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun addData(dirData: ArrayList<DirData>) {
        this.listDirOrFile.clear()
        this.listDirOrFile.addAll(dirData)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun audioIsPlaying(playing: Boolean) {
        Timber.d("audioIsPlaying: $playing")
        isAudioPlaying = playing
        notifyDataSetChanged()
    }


    override fun getItemCount(): Int {
        return listDirOrFile.size
    }

    /**
     * Ids equal positions, so an item's id changes whenever addData reorders the list.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * A folder maps to DIR_TYPE and a file to MUSIC_TYPE.
     */
    override fun getItemViewType(position: Int): Int {
        return when (listDirOrFile[position].isDir) {
            true -> DIR_TYPE
            false -> MUSIC_TYPE
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = listDirOrFile[position]
        when (holder.itemViewType) {
            DIR_TYPE -> {
                val dirHolder = holder as DirHolder
                // Even rows get the selected background and odd rows do not, giving alternating
                // stripes.
                dirHolder.itemViewBinding.ivBackground.isSelected = position % 2 == 0

                dirHolder.itemViewBinding.tvFolderName.text = data.dirName

                dirHolder.itemView.setOnClickListener {
                    onDirSelected(data)
                }
            }

            else -> {
                val musicHolder = holder as MusicViewHolder
                musicHolder.itemTrackBinding.tvTitle.text = data.fileName


                when (mode) {
                    2 -> {
                        // The icon is activated only on the row that is both selected and playing.
                        musicHolder.itemTrackBinding.ivPlay.isActivated =
                            currentPlayingPos == position && isPlay

                        musicHolder.itemTrackBinding.ivPlay.setOnClickListener {
                            // Tapping another row switches the preview to it, for example moving
                            // from row 3 to row 5 prepares row 5's fileUrl and plays; tapping the
                            // selected row while it plays pauses and clears the selection; tapping
                            // it while paused prepares and plays it again.
                            when {
                                currentPlayingPos != position -> {
                                    currentPlayingPos = position // select
                                    data.fileUrl?.let { it1 -> player?.prepare(it1) }
                                    isPlay = true
                                    player?.play()
                                    notifyDataSetChanged()
                                }
                                // A null player compares as not playing, so this case falls
                                // through to the else branch.
                                player?.isPlaying == true -> {
                                    currentPlayingPos = -1 // unselect
                                    isPlay = false
                                    player?.pause()
                                    notifyDataSetChanged()
                                }
                                else -> {
                                    currentPlayingPos = position // select
                                    data.fileUrl?.let { it1 -> player?.prepare(it1) }
                                    isPlay = true
                                    player?.play()
                                    notifyDataSetChanged()
                                }
                            }
                        }

                        // Tapping the row body reports the file and leaves playback untouched.
                        musicHolder.itemTrackBinding.root.setOnClickListener {
                            onFileSelected(data)
                        }
                    }
                    else -> {
                        // mode dir
                        // load the wave animation into the play icon
                        Glide.with(musicHolder.itemView.context)
                            .load(Uri.parse("file:///android_asset/wavesound.gif"))
                            .into(musicHolder.itemTrackBinding.ivPlay)
                        if (currentPlayingPos == position) // show the icon only on the selected item while audio is playing
                        {
                            when (isAudioPlaying) {
                                true -> musicHolder.itemTrackBinding.ivPlay.visible()
                                else -> musicHolder.itemTrackBinding.ivPlay.gone()
                            }

                        } else {
                            musicHolder.itemTrackBinding.ivPlay.gone()
                        }


                        // set click
                        musicHolder.itemTrackBinding.root.setOnClickListener {
                            // The setter rebinds all rows so the wave can move here, but it stays
                            // hidden until the host reports playback through audioIsPlaying.
                            currentPlayingPos = position
                            onFileSelected(data)

                        }
                    }
                }

            }
        }
    }


    /**
     * Both layouts are inflated, and only the one matching viewType is returned; any type other
     * than DIR_TYPE gets a music holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemViewBinding =
            ItemDirBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val itemTrackBinding =
            ItemMusicOfflineBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return when (viewType) {
            DIR_TYPE -> {
                DirHolder(itemViewBinding)
            }
            else -> {
                MusicViewHolder(itemTrackBinding)
            }

        }

    }

    class DirHolder(val itemViewBinding: ItemDirBinding) :
        RecyclerView.ViewHolder(itemViewBinding.root)

    class MusicViewHolder(val itemTrackBinding: ItemMusicOfflineBinding) :
        RecyclerView.ViewHolder(itemTrackBinding.root)

    /**
     * The player is replaced only when exo is non-null, so setMode(1) keeps any earlier player,
     * and no rows are rebound.
     */
    fun setMode(mode: Int, exo: ExoPlayerWrapper? = null) {
        this.mode = mode
        exo?.let {
            this.player =exo
        }
    }

    /**
     * In mode 2, isPlay stays true, but no icon stays active because position never equals -1; the
     * next tap on any row then starts playback.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setPause() {
        if (mode== 2 ) {
            currentPlayingPos = -1
            player?.pause()
            notifyDataSetChanged()
        }
    }

    /**
     * Clears the selection and the playing flag in any mode without calling the player.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun unSelect() {
        currentPlayingPos = -1
        isAudioPlaying = false
        notifyDataSetChanged()
    }
}
