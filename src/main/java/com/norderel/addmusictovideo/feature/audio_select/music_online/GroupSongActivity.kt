/*
 * Shows a list of songs in one of two modes, chosen by whether the launching intent carries a Tag.
 * With a tag, online songs come from the view model into a SongAdapter, and download taps pass
 * through a VIP gate before DownLoadFileService is started. Progress and failures come back as
 * local broadcasts on "update_download_filter", which the receiver turns into view model LiveData
 * for the adapter. Without a tag, files in the downloaded-music folder are listed and matched by
 * file name to the online songs the view model got from home. The receiver is registered in
 * initConfig and unregistered in onDestroy, and each selection swaps in a new bottom player
 * fragment.
 */
package com.norderel.addmusictovideo.feature.audio_select.music_online

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.norderel.addmusictovideo.R
import com.norderel.addmusictovideo.base.BaseActivity
import com.norderel.addmusictovideo.cache.SharedPref
import com.norderel.addmusictovideo.common.Error
import com.norderel.addmusictovideo.common.Loading
import com.norderel.addmusictovideo.common.Success
import com.norderel.addmusictovideo.databinding.ActivityGroupSongBinding
import com.norderel.addmusictovideo.event.SessionDownloadCompletedEvent
import com.norderel.addmusictovideo.extension.gone
import com.norderel.addmusictovideo.extension.visible
import com.norderel.addmusictovideo.feature.audio_select.dialog.UnlockVipMusicDialog
import com.norderel.addmusictovideo.feature.audio_select.fragmentbottom.GroupBottomPlayAudioFragment
import com.norderel.addmusictovideo.feature.audio_select.service.DownLoadFileService
import com.norderel.addmusictovideo.feature.audio_select.viewmodel.GroupSongViewModel
import com.norderel.addmusictovideo.feature.vip.VIPActivity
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
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

@AndroidEntryPoint
class GroupSongActivity : BaseActivity<ActivityGroupSongBinding>(),
    UnlockVipMusicDialog.UnlockForFreeListener {
    /**
     * Only one of these two adapters is created, depending on the mode, so the other stays null
     * and every `?.` call on it does nothing.
     */
    private var offlineSongAdapter: SongDownloadedMusicAdapter? = null
    private var onlineSongAdapter: SongAdapter? = null

    @Inject
    lateinit var sharedPref: SharedPref

    @Inject
    lateinit var localAudioProvider: LocalAudioProvider

    internal val viewModel by viewModels<GroupSongViewModel>()

    override fun bindingView() = ActivityGroupSongBinding.inflate(layoutInflater)

    override val hasEventBus: Boolean
        get() = true

    override fun initConfig(savedInstanceState: Bundle?) {
        super.initConfig(savedInstanceState)
        // Registered before any download can start so no progress broadcast is missed; onDestroy
        // removes the same receiver instance.
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(updateDownloadReceiver, IntentFilter("update_download_filter"))
        val tag = intent.getParcelableExtra<Tag?>(EXTRA_TAG)
        // A non-null tag selects online mode; the title shown comes from viewModel.tag, not from
        // this local value.
        if (tag != null) {
            viewModel.loadOnlineData()
            binding.tvTag.text = viewModel.tag?.title
            onlineSongAdapter = SongAdapter(
                context = this,
                onSelectCallback = {
                    viewModel.selectSong(it)
                }, onClickDownloadCallback = { onlineSong, position ->
                    startDownload(onlineSong, position)
                })
            binding.rcvOnlineMusic.adapter = onlineSongAdapter
        } else {

            // The block runs once the activity reaches the resumed state, and it reads the folder
            // and fills the offline adapter in one pass.
            lifecycleScope.launchWhenResumed {
                // The cast requires queryFolder to return an ArrayList, because entries are
                // replaced in place by index below.
                val audios = localAudioProvider.queryFolder(
                    ExternalFileUtils.getDownloadedMusicDir().absolutePath
                ) as ArrayList<Audio>
                viewModel.loadLocalData()
                offlineSongAdapter =
                    SongDownloadedMusicAdapter { viewModel.selectAudio(it) }
                binding.rcvOnlineMusic.adapter = offlineSongAdapter
                val mapOnlineAudioFromHome = viewModel.onlineMusicsFromHome
                if (mapOnlineAudioFromHome != null) {
                    // Attach online song info to downloaded files named "<title>.mp3"
                    for (i in audios.indices) {
                        val audio = audios[i]
                        for (onlineSong in mapOnlineAudioFromHome) {
                            // For example, a file named "Sunrise.mp3" gets the info of the online
                            // song titled "Sunrise". The inner loop does not stop at the first
                            // hit, so if several songs share a title, the last match wins.
                            if (audio.name == onlineSong.title + Extension.MP3.value) {
                                audios[i] = audio.copyOnlineInfo(onlineSong)
                            }
                        }
                    }
                }
                // The list is set only after matching, so the adapter receives the copies that
                // carry online info.
                offlineSongAdapter?.set(audios)
                binding.tvTag.text = getString(R.string.downloaded)
                binding.rcvOnlineMusic.visible()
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
        // Reruns the online load, whose Loading, Error and Success states come back through
        // fetchOnlineMusic and redraw the layouts.
        binding.btnRetry.setOnClickListener {
            viewModel.loadOnlineData()
        }
    }

    override fun initObserver() {
        super.initObserver()
        // Each DownloadInfo posted by the broadcast receiver ends up here and refreshes the
        // matching row in the online adapter.
        viewModel.downloadInfo.observe(this) {
            Timber.d("downloadInfo: $it")
            onlineSongAdapter?.updateDownloadUI(it)
        }
        // Play state goes to both adapters, but only the one created for the current mode reacts.
        viewModel.playState.observe(this) {
            offlineSongAdapter?.audioIsPlaying(it)
            onlineSongAdapter?.audioIsPlaying(it)
        }
        viewModel.downloadInfo.observe(this) {
            Timber.d("downloadInfo: $it")
            onlineSongAdapter?.updateDownloadUI(it)
        }


        // The emitted value is ignored; startDownload() works on whatever audio is currently
        // selected.
        viewModel.requestDownload.observe(this) {
            Timber.d("onlineSongPos: initObserver requestDownload ${0}")
            startDownload()
        }
        // On Error, the connection is checked to choose between the no-internet layout and the
        // generic load-error layout. On Success with a null song list, only the loading and error
        // layouts are hidden.
        viewModel.fetchOnlineMusic.observe(this) {
            when (it) {
                is Loading -> {
                    binding.layoutLoading.visible()
                    binding.layoutError.gone()
                }
                is Error -> {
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
                is Success -> {
                    binding.layoutLoading.gone()
                    binding.layoutError.gone()
                    it.data?.onlineSongs?.let { songs ->
                        if (songs.isNotEmpty()) {
                            // The cast requires the song list to be mutable at runtime.
                            onlineSongAdapter?.addSongs(songs as MutableList<OnlineSong>)
                            binding.rcvOnlineMusic.visible()
                            binding.layoutNoVideo.gone()
                        } else {
                            binding.rcvOnlineMusic.gone()
                            binding.layoutNoVideo.visible()
                        }
                    }
                }
            }
        }
        // Only the loading and error layouts are toggled here; the songs themselves arrive through
        // onlineMusics below.
        viewModel.fetchOnlineMusicByTag.observe(this) {
            when (it) {
                is Loading -> {
                    binding.layoutLoading.visible()
                    binding.layoutError.gone()
                }
                is Error -> {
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
                is Success -> {
                    binding.layoutLoading.gone()
                    binding.layoutError.gone()
                }
            }
        }
        // An empty list hides the RecyclerView and shows layoutNoVideo instead.
        viewModel.onlineMusics.observe(this) {
            binding.layoutLoading.gone()
            if (it.isNotEmpty()) {
                onlineSongAdapter?.addSongs(it)
                binding.rcvOnlineMusic.visible()
                binding.layoutNoVideo.gone()
            } else {
                binding.rcvOnlineMusic.gone()
                binding.layoutNoVideo.visible()
            }
        }
        // Every new selection rebuilds the bottom player, including a reselection of the same
        // audio.
        viewModel.currentSelectedAudio.observe(this) {
            openBottomPlayer()
        }
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(updateDownloadReceiver)
        super.onDestroy()
    }

    override fun onUnlockVip() {
        VIPActivity.start(this)
    }

    /**
     * Called by UnlockVipMusicDialog once the user unlocks the song, so the download starts
     * without checking the VIP state again.
     */
    override fun onUnlockedFromUser(onlineSong: OnlineSong, position: Int) {
        download(position, onlineSong)
    }

    /**
     * Decision: a non-VIP song downloads at once. A VIP song downloads at once if the user is VIP;
     * otherwise a dialog opens with the song and its position, and the result comes back through
     * onUnlockedFromUser.
     */
    private fun startDownload(onlineSong: OnlineSong, position: Int) {
        if (onlineSong.isVip) {
            if (!sharedPref.isVip) {
                val dialog = UnlockVipMusicDialog.newInstance(onlineSong, position)
                dialog.show(supportFragmentManager, UnlockVipMusicDialog::class.simpleName)
            } else {
                download(position, onlineSong)
            }
        } else {
            download(position, onlineSong)
        }
    }

    /**
     * Status 1 marks the song as downloading, and startDownload() below reads it to avoid starting
     * the same download twice.
     */
    private fun download(position: Int, onlineSong: OnlineSong) {
        onlineSongAdapter?.notifyItemChanged(position)
        onlineSong.status = 1
        DownLoadFileService.start(onlineSong)
    }

    /**
     * replace keeps at most one player fragment in layoutBottomPlayer, under the tag
     * "GroupBottomPlayAudioFragment".
     */
    private fun openBottomPlayer() {
        supportFragmentManager.beginTransaction()
            .replace(
                binding.layoutBottomPlayer.id,
                GroupBottomPlayAudioFragment.newInstance(),
                "GroupBottomPlayAudioFragment"
            )
            .commit()
    }

    /**
     * Runs on the main thread when EventBus delivers the event, and passes the current online list
     * back to the adapter. If no list has been posted yet, nothing happens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSessionDownloadCompletedEvent(event: SessionDownloadCompletedEvent) {
        viewModel.onlineMusics.value?.let { onlineSongAdapter?.addSongs(it) }
    }

    /**
     * Acts only when the selected audio is an OnlineSong. Offline Audio selections and songs whose
     * status is already 1 return without any effect.
     */
    private fun startDownload() {
        if (viewModel.currentSelectedAudio.value is OnlineSong) {
            (viewModel.currentSelectedAudio.value as? OnlineSong)?.let {

                if (it.status == 1) return
                // With no connection, only a toast is shown and the song's status is left
                // unchanged.
                if (NetworkHelper.isConnected(this)) {
                    onlineSongAdapter?.startDownload(it)
                } else {
                    Toast.makeText(
                        this,
                        getString(R.string.msg_check_internet_to_download),
                        Toast.LENGTH_SHORT
                    ).show()
                }

            }
        }
    }

    /**
     * Turns the download service's local broadcasts into view model updates. postValue is used, so
     * observers receive the value on the main thread.
     */
    private val updateDownloadReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A missing state extra reads as 0 and is treated as a progress update. Any other
            // value is treated as a failure.
            val state = intent.getIntExtra("extra_download_state", 0)
            if (state == 0) {
                val downloadInfo: DownloadInfo? =
                    intent.getSerializableExtra("extra_download_info") as DownloadInfo?
                if (downloadInfo != null) {
                    Timber.d("download_info_recever: $downloadInfo")
                    viewModel.downloadInfo.postValue(downloadInfo)
                }
            } else {
                // A failure broadcast always shows the check-internet toast, even when no song is
                // attached.
                val onlineSong = intent.getParcelableExtra<OnlineSong>("extra_online_song_download")
                if (onlineSong != null) {
                    viewModel.downloadFailedInfo.postValue(onlineSong)
                }
                Toast.makeText(
                    context,
                    context.getString(R.string.msg_check_internet_to_download),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Each starter puts the tag and online songs under the keys initConfig and the view model use.
     * Passing a null tag opens the downloaded-files mode.
     */
    companion object {
        const val EXTRA_TAG = "tag"
        const val EXTRA_ONLINE_SONGS = "online_songs"
        /**
         * Adds the video extra; the select mode travels under "extra_select_for".
         */
        fun start(context: Context, video: Video, selectMode: Int, tag: Tag?, onlineSongs: ArrayList<OnlineSong>?) {
            context.startActivity(
                Intent(context, GroupSongActivity::class.java).also {
                    it.putExtra("extra_select_for", selectMode)
                    it.putExtra("extra_video", video)
                    it.putExtra(EXTRA_TAG, tag)
                    it.putExtra(EXTRA_ONLINE_SONGS, onlineSongs)
                }
            )
        }


        /**
         * Same as start, but it carries an Image under "extra_image" instead of a video.
         */
        fun startForQuaveRio(
            context: Context,
            image: Image,
            selectMode: Int,
            tag: Tag?,
            onlineSongs: ArrayList<OnlineSong>?
        ) {
            context.startActivity(
                Intent(context, GroupSongActivity::class.java).also {
                    it.putExtra("extra_select_for", selectMode)
                    it.putExtra("extra_image", image)
                    it.putExtra(EXTRA_TAG, tag)
                    it.putExtra(EXTRA_ONLINE_SONGS, onlineSongs)
                }
            )
        }

        /**
         * Launched through the caller's ActivityResultLauncher so a result can be returned. It
         * adds no video or image extra.
         */
        fun startAddAudioForEditVideo(
            context: Context,
            activityResultLauncher: ActivityResultLauncher<Intent>,
            selectMode: Int,
            tag: Tag?,
            onlineSongs: ArrayList<OnlineSong>?
        ) {
            activityResultLauncher.launch(
                Intent(context, GroupSongActivity::class.java).also {
                    it.putExtra("extra_select_for", selectMode)
                    it.putExtra(EXTRA_TAG, tag)
                    it.putExtra(EXTRA_ONLINE_SONGS, onlineSongs)
                }
            )
        }
    }
}
