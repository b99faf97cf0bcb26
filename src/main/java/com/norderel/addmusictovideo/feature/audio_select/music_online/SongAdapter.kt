/*
 * Lists online songs in a RecyclerView, keeping only those whose type is MusicType.TYPE_MUSIC.
 * Songs whose file already exists in the downloaded-music directory are marked as downloaded. A
 * row tap goes through mItemSelected, which records the tapped position as currentPlayingPos. A
 * download tap goes to onDownloadClicked with the row position, and the caller later reports
 * progress through updateDownloadUI, matched by song id. Every holder reads currentPlayingPos and
 * isAudioPlaying at bind time, so each method that changes them rebinds all rows.
 */
package com.norderel.addmusictovideo.feature.audio_select.music_online

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.norderel.addmusictovideo.R
import com.norderel.addmusictovideo.databinding.ItemMusicBinding
import com.norderel.addmusictovideo.extension.getDurationDisplayFromMillis
import com.norderel.addmusictovideo.extension.gone
import com.norderel.addmusictovideo.extension.visible
import com.norderel.addmusictovideo.model.DownloadInfo
import com.norderel.addmusictovideo.model.OnlineSong
import com.norderel.addmusictovideo.model.Playable
import com.norderel.addmusictovideo.util.ExternalFileUtils
import com.norderel.addmusictovideo.util.MusicType
import com.norderel.addmusictovideo.util.NetworkHelper
import com.norderel.addmusictovideo.util.extractAudioExtension
import java.io.File
import timber.log.Timber

class SongAdapter(
    private val context: Context,
    private val onItemSelected: (OnlineSong) -> Unit,
    private val onDownloadClicked: (OnlineSong, Int) -> Unit
) :
    RecyclerView.Adapter<SongAdapter.SongHolder>() {
    private val songs: ArrayList<OnlineSong> = ArrayList()
    /**
     * A value of -1 means no row is selected, so no row's adapterPosition can match it.
     */
    var currentPlayingPos = -1
    var isAudioPlaying = false
    /**
     * Wired to row taps. It notifies the caller first, then stores the position and rebinds every
     * row so the playing indicator moves to the tapped row.
     */
    private var mItemSelected: (OnlineSong, Int) -> Unit = { onlineSong, pos ->
        onItemSelected(onlineSong)
        currentPlayingPos = pos
        notifyDataSetChanged()
    }



    /**
     * The expected file name is the title followed by whatever extractAudioExtension returns for
     * playableUrl. The method returns true only if that file exists in the downloaded-music
     * directory.
     */
    private fun updateState(onlineSong: OnlineSong): Boolean {
        val file = File(
            ExternalFileUtils.downloadedMusicDir, (onlineSong.title
                    + onlineSong.playableUrl.extractAudioExtension())
        )
        if (file.exists()) {
            return true
        }
        return false
    }


    /**
     * Replaces the whole list, so adapter positions do not match indexes in onlineSongs once
     * non-music items are filtered out. Status is raised to 2 only when a matching file is found;
     * otherwise the incoming status is kept.
     */
    fun addSongs(onlineSongs: List<OnlineSong>) {
        val filterList = onlineSongs.filter {
            it.type == MusicType.TYPE_MUSIC.value
        }
        songs.clear()
        songs.addAll(filterList)
        songs.forEach {
            if (updateState(it)) {
                it.status = 2
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Only changes the flag. The row that shows the animation is still chosen by
     * currentPlayingPos.
     */
    fun audioIsPlaying(playing: Boolean) {
        isAudioPlaying = playing
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return songs.size
    }

    override fun onBindViewHolder(holder: SongHolder, position: Int) {
        holder.bind(songs[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SongHolder {
        val binding =
            ItemMusicBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SongHolder(binding)
    }

    /**
     * Matches by id rather than equality, so another instance of the same song resolves to this
     * adapter's own copy and its position. An unknown id returns without calling back.
     */
    fun startDownload(onlineSong: OnlineSong) {
        try {
            val s = songs.firstOrNull {
                onlineSong.id == it.id
            } ?: return
            val onlineSongPos = songs.indexOf(s)
            onDownloadClicked(s, onlineSongPos)
        } catch (e: Exception) {
            Timber.d("onlineSongPos is exception: $e")
            e.printStackTrace()
        }


    }

    /**
     * Clears both the selection and the playing flag, so no row shows the animation after the
     * rebind.
     */
    fun unSelect() {
        currentPlayingPos = -1
        isAudioPlaying = false
        notifyDataSetChanged()
    }

    /**
     * Copies status and progress from the reported song onto the adapter's copy with the same id.
     * A null argument or an unknown id changes nothing.
     */
    fun updateDownloadUI(downloadInfo: DownloadInfo?) {
        downloadInfo?.let { info ->
            val s = songs.firstOrNull {
                info.onlineSong.id == it.id
            } ?: return
            s.status = info.onlineSong.status
            s.downloadedProgress=info.progress
            notifyDataSetChanged()
        }
    }

    /**
     * Same id lookup as the overload above, but only status is copied; downloadedProgress keeps
     * its last value.
     */
    fun updateDownloadUI(onlineSong: OnlineSong?) {
        onlineSong?.let { info ->
            val s = songs.firstOrNull {
                info.id == it.id
            } ?: return
            s.status = info.status
            notifyDataSetChanged()
        }
    }

    /**
     * An OnlineSong that equals a listed item leaves the selection untouched. Anything else,
     * including a song that is not in the list, clears the selection.
     */
    fun updatePlayingState(playable: Playable) {
        if (playable is OnlineSong) {
            val s = songs.firstOrNull {
                playable == it
            }
            if (s == null) {
                unSelect()
            }
            return
        }
        unSelect()
    }


    inner class SongHolder(private val binding: ItemMusicBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Set in bind. The click listeners read it at tap time because the holder is reused for
         * different songs.
         */
        private var mOnlineSong: OnlineSong? = null




        init {
            initListener()
        }

        private fun initListener() {
            binding.btnDownload.setOnClickListener {
                mOnlineSong?.let { s ->
                    if (s.status == 1) {
                        return@setOnClickListener
                    }
                    if (NetworkHelper.isConnected(context)) {
                        onDownloadClicked(s, adapterPosition)
                    } else {
                        Toast.makeText(
                            context,
                            context.getString(R.string.msg_check_internet_to_download),
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                }
            }
            binding.root.setOnClickListener {
                mOnlineSong?.let {
                    mItemSelected(it, adapterPosition)
                }
            }

        }


        private fun setContentView(data: OnlineSong) {
            binding.tvTitle.text = data.title
            Glide.with(context).load(data.remoteImageUrl)
                .placeholder(R.drawable.ic_music).into(binding.ivSong)
            // Duration is multiplied by 1000 before formatting, so it is treated as seconds; for
            // example, 95 becomes 95000 ms.
            binding.tvDuration.text = (data.duration * 1000).getDurationDisplayFromMillis()
            if (currentPlayingPos == adapterPosition) {
                if (isAudioPlaying) {
                    Glide.with(context).load(Uri.parse("file:///android_asset/wavesound.gif"))
                        .into(binding.ivPlay)
                    binding.ivPlay.visible()
                } else {
                    binding.ivPlay.gone()
                }
            } else {
                binding.ivPlay.gone()
            }
            if (data.isVip) {
                binding.ivVip.visible()
            } else {
                binding.ivVip.gone()
            }


        }

        // status: 0 = not downloaded, 1 = downloading, 2 = downloaded
        private fun updateOnlineSongStatus(
            data: OnlineSong
        ) {
            // A status other than 0, 1 or 2 changes no views, so the row keeps whatever the
            // previous binding showed.
            when (data.status) {
                0 -> {
                    binding.btnDownload.visible()
                    binding.layoutProgress.gone()
                    binding.ivDownloaded.gone()

                }

                1 -> {
                    binding.btnDownload.gone()
                    binding.ivDownloaded.gone()
                    binding.layoutProgress.visible()
                    // The percent text and the circular progress both come from
                    // downloadedProgress, so they stay in step.
                    binding.tvPercent.text = context.getString(
                        R.string.download_progress,
                        data.downloadedProgress.toString()
                    )
                    binding.progressCircular.progress = data.downloadedProgress
                }

                2 -> {
                    binding.layoutProgress.gone()
                    binding.btnDownload.gone()
                    binding.ivDownloaded.visible()
                }

            }
        }


        fun bind(data: OnlineSong) {
            // Stored before the views are filled so that the listeners act on the song now shown.
            mOnlineSong = data
            setContentView(data)
            updateOnlineSongStatus(data)
        }
    }
}
