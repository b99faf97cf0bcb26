/*
 * Lists sound effects in one of two modes, chosen by whether the launching intent carries a tag.
 * With a tag it shows online songs from GroupSongViewModel and starts downloads through
 * DownLoadFileService. Without one it lists files already in the downloaded-effects folder.
 * Download progress and failures arrive through a local broadcast receiver, which posts them into
 * view-model LiveData; observers then pass them to the online adapter. Choosing any audio replaces
 * the bottom player fragment.
 */
package com.norderel.addmusictovideo.feature.audio_select.music_effect

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Parcelable
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.norderel.addmusictovideo.R
import com.norderel.addmusictovideo.cache.SharedPref
import com.norderel.addmusictovideo.common.Error
import com.norderel.addmusictovideo.common.Loading
import com.norderel.addmusictovideo.common.Success
import com.norderel.addmusictovideo.databinding.ActivityGroupEffectBinding
import com.norderel.addmusictovideo.event.SessionDownloadCompletedEvent
import com.norderel.addmusictovideo.extension.gone
import com.norderel.addmusictovideo.extension.visible
import com.norderel.addmusictovideo.feature.audio_select.dialog.UnlockVipEffectDialog
import com.norderel.addmusictovideo.feature.audio_select.fragmentbottom.GroupBottomPlayAudioFragment
import com.norderel.addmusictovideo.feature.audio_select.service.DownLoadFileService
import com.norderel.addmusictovideo.feature.audio_select.viewmodel.GroupSongViewModel
import com.norderel.addmusictovideo.model.Audio
import com.norderel.addmusictovideo.model.DownloadInfo
import com.norderel.addmusictovideo.model.Image
import com.norderel.addmusictovideo.model.OnlineSong
import com.norderel.addmusictovideo.model.Tag
import com.norderel.addmusictovideo.model.Video
import com.norderel.addmusictovideo.provider.LocalAudioProvider
import com.norderel.addmusictovideo.util.Extension
import com.norderel.addmusictovideo.util.ExternalFileUtils
import com.norderel.addmusictovideo.util.NetworkHelper
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

@AndroidEntryPoint
class GroupEffectActivity : Hilt_GroupEffectActivity() {

    @Inject
    lateinit var localAudioProvider: LocalAudioProvider

    private val viewModel: GroupSongViewModel by viewModels()

    override fun bindingView(): ActivityGroupEffectBinding =
        ActivityGroupEffectBinding.inflate(layoutInflater)

    /**
     * Only one of these two adapters is created per launch, depending on the mode picked in
     * initConfig, so the other stays null and calls on it through ?. do nothing.
     */
    private var offlineSongAdapter: SongDownloadedEffectAdapter? = null
    private var onlineSongAdapter: SongEffectAdapter? = null

    @Inject
    lateinit var sharedPref: SharedPref
    /**
     * Returning true opts this screen into the base activity's EventBus handling, which the
     * subscriber below relies on.
     */
    override val hasEventBus: Boolean
        get() = true

    /**
     * Rebinds the online adapter to the view model's current list so rows pick up finished
     * downloads; if no list has loaded yet, nothing changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSessionDownloadCompletedEvent(event: SessionDownloadCompletedEvent) {
        val list = viewModel.onlineMusics.value
        if (list != null) {
            onlineSongAdapter?.set(list)
        }
    }
    override fun initConfig(savedInstanceState: Bundle?) {
        super.initConfig(savedInstanceState)
        // Registered here and unregistered in onDestroy, so broadcasts reach this screen only for
        // its lifetime.
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(updateDownloadReceiver, IntentFilter("update_download_filter"))
        // A missing or null tag extra, as when a starter passes tag = null, selects the
        // downloaded-files mode. Only the presence of the tag is checked here; the title shown
        // comes from the view model.
        val tag: Parcelable? = intent.getParcelableExtra(EXTRA_TAG)
        if (tag != null) {
            viewModel.loadOnlineData()
            binding.tvTag.text = viewModel.tag?.title
            onlineSongAdapter = SongEffectAdapter(this, onAudioClickListener = {
                viewModel.selectSong(it)
            }, onRequestDownloadListener = { song, position ->
                startDownload(song, position)
            })
            binding.rcvListMusic.adapter = onlineSongAdapter
        } else {
            // Runs only while the activity is resumed. Until it does, offlineSongAdapter stays
            // null and the list has no adapter.
            lifecycleScope.launchWhenResumed {
                // The cast needs the provider to return an ArrayList, because entries are replaced
                // in place below.
                val audios = localAudioProvider.queryFolder(ExternalFileUtils.downloadedEffectDir.absolutePath) as ArrayList<Audio>
                viewModel.loadLocalData()
                offlineSongAdapter = SongDownloadedEffectAdapter(onAudioClickListener = {
                    viewModel.selectAudio(it)
                })
                binding.rcvListMusic.adapter = offlineSongAdapter

                // Attach online info to downloaded files named after an online song
                val songsFromOnline = viewModel.onlineMusicsFromHome
                if (songsFromOnline != null) {
                    // Each file is compared against every online song. A song titled Rain matches
                    // a file named Rain followed by the MP3 extension value. If several songs
                    // match, the last one wins, since each copy is made from the original audio.
                    for (i in audios.indices) {
                        val audio = audios[i]
                        for (online in songsFromOnline) {
                            if (audio.name == online.title + Extension.MP3.value) {
                                audios[i] = audio.copyOnlineInfo(online)
                            }
                        }
                    }
                }

                // Entries are set only after the matching, so the adapter receives the enriched
                // copies.
                offlineSongAdapter?.set(audios)

                binding.tvTag.text = getString(R.string.downloaded)

                binding.rcvListMusic.visible()
                binding.layoutNoVideo.gone()

                binding.layoutLoading.gone()
                binding.layoutError.gone()

            }
        }

    }

    override fun initListener() {
        super.initListener()
        binding.btnBack.setOnClickListener {
            finish()
        }

        binding.btnRetry.setOnClickListener {
            viewModel.loadOnlineData()
        }
    }

    override fun initObserver() {
        super.initObserver()
        viewModel.playState.observe(this) {
            onlineSongAdapter?.audioIsPlaying(it)
        }

        viewModel.downloadInfo.observe(this) { downloadInfo ->
            Timber.d("downloadInfo: $downloadInfo")
            onlineSongAdapter?.updateDownloadUI(downloadInfo)
        }

        viewModel.downloadFailedInfo.observe(this) {
            onlineSongAdapter?.updateDownloadUI(it)
        }

        // Fired by the view model rather than by a row, so this uses the no-argument overload,
        // which downloads the current selection.
        viewModel.requestDownloadForEffect.observe(this) {
            Timber.d("onlineSongPos: startDownload")
            startDownload()
        }

        // Drives the loading, error and list views from a resource state. On Error the
        // connectivity at that moment decides between the no-internet and generic-error layouts. A
        // Success with a null body leaves the views unchanged.
        viewModel.fetchOnlineMusic.observe(this) { it ->
            if (it != null) {
                if (it is Loading) {
                    val response = it.data
                    binding.layoutLoading.visible()
                    binding.layoutError.gone()
                }

                if (it is Error) {
                    val exception = it.ex
                    binding.layoutLoading.gone()
                    binding.layoutError.visible()
                    if (!NetworkHelper.isConnected(this)) {
                        binding.layoutNoInternet.visible()
                        binding.layoutLoadingError.gone()
                    } else {
                        binding.layoutNoInternet.gone()
                        binding.layoutLoadingError.visible()

                    }
                }

                if (it is Success) {
                    val response = it.data
                    binding.layoutLoading.gone()
                    binding.layoutError.gone()
                    if (response != null) {
                        // An empty song list shows the no-content layout instead of an empty
                        // RecyclerView.
                        if (response.onlineSongs.isNotEmpty()) {
                            onlineSongAdapter?.set(response.onlineSongs)
                            binding.rcvListMusic.visible()
                            binding.layoutNoVideo.gone()
                        } else {
                            binding.rcvListMusic.gone()
                            binding.layoutNoVideo.visible()
                        }
                    }
                }
            }
        }
        // Unlike fetchOnlineMusic, a Success here only hides the loading and error layouts. The
        // list itself is shown by the onlineMusics observer.
        viewModel.fetchOnlineMusicByTag.observe(this) { it ->
            if (it != null) {
                if (it is Loading) {
                    val response = it.data
                    binding.layoutLoading.visible()
                    binding.layoutError.gone()
                }

                if (it is Error) {
                    val exception = it.ex
                    binding.layoutLoading.gone()
                    binding.layoutError.visible()
                    if (!NetworkHelper.isConnected(this)) {
                        binding.layoutNoInternet.visible()
                        binding.layoutLoadingError.gone()
                    } else {
                        binding.layoutNoInternet.gone()
                        binding.layoutLoadingError.visible()

                    }
                }

                if (it is Success) {
                    val response = it.data
                    binding.layoutLoading.gone()
                    binding.layoutError.gone()
                }
            }
        }

        // Also hides the loading layout, so data arriving this way clears a spinner left by either
        // fetch.
        viewModel.onlineMusics.observe(this) { list ->
            binding.layoutLoading.gone()
            if (list.isNotEmpty()) {
                onlineSongAdapter?.set(list)
                binding.rcvListMusic.visible()
                binding.layoutNoVideo.gone()
            } else {
                binding.rcvListMusic.gone()
                binding.layoutNoVideo.visible()
            }
        }
        // Every emission swaps in a new player fragment, so selecting another audio rebuilds the
        // player rather than updating the old one.
        viewModel.currentSelectedAudio.observe(this) {
            openBottomPlayer()
        }

    }
    /**
     * replace drops any fragment already in the container. The class simple name is used as the
     * fragment tag.
     */
    private fun openBottomPlayer() {
        supportFragmentManager.beginTransaction()
            .replace(
                binding.layoutBottomPlayer.id,
                GroupBottomPlayAudioFragment.newInstance(),
                GroupBottomPlayAudioFragment::class.simpleName
            )
            .commit()
    }
    /**
     * Acts only when something is selected and it is an OnlineSong whose status is not 1.
     * download() sets status 1, so a second request for a song already started does nothing.
     * Offline Audio selections never download.
     */
    private fun startDownload() {
        val currentSelectedAudio = viewModel.currentSelectedAudio.value ?: return
        if (currentSelectedAudio is OnlineSong && currentSelectedAudio.status != 1) {
            if (NetworkHelper.isConnected(this)) {
                onlineSongAdapter?.requestDownload(currentSelectedAudio)
            } else {
                Toast.makeText(this, getString(R.string.msg_check_internet_to_download), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * A VIP song requires sharedPref.isVip; otherwise the unlock dialog is shown and nothing
     * downloads. Non-VIP songs download directly.
     */
    private fun startDownload(audio: OnlineSong, position: Int) {
        if (audio.isVip == true) {
            if(!sharedPref.isVip)
            {
                val dialog = UnlockVipEffectDialog.newInstance()
                dialog.show(supportFragmentManager, UnlockVipEffectDialog::class.simpleName)
            }
            else
            {
                download(position, audio)
            }
        } else {
            download(position, audio)
        }
    }


    /**
     * Marks the row for rebind and sets status 1 before starting the service. The rebind and the
     * no-argument startDownload both see the song as started.
     */
    private fun download(position: Int, audio: OnlineSong) {
        onlineSongAdapter?.notifyItemChanged(position)
        audio.status = 1
        DownLoadFileService.start(audio)
    }

    /**
     * Unregisters before super.onDestroy so the receiver is gone before the base class tears down.
     */
    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(updateDownloadReceiver)
        super.onDestroy()
    }


    private val updateDownloadReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A missing state extra defaults to 0 and counts as success. Any other value is
            // treated as a failure.
            val isSuccess = intent.getIntExtra("extra_download_state", 0) == 0
            if (isSuccess) {
                // On success without a DownloadInfo extra, nothing is posted.
                val downloadInfo = intent.getSerializableExtra("extra_download_info") as DownloadInfo?
                if (downloadInfo != null) {
                    Timber.d("download_info_recever: $downloadInfo")
                    viewModel.downloadInfo.postValue(downloadInfo)
                }
            } else {
                // The failed song, if present, is posted so the adapter can reset its row. The
                // toast is shown even when the song extra is missing.
                val audio = intent.getParcelableExtra<OnlineSong>("extra_online_song_download")
                if (audio != null) {
                    viewModel.downloadFailedInfo.postValue(audio)
                }
                Toast.makeText(
                    context,
                    context.getString(R.string.msg_check_internet_to_download),
                    Toast.LENGTH_SHORT
                ).show()

            }
        }
    }
    companion object {
        const val EXTRA_TAG = "tag"

        /**
         * Opens the screen for a video. Passing a null tag opens the downloaded-files mode.
         */
        fun start(
            context: Context,
            video: Video,
            selectFor: Int,
            tag: Tag?,
            onlineSongs: ArrayList<OnlineSong>?
        ) {
            val starter = Intent(context, GroupEffectActivity::class.java)
                .putExtra("extra_select_for", selectFor)
                .putExtra("extra_video", video)
                .putExtra(EXTRA_TAG, tag)
                .putExtra("online_songs", onlineSongs)
            context.startActivity(starter)
        }

        /**
         * Uses the caller's launcher so a result can return to it. No video extra is added here.
         */
        fun startAddAudioForEditVideo(
            context: Context,
            activityResultLauncher: ActivityResultLauncher<Intent>,
            selectFor: Int,
            tag: Tag?,
            onlineSongs: ArrayList<OnlineSong>?
        ) {
            val starter = Intent(context, GroupEffectActivity::class.java)
                .putExtra("extra_select_for", selectFor)
                .putExtra(EXTRA_TAG, tag)
                .putExtra("online_songs", onlineSongs)
            activityResultLauncher.launch(starter)
        }

        /**
         * The image goes in under extra_image as a Serializable. The cast picks that putExtra
         * overload and throws if Image is not Serializable.
         */
        fun startForQuaveRio(
            context: Context,
            image: Image,
            selectFor: Int,
            tag: Tag?,
            onlineSongs: ArrayList<OnlineSong>?
        ) {
            val starter = Intent(context, GroupEffectActivity::class.java)
                .putExtra("extra_select_for", selectFor)
                .putExtra("extra_image", image as Serializable)
                .putExtra(EXTRA_TAG, tag)
                .putExtra("online_songs", onlineSongs)
            context.startActivity(starter)
        }
    }
}
