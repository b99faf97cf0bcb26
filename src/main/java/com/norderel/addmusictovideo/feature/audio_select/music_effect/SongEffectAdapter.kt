/*
 * Lists online sound effects, shows each one's download state, and keeps track of which row is
 * selected for playback. addSongEffects keeps only effect-type songs, marks the ones whose file
 * already exists in the downloaded-effect folder as status 2, and hands the list to set. The
 * caller then drives the rows through the updateDownloadUI overloads, which match items by id, and
 * through updatePlayingState. Every change mutates items in mDataList and then rebinds the whole
 * list.
 */
package com.norderel.addmusictovideo.feature.audio_select.music_effect

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.norderel.addmusictovideo.R
import com.norderel.addmusictovideo.base.SimpleRecyclerViewAdapter
import com.norderel.addmusictovideo.databinding.ItemMusicEffectBinding
import com.norderel.addmusictovideo.extension.gone
import com.norderel.addmusictovideo.extension.visible
import com.norderel.addmusictovideo.model.DownloadInfo
import com.norderel.addmusictovideo.model.OnlineSong
import com.norderel.addmusictovideo.model.Playable
import com.norderel.addmusictovideo.util.ExternalFileUtils
import com.norderel.addmusictovideo.util.MusicType
import com.norderel.addmusictovideo.util.extractAudioExtension
import java.io.File
import timber.log.Timber

class SongEffectAdapter(
    private val context: Context,
    private val onItemSelected: (onlineSong: OnlineSong) -> Unit,
    private val onDownloadClicked: (onlineSong: OnlineSong, position: Int) -> Unit,
) : SimpleRecyclerViewAdapter<OnlineSong, ItemMusicEffectBinding>() {
    /**
     * This flag is written by audioIsPlaying and updatePlayingState.
     */
    var isAudioPlaying = false
    /**
     * The adapter position of the selected row; -1 means none is selected.
     */
    var currentPlayingPos = -1

    /**
     * The expected file name is the song title followed by whatever extractAudioExtension returns
     * for playableUrl. Two songs with the same title and extension therefore map to the same file.
     */
    private fun updateState(onlineSong: OnlineSong): Boolean {
        val diskPath = File(
            ExternalFileUtils.getDownloadedEffectDir(),
            onlineSong.title + onlineSong.playableUrl.extractAudioExtension()
        ).exists()
        return diskPath
    }

    /**
     * Songs that are not found on disk keep the status they came in with. They are not reset to 0.
     */
    fun addSongEffects(onlineSongs: List<OnlineSong>) {
        val onlineSong = mutableListOf<OnlineSong>()
        val localSong = onlineSongs.filter {
            it.type == MusicType.TYPE_EFFECT.value
        }
        onlineSong.addAll(localSong)
        onlineSong.forEach {
            if (updateState(it)) {
                // already on disk: mark as downloaded
                it.status = 2
            }
        }
        this.set(onlineSong)
    }

    /**
     * Setting the flag and rebinding every row are done together, so visible rows reflect the new
     * value at once.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun audioIsPlaying(playing: Boolean) {
        this.isAudioPlaying = playing
        notifyDataSetChanged()
    }

    override fun providesItemViewBinding(
        parent: ViewGroup,
        viewType: Int
    ): ItemMusicEffectBinding {
        return ItemMusicEffectBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
    }

    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    override fun bindData(
        binding: ItemMusicEffectBinding,
        data: OnlineSong,
        position: Int,
        context: Context
    ) {
        binding.apply {
            tvName.text = data.title

            val url = data.remoteImageUrl
            Glide.with(context).load(url).placeholder(R.drawable.ic_music).into(ivImage)

            if (data.isVip()) {
                ivVip.visible()
            } else {
                ivVip.gone()
            }


            root.isSelected = currentPlayingPos == position
            root.setOnClickListener {
                currentPlayingPos = position
                onItemSelected(data)
                notifyDataSetChanged()
            }

            btnDownload.setOnClickListener {
                onDownloadClicked(data, position)
            }
            // 0: not downloaded, 1: downloading, 2: downloaded
            when (data.status) {
                0 -> {
                    layoutProgressDown.gone()
                    btnDownload.visible()
                }

                1 -> {
                    layoutProgressDown.visible()
                    btnDownload.gone()

                    tvProgress.text = context.getString(
                        R.string.download_progress, data.downloadedProgress.toString()
                    )

                    // downloadedProgress feeds both the text and the progress bar, so both always
                    // show the same number.
                    progressCircular.progress = data.downloadedProgress
                }

                2 -> {
                    layoutProgressDown.gone()
                    btnDownload.gone()
                }

                else -> {
                    //do nothing
                }
            }

        }
    }

    /**
     * The item is looked up by id, and its position is then taken with indexOf, which uses
     * equality. A download request made from outside the list reaches the same callback as a tap
     * on the button. An unknown id returns without doing anything.
     */
    fun requestDownload(onlineSong: OnlineSong) {
        try {
            val onlineSongPos = mDataList.find { onlineSong.id == it.id }
                ?: return

            val pos = this.mDataList.indexOf(onlineSongPos)
            onDownloadClicked(onlineSongPos, pos)
        } catch (ex: Exception) {
            Timber.d("onlineSongPos is exception: $ex")
            ex.printStackTrace()
            return
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateDownloadUI(downloadInfo: DownloadInfo?) {
        // A null info or a song that is not in the list returns without a rebind.
        downloadInfo ?: return
        val onlineSong = mDataList.find {
            downloadInfo.onlineSong.id == it.id
        } ?: return

        // The status comes from the song inside the info, but the progress comes from the info
        // itself. For example, status 1 with progress 40 shows the spinner at 40.
        onlineSong.status = downloadInfo.onlineSong.status
        onlineSong.downloadedProgress = downloadInfo.progress
        Timber.d("current_online_song_changed onlineSong: ${downloadInfo.onlineSong.downloadedProgress}")
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateDownloadUI(onlineSong: OnlineSong?) {
        onlineSong ?: return
        val currentSong = mDataList.find {
            onlineSong.id == it.id
        } ?: return

        // Status 0 brings the download button back and hides the progress view.
        currentSong.status = 0
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updatePlayingState(playable: Playable) {
        if (playable is OnlineSong) {
            // This matches by equality, not by id. An OnlineSong found in the list leaves the
            // selection and playing flag unchanged.
            val currentSong = mDataList.find {
                playable == it
            }
            if (currentSong == null) {
                currentPlayingPos = -1
                isAudioPlaying = false
                notifyDataSetChanged()

            }
            //phát bài này ko có trong list local -> về trạng thái ban đầu
        } else {
            // A playable that is not an OnlineSong always clears the selection.
            currentPlayingPos = -1
            isAudioPlaying = false
            notifyDataSetChanged()
        }
    }

}
