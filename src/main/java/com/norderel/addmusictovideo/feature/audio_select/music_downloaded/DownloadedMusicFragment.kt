/*
 * Shows the audio files in the downloaded-music folder in a list, and a tap on a row is sent to
 * DownloadedViewModel.selectAudio. When the fragment resumes, a coroutine scans that folder and
 * builds a SongDownloadedMusicAdapter. It then attaches online metadata from the shared view model
 * to files whose names match, and sets the loading and empty-state layouts.
 */
package com.norderel.addmusictovideo.feature.audio_select.music_downloaded

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.norderel.addmusictovideo.databinding.FragmentMusicDownloadedBinding
import com.norderel.addmusictovideo.extension.gone
import com.norderel.addmusictovideo.extension.visible
import com.norderel.addmusictovideo.feature.audio_select.music_online.SongDownloadedMusicAdapter
import com.norderel.addmusictovideo.provider.LocalAudioProvider
import com.norderel.addmusictovideo.util.Extension
import com.norderel.addmusictovideo.util.ExternalFileUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DownloadedMusicFragment : BaseVBFragment<FragmentMusicDownloadedBinding>() {
    /**
     * Obtained from the activity, so this fragment shares its state with DownloadedEffectFragment.
     */
    private val viewModel: DownloadedViewModel by activityViewModels()
    private var offlineSongAdapter: SongDownloadedMusicAdapter? = null

    override fun bindingView(): FragmentMusicDownloadedBinding =
        FragmentMusicDownloadedBinding.inflate(layoutInflater)

    override fun initConfig() {
        super.initConfig()
        // The scan is deferred until the RESUMED state, when the view binding exists.
        lifecycleScope.launchWhenResumed {
            val audios = LocalAudioProvider(requireContext()).queryFolder(
                ExternalFileUtils.getDownloadedMusicDir().absolutePath
            )
            offlineSongAdapter = SongDownloadedMusicAdapter {
                viewModel.selectAudio(it)
            }
            binding.rcvListMusic.adapter = offlineSongAdapter
            if (audios.size > 0) {
                // Attach online metadata to local files saved under "<title>.mp3"
                viewModel.onlineMusicsFromHome?.let {
                    // A file named "Song" plus the MP3 extension value matches an online entry
                    // titled "Song", and copyOnlineInfo replaces that file's entry.
                    audios.forEachIndexed { index, audio ->
                        it.forEach { onlineAudio ->
                            if (audio.name == onlineAudio.title + Extension.MP3.value) {
                                audios[index] = audio.copyOnlineInfo(onlineAudio)
                            }
                        }
                    }
                }
                offlineSongAdapter?.set(audios)
                binding.layoutNoAudio.gone()
                binding.layoutLoading.gone()
            } else {
                // Clears the rows even when the folder has no audio files, before the empty-state
                // layout is shown.
                offlineSongAdapter?.set(audios)
                binding.layoutNoAudio.visible()
                binding.layoutLoading.gone()
            }
        }
    }
}
