/*
 * Shows one song list on a music-picker page: online songs for a tag passed in the arguments, or
 * else audio files from the downloaded-effects folder. setupViews picks the branch and creates
 * only that branch's adapter, so the other adapter stays null and the observers' null-safe calls
 * skip it. GroupViewModel is scoped to this fragment and loads the lists. SelectMusicViewModel is
 * shared with the activity, so a song picked here reaches the rest of the picker, and its playback
 * state flows back into the adapters.
 */
package app.solnelor.groupeffect

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.supereffect.musictovideo.videoeditor.R
import com.norderel.addmusictovideo.feature.audio_select.viewmodel.GroupViewModel
import com.norderel.addmusictovideo.feature.audio_select.viewmodel.SelectMusicViewModel
import com.norderel.addmusictovideo.databinding.ActivityGroupEffectBinding as FragmentGroupEffectBinding
import com.norderel.addmusictovideo.extension.hide
import com.norderel.addmusictovideo.extension.show
import app.media.model.OnlineSong
import app.media.model.Tag
import app.media.StoragePaths as ExternalFileUtils
class GroupEffectFragment : Hilt_GroupEffectFragment<FragmentGroupEffectBinding>() {
    private val selectMusicViewModel: SelectMusicViewModel by activityViewModels()
    private val groupViewModel: GroupViewModel by viewModels()
    private var groupAdapter: DownloadedSongAdapter? = null
    private var musicAdapter: OnlineMusicAdapter? = null

    companion object {
        const val defaultIndex = 0
    }

    override fun createBinding(): FragmentGroupEffectBinding {
        return FragmentGroupEffectBinding.inflate(layoutInflater)
    }

    override fun setupViews() {
        groupViewModel.loadData()

        // The "arg_tag" key must match the key the caller used. Missing arguments or a missing key
        // give null, which selects the downloaded branch.
        val tag = arguments?.getParcelable<Tag>("arg_tag")

        if (tag != null) {
            // Hiển thị nhạc online theo tag
            groupViewModel.queryOnlineAudiosWithTag(tag.id)
            binding.tvTag.text = tag.title

            musicAdapter = OnlineMusicAdapter(
                { song ->
                    selectMusicViewModel.selectPlayable(song)
                },
                { song, _ ->
                    selectMusicViewModel.handleOnlineSong(song)
                }
            )
            binding.rcvListMusic.adapter = musicAdapter

        } else {

            lifecycleScope.launchWhenStarted {
                groupViewModel.queryAudios(ExternalFileUtils.getDownloadedEffectDir().absolutePath)

                groupAdapter = DownloadedSongAdapter(
                    { song ->
                        selectMusicViewModel.selectPlayable(song)
                    },
                )

                binding.rcvListMusic.adapter = groupAdapter
                binding.tvTag.text = getString(R.string.downloaded)
            }
        }
    }

    override fun setupListeners() {
        binding.btnBack.setOnClickListener {
            handleBackPressed()
        }
    }

    // Back closes this page, back to the picker's tabs, as on the group-songs page.
    private fun handleBackPressed() {
        parentFragmentManager.popBackStack()
    }

    override fun setupObservers() {
        selectMusicViewModel.showLoadingDefault.observe(this) {
            // Only a false value, meaning loading has finished, resets the lists. Setting -1
            // clears the highlighted row, and notifyDataSetChanged redraws every row because the
            // old row is not tracked here.
            if (it) return@observe

            musicAdapter?.apply {
                playingPosition = -1
                notifyDataSetChanged()
            }

            groupAdapter?.apply {
                selectedPosition = -1
                notifyDataSetChanged()
            }
        }

        selectMusicViewModel.playableState.observe(this) {
            if (it is OnlineSong) {
                musicAdapter?.updatePlayingSong(it)
            }
        }

        selectMusicViewModel.selectedAudio.observe(this) {
            musicAdapter?.updateProgress(it)
        }

        // Cập nhật dữ liệu khi có kết quả
        groupViewModel.audioTracks.observe(this) { audios ->
            val songs = selectMusicViewModel.fetchedSongs.value
            if (songs != null) {
                audios.forEachIndexed { index, item ->
                    for (song in songs) {
                        // A file matches a fetched song whose title plus ".mp3" equals the file
                        // name, so "Rain.mp3" matches the title "Rain". The list is changed in
                        // place, and if several songs match, the last one wins.
                        if (item.name == "${song.title}.mp3") {
                            audios[index] = item.withMusicInfo(song)
                        }
                    }
                }
            }

            groupAdapter?.submitList(audios)
            groupViewModel.finishLoading()
        }

        // The cast requires the emitted list to be a MutableList of OnlineSong, or it throws at
        // runtime.
        groupViewModel.audioGroups.observe(this) { audios ->
            musicAdapter?.updateOnlineSongs(audios as MutableList<OnlineSong>)
            groupViewModel.finishLoading()
        }

        groupViewModel.isLoading.observe(this) {
            if (it) binding.layoutLoading.show() else binding.layoutLoading.hide()
        }
    }
}
