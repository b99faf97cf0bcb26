/*
 * A fragment that shows one song list: online tracks for a Tag passed in its arguments, or, when
 * there is none, audio files from the downloaded-music directory. Selection and playback go
 * through the activity-scoped SelectMusicViewModel, which is shared with the rest of the picker,
 * while loading goes through the fragment's own GroupViewModel. Only one of the two adapters is
 * created per instance, and each observer pushes state into whichever one exists; updates that
 * arrive while an adapter is still null are skipped by the safe calls.
 */
package app.music.adapter

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.norderel.addmusictovideo.databinding.ActivityGroupSongBinding as GroupSongBinding
import app.media.model.Audio
import app.media.model.OnlineSong
import app.media.model.Tag
import app.media.StoragePaths
import app.util.ViewUtils
import com.supereffect.musictovideo.videoeditor.R
import com.norderel.addmusictovideo.feature.audio_select.viewmodel.GroupViewModel
import com.norderel.addmusictovideo.feature.audio_select.viewmodel.SelectMusicViewModel

class GroupSongFragment() : SolneLorBaseFragment<GroupSongBinding>() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    private val selectMusicViewModel: SelectMusicViewModel by activityViewModels()
    private var songAdapter: OnlineSongAdapter? = null
    private val groupViewModel: GroupViewModel by viewModels()
    private var downloadedAdapter: DownloadedSongAdapter? = null

    override fun createBinding(): GroupSongBinding {
        return GroupSongBinding.inflate(layoutInflater)
    }

    override fun initConfig() {
        groupViewModel.loadData()
        // A missing arguments bundle or "arg_tag" entry leads to the downloaded branch.
        val tag = arguments?.getParcelable<Tag>("arg_tag")
        if (tag != null) {
            groupViewModel.loadAudioTracks(tag.id)
            binding.tvTag.text = tag.title
            songAdapter = OnlineSongAdapter(
                requireContext(),
                {
                    selectMusicViewModel.selectPlayable(it)
                },
                { song, _ ->
                    selectMusicViewModel.handleOnlineSong(song)
                })
            binding.rcvOnlineMusic.adapter = songAdapter
        } else {
            // The downloaded adapter is created only after the lifecycle reaches STARTED, so until
            // then downloadedAdapter is null and audioTracks updates are dropped.
            lifecycleScope.launchWhenStarted {
                val dir = StoragePaths.getDownloadedMusicDir().absolutePath
                groupViewModel.loadAudioFiles(dir)
                downloadedAdapter = DownloadedSongAdapter(
                    {
                        selectMusicViewModel.selectPlayable(it)
                    }
                )
                binding.rcvOnlineMusic.adapter = downloadedAdapter
                binding.tvTag.text = getString(R.string.downloaded)
            }
        }
    }

    override fun setupListeners() {
        binding.btnBack.setOnClickListener {
            // Back closes this page, back to the picker's tabs.
            parentFragmentManager.popBackStack()
        }
    }

    override fun observeData() {
        selectMusicViewModel.showLoadingDefault.observe(this) { loading ->
            if (!loading) {
                songAdapter?.apply {
                    playingPosition = -1
                    isPlaying = false
                    notifyDataSetChanged()
                }
                downloadedAdapter?.apply {
                    playingPosition = -1
                    isPlaying = false
                    notifyDataSetChanged()
                }
            }
        }
        // The processing flag is copied into isPlaying on every emission, and a full rebind
        // redraws each row's play state.
        selectMusicViewModel.processingState.observe(this) { isProcessing ->
            songAdapter?.apply {
                this.isPlaying = isProcessing
                this.notifyDataSetChanged()
            }
            downloadedAdapter?.apply {
                this.isPlaying = isProcessing
                this.notifyDataSetChanged()
            }
        }
        selectMusicViewModel.playableState.observe(this) {
            when (it) {
                is OnlineSong -> {
                    songAdapter?.updatePlayingSong(it)
                }
                is Audio -> {
                    downloadedAdapter?.apply {
                        try {
                            // indexOf returns -1 when this Audio is not in the list, which clears
                            // the highlight in the same way as the reset above.
                            this.playingPosition = this.dataList.indexOf(it)
                            this.notifyDataSetChanged()
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }

                }
            }
        }
        selectMusicViewModel.selectedAudio.observe(this) { downloadInfo ->
            songAdapter?.updateDownloadProgress(downloadInfo)
        }
        groupViewModel.audioTracks.observe(this) { audios ->
            // Attach online song info to downloaded files named after the song title
            selectMusicViewModel.onlineSongList.value?.let { songs ->
                for (i in audios.indices) {
                    val song = audios[i]
                    for (j in songs) {
                        if ("${song.name}" == "${j.title}.mp3") {
                            audios[i] = song.withMusicInfo(j)
                        }
                    }
                }
            }
            downloadedAdapter?.updateSongs(audios)
            groupViewModel.refresh()
        }

        groupViewModel.audioGroups.observe(this) { groups ->
            songAdapter?.updateSongs(groups as MutableList<OnlineSong>)
            groupViewModel.refresh()
        }
        // The loading overlay follows the group loading flag alone; the select view model's
        // loading state only resets the adapters.
        groupViewModel.isLoading.observe(this) {
            if (it) {
                ViewUtils.show(binding.layoutLoading)
            }else{
                ViewUtils.hide(binding.layoutLoading)
            }
        }
    }

}
