/*
 * Lists the audio files found in the downloaded-effects folder and hands a tapped item to the
 * activity-scoped DownloadedViewModel through selectAudio. All of the work runs in a coroutine
 * that initConfig starts and that waits until the fragment is resumed. It queries the folder,
 * creates the adapter and attaches it, fills in online metadata where a name matches, then hides
 * the loading layout and shows or hides the empty-state layout.
 */
package com.norderel.addmusictovideo.feature.audio_select.music_downloaded

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.norderel.addmusictovideo.databinding.FragmentEffectDownloadedBinding
import com.norderel.addmusictovideo.extension.gone
import com.norderel.addmusictovideo.extension.visible
import com.norderel.addmusictovideo.feature.audio_select.music_effect.SongDownloadedEffectAdapter
import com.norderel.addmusictovideo.provider.LocalAudioProvider
import com.norderel.addmusictovideo.util.Extension
import com.norderel.addmusictovideo.util.ExternalFileUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DownloadedEffectFragment : BaseVBFragment<FragmentEffectDownloadedBinding>() {
    /**
     * Scoped to the activity, so onlineMusicsFromHome and the selected audio are the same instance
     * that DownloadedMusicFragment reads and writes.
     */
    private val viewModel: DownloadedViewModel by activityViewModels()
    private var offlineSongAdapter: SongDownloadedEffectAdapter? = null

    override fun bindingView(): FragmentEffectDownloadedBinding =
        FragmentEffectDownloadedBinding.inflate(layoutInflater)

    override fun initConfig() {
        super.initConfig()
        // The block suspends until the lifecycle reaches RESUMED, and only then touches
        // requireContext and binding.
        lifecycleScope.launchWhenResumed {
            val audios = LocalAudioProvider(requireContext()).queryFolder(
                ExternalFileUtils.getDownloadedEffectDir().absolutePath
            )
            offlineSongAdapter = SongDownloadedEffectAdapter {
                viewModel.selectAudio(it)
            }
            binding.rcvListMusic.adapter = offlineSongAdapter
            if (audios.size > 0) {
                // Attach online metadata to local files saved under "<title>.mp3"
                viewModel.onlineMusicsFromHome?.let {
                    // Every local file is checked against every online entry, so if several titles
                    // match, the last match wins.
                    audios.forEachIndexed { index, audio ->
                        it.forEach { onlineAudio ->
                            if (audio.name == onlineAudio.title + Extension.MP3.value) {
                                // The replacement is written back by index, so the list keeps its
                                // size.
                                audios[index] = audio.copyOnlineInfo(onlineAudio)
                            }
                        }
                    }
                }
                offlineSongAdapter?.set(audios)
                binding.layoutNoAudio.gone()
                binding.layoutLoading.gone()
            } else {
                // An empty list is still set, so the adapter holds no stale rows when the no-audio
                // layout appears.
                offlineSongAdapter?.set(audios)
                binding.layoutNoAudio.visible()
                binding.layoutLoading.gone()
            }
        }
    }
}
