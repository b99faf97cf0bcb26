/*
 * Shows a picker of sound effects: a row of tag groups and a list of online effect songs, both fed
 * by the activity-scoped SelectMusicViewModel shared with SelectMusicActivity. Tapping a group
 * opens either the downloaded list (null tag) or a per-tag screen, and the host intent's
 * "extra_select_for" value decides which launch variant is used. Tapping a song selects it through
 * the view model, while its download action checks VIP status, marks the song as downloading and
 * starts DownLoadFileService. Observers turn the view model's load state, playback state and
 * download progress back into list updates and changes to the loading and error layouts. The
 * observers and onResume use the adapters created in initConfig, so they rely on it having run
 * first.
 */
package com.norderel.addmusictovideo.feature.audio_select.music_effect

import android.widget.Toast
import androidx.fragment.app.activityViewModels
import com.norderel.addmusictovideo.R
import com.norderel.addmusictovideo.ads.interstitial.InterstitialHelper
import com.norderel.addmusictovideo.ads.interstitial.OnInterstitialCallback
import com.norderel.addmusictovideo.base.BaseActivity
import com.norderel.addmusictovideo.base.BaseFragment
import com.norderel.addmusictovideo.cache.SharedPref
import com.norderel.addmusictovideo.common.Error
import com.norderel.addmusictovideo.common.Loading
import com.norderel.addmusictovideo.common.Success
import com.norderel.addmusictovideo.databinding.FragmentFeatureEffectBinding
import com.norderel.addmusictovideo.event.SessionDownloadCompletedEvent
import com.norderel.addmusictovideo.extension.gone
import com.norderel.addmusictovideo.extension.toastMsg
import com.norderel.addmusictovideo.extension.visible
import com.norderel.addmusictovideo.feature.audio_select.SelectMusicActivity
import com.norderel.addmusictovideo.feature.audio_select.adapter.GroupMusicAdapter
import com.norderel.addmusictovideo.feature.audio_select.dialog.UnlockVipEffectDialog
import com.norderel.addmusictovideo.feature.audio_select.music_downloaded.DownloadedActivity
import com.norderel.addmusictovideo.feature.audio_select.service.DownLoadFileService
import com.norderel.addmusictovideo.feature.audio_select.viewmodel.SelectMusicViewModel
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
class FeaturedEffectFragment : BaseFragment<FragmentFeatureEffectBinding>() {
    /**
     * The view binding is inflated with the fragment's own layoutInflater, with no parent
     * container.
     */
    override fun bindingView(): FragmentFeatureEffectBinding {
        return FragmentFeatureEffectBinding.inflate(this.layoutInflater)
    }

    @Inject
    lateinit var sharedPref: SharedPref

    override fun getHasEventBus(): Boolean {
        return true
    }

    /**
     * Scoped to the host activity, so selection, playback and download state are shared with
     * SelectMusicActivity and outlive this fragment's view.
     */
    private val viewModel by activityViewModels<SelectMusicViewModel>()
    private lateinit var groupMusicAdapter: GroupMusicAdapter
    private lateinit var songEffectAdapter: SongEffectAdapter

    @Inject
    lateinit var localAudioProvider: LocalAudioProvider

    override fun initConfig() {
        super.initConfig()
        // Group click handler. A null tag stands for the downloaded-songs entry and a non-null tag
        // for one effect group.
        groupMusicAdapter = GroupMusicAdapter(requireContext(), MusicType.TYPE_EFFECT) { tag ->
            val activity = requireActivity() as SelectMusicActivity
            // An "extra_select_for" value of 3 takes the edit-video add-audio path and 4 takes the
            // image path. Any other value, including the default 0 when the extra is missing,
            // takes the video path.
            if ((lifecycleActivity as BaseActivity<*>).intent.getIntExtra(
                    "extra_select_for",
                    0
                ) != 3
            ) {
                if ((lifecycleActivity as BaseActivity<*>).intent.getIntExtra(
                        "extra_select_for",
                        0
                    ) != 4
                ) {
                    // If the activity holds no video, the click is ignored.
                    val video = activity.video ?: return@GroupMusicAdapter
                    // Only the video path goes through an interstitial. The screen is opened
                    // inside onWork, once the ad helper hands control back.
                    InterstitialHelper.showInterstitialAd(
                        activity,
                        object : OnInterstitialCallback {
                            override fun onWork() {
                                if (tag == null) {
                                    // The cast yields null when the view model has no song list
                                    // yet, so the list passed on can be null.
                                    DownloadedActivity.start(
                                        requireContext(),
                                        video,
                                        activity.currentSelectMode,
                                        viewModel.onlineMusics.value as ArrayList<OnlineSong>?,
                                        false
                                    )
                                } else {
                                    GroupEffectActivity.start(
                                        requireContext(),
                                        video,
                                        activity.currentSelectMode,
                                        tag,
                                        viewModel.onlineMusics.value as ArrayList<OnlineSong>?
                                    )
                                }
                            }
                        }
                    )
                } else {
                    // The image path reads its image from the view model, not from the activity,
                    // and does nothing if that is null.
                    val image = viewModel.image ?: return@GroupMusicAdapter
                    if (tag == null) {
                        DownloadedActivity.startForQuaveRio(
                            requireContext(),
                            image,
                            activity.currentSelectMode,
                            viewModel.onlineMusics.value as ArrayList<OnlineSong>?
                        )
                    } else {
                        GroupEffectActivity.startForQuaveRio(
                            requireContext(),
                            image,
                            activity.currentSelectMode,
                            tag,
                            viewModel.onlineMusics.value as ArrayList<OnlineSong>?
                        )
                    }
                }
            } else {
                if (tag == null) {
                    // Opened through the activity's addAudioLauncher so that the chosen audio is
                    // returned to SelectMusicActivity as a result.
                    DownloadedActivity.startAddAudioForEditVideo(
                        requireContext(),
                        (requireActivity() as SelectMusicActivity).addAudioLauncher,
                        activity.currentSelectMode,
                        viewModel.onlineMusics.value as ArrayList<OnlineSong>?
                    )
                } else {
                    GroupEffectActivity.startAddAudioForEditVideo(
                        requireContext(),
                        (requireActivity() as SelectMusicActivity).addAudioLauncher,
                        activity.currentSelectMode,
                        tag,
                        viewModel.onlineMusics.value as ArrayList<OnlineSong>?
                    )
                }
            }
        }
        binding.rvTags.adapter = groupMusicAdapter

        // The first callback selects a song for playback. The second requests a download and
        // carries the row position, so that row can be refreshed.
        songEffectAdapter = SongEffectAdapter(requireContext(), {
            viewModel.selectSong(it)
        }, { onlineSong, position ->
            startDownload(onlineSong, position)
        })
        binding.rcvListMusic.adapter = songEffectAdapter
        // If a fetch result is already held in the view model, its songs fill the list at once
        // instead of waiting for the onlineMusics observer.
        viewModel.fetchOnlineMusic.get()?.let {
            songEffectAdapter.addSongEffects(it.onlineSongs as MutableList<OnlineSong>)
        }
    }

    override fun initListener() {
        super.initListener()
        // When offline, retry only switches to the no-internet layout and skips the reload.
        binding.btnRetry.setOnClickListener {
            if (!NetworkHelper.isConnected(requireContext())) {
                toastMsg(R.string.no_network)
                binding.layoutNoInternet.visible()
                binding.layoutLoadingError.gone()
            } else viewModel.loadOnlineData()
        }
    }

    override fun initObserver() {
        super.initObserver()
        viewModel.playState.observe(this) {
            songEffectAdapter.audioIsPlaying(it)
        }
        // Lets other screens ask this fragment to download whatever song is currently selected.
        viewModel.requestDownloadForEffect.observe(this) {
            Timber.d("onlineSongPos: startDownload")
            startDownload()
        }
        // Each progress update redraws the matching row. Status 2 means finished; if the finished
        // song is the current selection, it is selected again so the player picks up the
        // downloaded file.
        viewModel.downloadInfo.observe(this) { downloadInfo ->
            Timber.d("downloadInfo: $downloadInfo")
            songEffectAdapter.updateDownloadUI(downloadInfo)
            // 2: download finished
            if (downloadInfo.onlineSong.status == 2) {
                (viewModel.currentSelectedAudio.value as? OnlineSong)?.let {
                    if (downloadInfo.onlineSong.id == it.id) viewModel.selectSong(it)
                }
            }
        }
        // A failed download also redraws its row and selects the song again if it is current, so
        // the selection reflects the failed state.
        viewModel.downloadFailedInfo.observe(this) {
            Timber.d("downloadInfo: $it")
            songEffectAdapter.updateDownloadUI(it)
            (viewModel.currentSelectedAudio.value as? OnlineSong)?.let { song ->
                if (it.id == song.id) viewModel.selectSong(song)
            }
        }
        // Loading shows the spinner and hides the error layout, and Success hides both. Error
        // shows the error layout and picks the no-internet or generic-error panel from the current
        // connection state.
        viewModel.fetchOnlineMusic.observe(this) {
            Timber.d("observer fetchOnlineMusic")

            if (it != null) {
                if (it is Loading) {
                    val data = it.data
                    binding.layoutLoading.visible()
                    binding.layoutError.gone()
                }
                if (it is Error) {
                    val error = it.ex
                    binding.layoutLoading.gone()
                    binding.layoutError.visible()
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
                if (it is Success) {
                    val data = it.data
                    binding.layoutLoading.gone()
                    binding.layoutError.gone()
                }
            }
        }
        // Mirrors the fetchOnlineMusic observer for loads by tag, except that the connected-error
        // case shows no toast.
        viewModel.fetchOnlineMusicByTag.observe(this) {
            Timber.d("observer fetchOnlineMusicByTag")

            if (it != null) {
                if (it is Loading) {
                    val data = it.data
                    binding.layoutLoading.visible()
                    binding.layoutError.gone()
                }
                if (it is Error) {
                    val error = it.ex
                    binding.layoutLoading.gone()
                    binding.layoutError.visible()
                    if (!NetworkHelper.isConnected(requireContext())) {
                        toastMsg(R.string.no_network)
                        binding.layoutNoInternet.visible()
                        binding.layoutLoadingError.gone()
                    } else {
                        binding.layoutNoInternet.gone()
                        binding.layoutLoadingError.visible()
                    }
                }
                if (it is Success) {
                    val data = it.data
                    binding.layoutLoading.gone()
                    binding.layoutError.gone()
                }
            }
        }
        viewModel.tags.observe(this) {
            groupMusicAdapter.addGroupTask(it)
        }
        // A non-empty list fills the song adapter and refreshes the tag row from the last tags
        // value. An empty list hides the list and shows the empty-state layout.
        viewModel.onlineMusics.observe(this) {
            Timber.d("onlineMusics: $it")
            if (it.isNotEmpty()) {
                songEffectAdapter.addSongEffects(it)
                binding.rcvListMusic.visible()
                binding.layoutNoVideo.gone()
                binding.layoutLoading.gone()
                viewModel.tags.value?.let { it1 ->
                    groupMusicAdapter.addGroupTask(it1)
                }
            } else {
                binding.rcvListMusic.gone()
                binding.layoutLoading.gone()
                binding.layoutNoVideo.visible()
            }
        }
    }

    /**
     * The playing marker is restored on return, since playback or selection may have changed while
     * another screen was open.
     */
    override fun onResume() {
        super.onResume()
        viewModel.currentSelectedAudio.value?.let {
            songEffectAdapter.updatePlayingState(it)
        }
    }

    /**
     * Runs on the main thread. The list is refilled from the view model so rows show the statuses
     * left by a finished download session.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSessionDownloadCompletedEvent(event: SessionDownloadCompletedEvent) {
        viewModel.onlineMusics.value?.let {
            songEffectAdapter.addSongEffects(it)
        }
    }

    /**
     * Acts only when the current selection is an OnlineSong whose status is not 1. For example, a
     * song already marked 1 by download() is skipped, so a second request does not start a
     * duplicate download.
     */
    private fun startDownload() {
        if (viewModel.currentSelectedAudio.value is OnlineSong) {
            (viewModel.currentSelectedAudio.value as? OnlineSong)?.let {
                // 1: already downloading
                if (it.status != 1) {
                    //check internet is connected
                    if (NetworkHelper.isConnected(requireContext())) {
                        // The adapter carries out the download request for this song. When
                        // offline, only a toast is shown and the song's status is left unchanged.
                        songEffectAdapter.requestDownload(it)
                    } else Toast.makeText(
                        requireContext(),
                        requireContext().getString(R.string.msg_check_internet_to_download),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * VIP songs need a VIP user, otherwise the unlock dialog is shown and nothing is downloaded.
     * Non-VIP songs always go straight to download.
     */
    private fun startDownload(onlineSong: OnlineSong, position: Int) {
        if (onlineSong.isVip) {
            if (!sharedPref.isVip) {
                UnlockVipEffectDialog.newInstance()
                    .show(childFragmentManager, "UnlockVipEffectDialog")
            } else {
                download(position, onlineSong)
            }
        } else {
            download(position, onlineSong)
        }
    }

    /**
     * Redraws the row, marks the song as downloading (status 1), makes it the current selection
     * and starts the download service. Because the song is stored as current, later progress and
     * failure updates for it lead to it being selected again in the observers above.
     */
    private fun download(position: Int, onlineSong: OnlineSong) {
        songEffectAdapter.notifyItemChanged(position)
        // 1: downloading
        onlineSong.status = 1
        viewModel.currentSelectedAudio.value = onlineSong
        DownLoadFileService.start(onlineSong)
    }
}
