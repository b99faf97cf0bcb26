/*
 * Shows the online music picker: a row of tags and a list of songs, both fed by the
 * SelectMusicViewModel it shares with the host activity. initConfig builds the two adapters,
 * initListener wires the retry button, and initObserver turns the view model's LiveData into
 * loading, error and empty layouts and adapter updates. Tag taps open DownloadedActivity or
 * GroupSongActivity, depending on the host intent's "extra_select_for" value. A download request
 * passes through a VIP check into download, which marks the song with status 1, stores it as
 * currentSelectedAudio and starts DownLoadFileService. Progress comes back through downloadInfo
 * and downloadFailedInfo, and EventBus events refresh the list or clear the selection.
 */
package com.norderel.addmusictovideo.feature.audio_select.music_online

import android.widget.Toast
import androidx.fragment.app.activityViewModels
import com.norderel.addmusictovideo.R
import com.norderel.addmusictovideo.base.BaseActivity
import com.norderel.addmusictovideo.base.BaseFragment
import com.norderel.addmusictovideo.cache.SharedPref
import com.norderel.addmusictovideo.common.Error
import com.norderel.addmusictovideo.common.Loading
import com.norderel.addmusictovideo.common.Success
import com.norderel.addmusictovideo.databinding.FragmentFeatureMusicBinding
import com.norderel.addmusictovideo.event.BottomPlayCloseEvent
import com.norderel.addmusictovideo.event.SessionDownloadCompletedEvent
import com.norderel.addmusictovideo.extension.gone
import com.norderel.addmusictovideo.extension.invisible
import com.norderel.addmusictovideo.extension.toastMsg
import com.norderel.addmusictovideo.extension.visible
import com.norderel.addmusictovideo.feature.audio_select.SelectMusicActivity
import com.norderel.addmusictovideo.feature.audio_select.adapter.GroupMusicAdapter
import com.norderel.addmusictovideo.feature.audio_select.dialog.UnlockVipMusicDialog
import com.norderel.addmusictovideo.feature.audio_select.music_downloaded.DownloadedActivity
import com.norderel.addmusictovideo.feature.audio_select.service.DownLoadFileService
import com.norderel.addmusictovideo.feature.audio_select.viewmodel.SelectMusicViewModel
import com.norderel.addmusictovideo.feature.vip.VIPActivity
import com.norderel.addmusictovideo.model.OnlineSong
import com.norderel.addmusictovideo.provider.LocalAudioProvider
import com.norderel.addmusictovideo.util.MusicType
import com.norderel.addmusictovideo.util.NetworkHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

@AndroidEntryPoint
class FeaturedMusicFragment : BaseFragment<FragmentFeatureMusicBinding>(),
    UnlockVipMusicDialog.UnlockForFreeListener {
    @Inject
    lateinit var sharedPref: SharedPref
    /**
     * Scoped to the host activity, so currentSelectedAudio, onlineMusics and tags are the same
     * objects the activity and any other fragment using activityViewModels see.
     */
    private val viewModel: SelectMusicViewModel by activityViewModels()
    private lateinit var groupMusicAdapter: GroupMusicAdapter
    private lateinit var songAdapter: SongAdapter

    @Inject
    lateinit var localAudioProvider: LocalAudioProvider
    override val hasEventBus: Boolean
        get() = true

    override fun bindingView(): FragmentFeatureMusicBinding {
        return FragmentFeatureMusicBinding.inflate(layoutInflater)
    }

    override fun initConfig() {
        super.initConfig()
        // The tap callback gets a tag, which may be null. A null tag opens DownloadedActivity, any
        // other tag opens GroupSongActivity for that tag, and every branch passes the current
        // onlineMusics list cast to a nullable ArrayList.
        groupMusicAdapter = GroupMusicAdapter(requireContext(), MusicType.TYPE_MUSIC) { tag ->
            val activity = (requireActivity() as SelectMusicActivity)

            // 3: add audio to an edited video, 4: image to video, otherwise: video
            when ((lifecycleActivity as BaseActivity<*>).intent.getIntExtra(
                "extra_select_for", 0
            )) {
                // Mode 3 passes the activity's addAudioLauncher, so the chosen audio comes back to
                // SelectMusicActivity as an activity result.
                3 -> {
                    if (tag == null) {
                        DownloadedActivity.startAddAudioForEditVideo(
                            requireContext(),
                            (requireActivity() as SelectMusicActivity).addAudioLauncher,
                            activity.currentSelectMode,
                            viewModel.onlineMusics.value as ArrayList<OnlineSong>?
                        )
                    } else {
                        GroupSongActivity.startAddAudioForEditVideo(
                            requireContext(),
                            (requireActivity() as SelectMusicActivity).addAudioLauncher,
                            activity.currentSelectMode,
                            tag,
                            viewModel.onlineMusics.value as ArrayList<OnlineSong>?
                        )
                    }
                }

                4 -> {
                    // In mode 4, nothing opens when viewModel.image is null.
                    viewModel.image?.let {
                        if (tag == null) {
                            DownloadedActivity.startForQuaveRio(
                                requireContext(),
                                it,
                                activity.currentSelectMode,
                                viewModel.onlineMusics.value as ArrayList<OnlineSong>?
                            )
                        } else {
                            GroupSongActivity.startForQuaveRio(
                                requireContext(),
                                it,
                                activity.currentSelectMode,
                                tag,
                                viewModel.onlineMusics.value as ArrayList<OnlineSong>?
                            )
                        }
                    }
                }

                else -> {
                    // A missing extra defaults to 0 and lands here. Nothing opens when the
                    // activity has no video.
                    val video = activity.video
                    if (video != null) {
                        if (tag == null) {
                            DownloadedActivity.start(
                                requireContext(),
                                video,
                                activity.currentSelectMode,
                                viewModel.onlineMusics.value as ArrayList<OnlineSong>?,
                                true
                            )
                        } else {
                            GroupSongActivity.start(
                                requireContext(),
                                video,
                                activity.currentSelectMode,
                                tag,
                                viewModel.onlineMusics.value as ArrayList<OnlineSong>?
                            )
                        }
                    }
                }
            }
        }.also { adapter ->
            binding.rvTags.adapter = adapter
        }
        // A tap only selects the song. A download tap goes through startDownload(song, pos), which
        // decides whether the VIP dialog is needed first.
        songAdapter = SongAdapter(
            requireContext(),
            onItemClick = { newSong ->
                // Select song
                viewModel.selectSong(newSong)
            },
            onDownload = { song, pos ->
                startDownload(song, pos)
            }
        ).also { adapter ->
            binding.rcvListMusic.adapter = adapter
        }
        // If fetchOnlineMusic.get() already returns data, its songs fill the list at once instead
        // of waiting for the observers below. A null result leaves the list empty.
        viewModel.fetchOnlineMusic.get()?.let { musics ->
            songAdapter.addSongs(musics.onlineSongs as MutableList<OnlineSong>)
        }
    }

    override fun initListener() {
        super.initListener()
        // Offline, this only shows the no-network layout. Online, loadOnlineData is called, and
        // its result reaches the UI through the fetchOnlineMusic observer.
        binding.btnRetry.setOnClickListener {
            if (!NetworkHelper.isConnected(requireContext())) {
                toastMsg(R.string.no_network)
                binding.layoutNoInternet.visible()
                binding.layoutLoadingError.gone()
            } else {
                viewModel.loadOnlineData()
            }
        }
    }

    override fun initObserver() {
        super.initObserver()
        viewModel.playState.observe(this) {
            songAdapter.audioIsPlaying(it)
        }
        // The no-argument startDownload acts on currentSelectedAudio, not on a tapped item, and it
        // has no VIP check.
        viewModel.requestDownload.observe(this) {
            Timber.d("onlineSongPos: initObserver requestDownload 0")
            startDownload()
        }
        viewModel.downloadInfo.observe(this) {
            Timber.d("downloadInfo: $it")
            songAdapter.updateDownloadUI(it)
            // The adapter is updated first. When the song is in status 2 and has the same id as
            // the selected online song, selectSong runs again with the selected object, so the
            // view model picks up its new state. For example, an update for id 7 with status 2
            // while id 7 is selected re-selects it.
            if (it.onlineSong.status == 2 && viewModel.currentSelectedAudio.value is OnlineSong && it.onlineSong.id == (viewModel.currentSelectedAudio.value as OnlineSong).id) {
                viewModel.selectSong(viewModel.currentSelectedAudio.value as OnlineSong)
            }
        }
        viewModel.downloadFailedInfo.observe(this) {
            Timber.d("downloadInfo: $it")
            songAdapter.updateDownloadUI(it)
            // Unlike the success path, this re-selects on a matching id whatever the song's
            // status.
            if (viewModel.currentSelectedAudio.value is OnlineSong && it.id == (viewModel.currentSelectedAudio.value as OnlineSong).id) {
                viewModel.selectSong(viewModel.currentSelectedAudio.value as OnlineSong)
            }
        }
        // Loading shows the spinner and hides the error layout. Success hides both and shows the
        // hot-music header. Error hides the header and picks the no-network or generic error
        // layout by checking connectivity at that moment, with a toast in each case.
        viewModel.fetchOnlineMusic.observe(this) { musics ->
            when (musics) {
                is Loading -> {
                    val data = musics.data
                    binding.layoutLoading.visible()
                    binding.layoutError.gone()
                }

                is Success -> {
                    val data = musics.data
                    binding.layoutLoading.gone()
                    binding.layoutError.gone()
                    binding.tvHotMusic.visible()
                }

                is Error -> {
                    val msg = musics.ex
                    binding.layoutLoading.gone()
                    binding.layoutError.visible()
                    binding.tvHotMusic.invisible()
                    if (!NetworkHelper.isConnected(requireContext())) {
                        toastMsg(R.string.no_network)
                        binding.layoutNoInternet.visible()
                        binding.layoutLoadingError.gone()
                    } else {
                        toastMsg(R.string.an_error_has_occurred)
                        binding.layoutNoInternet.gone()
                        binding.layoutLoadingError.visible()
                    }
                }
                else -> {}
            }
        }
        // Follows the same pattern for tag queries, but shows no toast and leaves tvHotMusic as it
        // is.
        viewModel.fetchOnlineMusicByTag.observe(this) { onlineMusic ->
            when (onlineMusic) {
                is Loading -> {
                    val data = onlineMusic.data
                    binding.layoutLoading.visible()
                    binding.layoutError.gone()
                }

                is Success -> {
                    val data = onlineMusic.data
                    binding.layoutLoading.gone()
                    binding.layoutError.gone()
                }

                is Error -> {
                    val msg = onlineMusic.ex
                    binding.layoutLoading.gone()
                    binding.layoutError.visible()
                    if (!NetworkHelper.isConnected(requireContext())) {
                        binding.layoutNoInternet.visible()
                        binding.layoutLoadingError.gone()
                    } else {
                        binding.layoutNoInternet.gone()
                        binding.layoutLoadingError.visible()
                    }
                }
                else -> {}
            }
        }
        // Tags arriving count as loaded, so the spinner is hidden even if the song list is still
        // pending.
        viewModel.tags.observe(this) { groupMusic ->
            binding.layoutLoading.gone()
            groupMusicAdapter.addGroupTask(groupMusic)
        }
        // A non-empty list is pushed to the adapter, and the current tags are pushed to the tag
        // adapter again. An empty list hides the list and shows layoutNoVideo.
        viewModel.onlineMusics.observe(this) { songs ->
            if (songs.isNotEmpty()) {
                songAdapter.addSongs(songs)
                binding.rcvListMusic.visible()
                binding.layoutNoVideo.gone()
                viewModel.tags.value?.let {
                    groupMusicAdapter.addGroupTask(it)
                }
            } else {
                binding.rcvListMusic.gone()
                binding.layoutNoVideo.visible()
            }
        }
    }

    private fun startDownload() {
        // Runs only when the selected audio is an OnlineSong. Status 1 is the value download()
        // assigns. Offline, a toast is shown and nothing starts.
        if (viewModel.currentSelectedAudio.value is OnlineSong) {
            viewModel.currentSelectedAudio.value?.let { data ->
                val song = data as OnlineSong
                // Skip songs that are already downloading
                if (song.status != 1) {
                    if (NetworkHelper.isConnected(requireContext())) {
                        songAdapter.startDownload(song)
                    } else {
                        Toast.makeText(
                            requireContext(),
                            requireContext().getString(R.string.msg_check_internet_to_download),
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                }
            }
        }
    }

    /**
     * A VIP song for a user who is not VIP opens UnlockVipMusicDialog through
     * childFragmentManager. Its outcome comes back through onUnlockedFromUser or onUnlockVip
     * below. Free songs, and VIP songs for VIP users, download directly.
     */
    private fun startDownload(onlineSong: OnlineSong, position: Int) {
        if (onlineSong.isVip) {
            if (sharedPref.isVip) {
                download(position, onlineSong)
            } else {
                UnlockVipMusicDialog.newInstance(onlineSong, position).show(
                    childFragmentManager,
                    UnlockVipMusicDialog::class.simpleName
                )
            }
        } else {
            download(position, onlineSong)
        }
    }

    /**
     * notifyItemChanged only schedules a rebind, which runs on a later layout pass, so the row is
     * redrawn with status 1 set below. Storing the song as currentSelectedAudio lets the download
     * observers and the no-argument startDownload match it by id.
     */
    private fun download(position: Int, onlineSong: OnlineSong) {
        songAdapter.notifyItemChanged(position)
        onlineSong.status = 1
        viewModel.currentSelectedAudio.value = onlineSong
        DownLoadFileService.start(onlineSong)
    }


    /**
     * Brings the adapter's playing highlight back in line with the selected audio, which may have
     * changed while the fragment was paused.
     */
    override fun onResume() {
        super.onResume()
        Timber.d("on_state is onResume of fragment music")
        viewModel.currentSelectedAudio.value?.let { data ->
            songAdapter.updatePlayingState(data)
        }
    }

    override fun onPause() {
        super.onPause()
        Timber.d("on_state is onPause of fragment music")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSessionDownloadCompletedEvent(event: SessionDownloadCompletedEvent) {
        // When a download session finishes, the current onlineMusics list is pushed to the adapter
        // again so the rows show their latest states. A null list does nothing.
        viewModel.onlineMusics.value?.let {
            songAdapter.addSongs(it)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBottomPlayClose(bottomPlayCloseEvent: BottomPlayCloseEvent) {
        // Closing the bottom player clears the selection highlight in the list.
        songAdapter.unSelect()
    }

    /**
     * The user unlocked the song through the dialog, so the download starts without repeating the
     * VIP check, using the position the dialog was created with.
     */
    override fun onUnlockedFromUser(onlineSong: OnlineSong, position: Int) {
        download(position, onlineSong)
    }

    /**
     * The user chose to upgrade, so the VIP screen opens. No download starts here.
     */
    override fun onUnlockVip() {
        VIPActivity.start(requireContext())
    }
}
