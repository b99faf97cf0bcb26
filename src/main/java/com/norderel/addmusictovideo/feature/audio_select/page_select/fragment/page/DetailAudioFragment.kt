/*
 * Shows one album or artist group taken from the activity-scoped SelectMusicViewModel, with a
 * header and a list of its tracks. While observers are set up, it reads the detail, fills the
 * header by type and then builds the track adapter. Tapping a track selects it through the view
 * model, and the info action opens a dialog. The view model's play state, the injected player's
 * pause state, a bottom-player close event and onPause all update the adapter's playing marks.
 */
package com.norderel.addmusictovideo.feature.audio_select.page_select.fragment.page

import androidx.fragment.app.activityViewModels
import com.bumptech.glide.Glide
import com.norderel.addmusictovideo.R
import com.norderel.addmusictovideo.databinding.FragmentAudioDetailBinding
import com.norderel.addmusictovideo.event.BottomPlayCloseEvent
import com.norderel.addmusictovideo.exo.ExoPlayerWrapper
import com.norderel.addmusictovideo.exo.PlayerState
import com.norderel.addmusictovideo.feature.audio_select.page_select.adapter.AudioAdapter
import com.norderel.addmusictovideo.feature.audio_select.viewmodel.SelectMusicViewModel
import com.norderel.addmusictovideo.feature.common.InformationDialog
import com.norderel.addmusictovideo.model.Audio
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import javax.inject.Inject

@AndroidEntryPoint
class DetailAudioFragment: BaseFragment<FragmentAudioDetailBinding>() {

  companion object {
    fun newInstance() = DetailAudioFragment()
    const val TAG = "DetailAudioFragment"
    const val DATA_AUDIO = "data_audio"
  }

  private var audioAdapter: AudioAdapter? = null
  @Inject
  lateinit var exoPlayer: ExoPlayerWrapper
  private val activityViewModel: SelectMusicViewModel by activityViewModels()
  private var audioList = arrayListOf<Audio>()
  override val hasEventBus: Boolean
    get() = true

  /**
   * Runs only at the end of the detail block in initObserver, so audioList already holds that
   * group's tracks when the adapter is filled.
   */
  private fun initListCutAudio() {
    audioAdapter = AudioAdapter(
      {
        // Select mode 2 picks audio for merging
        if (activityViewModel.currentSelectMode == 2) {
          activityViewModel.selectMergeAudio(it)
        } else {
          activityViewModel.selectAudio(it)
        }
      },
      {
        InformationDialog.show(it, parentFragmentManager)
      }
    )

    audioAdapter?.let { adapter ->
      adapter.setMode(activityViewModel.currentSelectMode, exoPlayer)
      binding.rcvListMusic.adapter = adapter
      adapter.set(audioList)
    }
  }

  override fun bindingView(): FragmentAudioDetailBinding {
    return FragmentAudioDetailBinding.inflate(
      layoutInflater
    )
  }

  override fun initConfig() {
    super.initConfig()
    activityViewModel.visibleFocus(true)
  }

  override fun initListener() {
    super.initListener()
  }

  override fun initObserver() {
    super.initObserver()
    activityViewModel.playState.observe(viewLifecycleOwner) {
      audioAdapter?.audioIsPlaying(it)
    }

    // With no detail, no header is filled and no adapter is created, so each later adapter call
    // does nothing; a null audios list throws here.
    activityViewModel.getDetailAudio()?.let {
      audioList = it.audios!!
      // An empty track list makes audioList[0] throw, and the catch leaves the artwork unset.
      try {
        Glide.with(requireContext())
          .load(audioList[0].uri)
          .error(R.drawable.ic_select_album)
          .into(binding.ivAvatar)
      } catch (e: Exception) {
        e.printStackTrace()
      }

      // The type is matched against localized strings, so it must hold the same resource text; any
      // other type keeps only the Glide artwork.
      when (it.type) {
        getString(R.string.albums) -> {
          binding.ivAvatar.setImageResource(R.drawable.ic_select_album2)
          binding.tvFolderName.text = it.nameAlbum
          binding.tvCus1.text = it.nameSingle
          binding.tvCus2.text = "${it.numberSong} ${getString(R.string.song)}"
        }

        getString(R.string.artists) -> {
          binding.ivAvatar.setImageResource(R.drawable.ic_select_artists2)
          binding.tvFolderName.text = it.nameAltis
          binding.tvCus1.text = "${it.numberAlbum} ${getString(R.string.albums)}"
          binding.tvCus2.text = "${it.numberSong} ${getString(R.string.song)}"
        }
      }

      initListCutAudio()
    }

    exoPlayer.state.observe(viewLifecycleOwner) {
      if (it == PlayerState.PAUSE) {
        audioAdapter?.setPause()
      }
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onBottomPlayClose(bottomPlayCloseEvent: BottomPlayCloseEvent) {
    audioAdapter?.unSelect()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Undoes the visibleFocus(true) set in initConfig.
    activityViewModel.visibleFocus(false)
  }

  override fun onPause() {
    super.onPause()
    audioAdapter?.setPause()
  }

}
