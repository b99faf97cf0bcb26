package com.norderel.addmusictovideo.feature.audio_select.viewmodel

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.player.VisibilityViewModel
import com.norderel.addmusictovideo.App
import kotlinx.coroutines.launch
import event.MutableEvent
import app.localaudio.LocalAudioProvider
import app.media.model.Audio
import app.media.model.AudioAlbum
import app.media.model.AudioArtist
import app.media.model.AudioFolder
import app.media.model.DownloadInfo
import app.media.model.Image
import app.media.model.OnlineSong
import app.media.model.OptionItem
import app.media.model.SongSource
import app.media.model.Tag
import app.media.model.Video
import app.network4.ApiServiceProvider
import cyravik.CyraVikCases
import com.norderel.addmusictovideo.cache.SharedPref
import selectmusic.DownloadWhenUnlockedContinuation
import selectmusic.LoadOnlineDataContinuation
import selectmusic.SetCurrentAudioContinuation
import app.media.StoragePaths
import util.FileNames
import waveform.WaveformData
import java.io.File

class
SelectMusicViewModel(
        private val savedStateHandle: SavedStateHandle,
        private val audioRepository: LocalAudioProvider,
        private val sharedPref: SharedPref,
        private val cyraVikCases: CyraVikCases,
        private val songRepository: ApiServiceProvider
) : VisibilityViewModel() {
    val loadingState = MutableLiveData<Boolean>()
    val processingState = MutableLiveData<Boolean>()
    val networkErrorEvent = MutableEvent<Boolean>()
    val playbackErrorEvent = MutableEvent<Boolean>()
    // Defaults to true when the extra is absent.
    val isAddMusic =
            savedStateHandle.get<Boolean>("extra_is_add_music") ?: true
    // Required argument. If "extra_select_for" is absent, !! throws a NullPointerException when
    // the ViewModel is built.
    val selectFor = savedStateHandle.get<Int>("extra_select_for")!!

    val audioList = MutableLiveData<List<Audio>>()
    val folderList = MutableLiveData<ArrayList<AudioAlbum>>()
    val videoFolderList = MutableLiveData<ArrayList<AudioArtist>>()
    val albumList = MutableLiveData<ArrayList<AudioFolder>>()
    val fileLoadResult = MutableLiveData<ArrayList<OptionItem>>()
    val onlineSongList = MutableLiveData<List<OnlineSong>>()
    val onlineSongStatus = MutableLiveData<List<Tag>>()

    val playableState = MutableLiveData<SongSource?>()
    val selectedVideo: Video? = savedStateHandle["extra_video"]
    val selectedImages: ArrayList<Image>? = savedStateHandle["extra_image"]
    val selectedAudio = MutableLiveData<DownloadInfo>()
    val selectedOnlineSong = MutableLiveData<OnlineSong>()
    val isPlayingState = MutableLiveData<Boolean>()
    val searchResultEvent = MutableEvent<WaveformData>()
    val emptyState = MutableLiveData<Boolean>()
    val onlineSongEvent = MutableEvent<OnlineSong>()
    val offlineEvent = MutableEvent<Boolean>()
    val showLoadingDefault = MutableLiveData(false)

    val queuedAudio = ArrayList<Audio>()
    val queueUpdateState = MutableLiveData<Boolean>()

    fun loadFile(path: String) {
        viewModelScope.launch {
            val result = audioRepository.loadFiles(path)
            fileLoadResult.value = result
        }
    }

    fun loadAudioFiles() {
        viewModelScope.launch(block = LoadOnlineDataContinuation(this))
    }

    // Non-premium users are limited to 10 queued items. Further items are dropped silently, but
    // queueUpdateState is still set to true.
    fun addAudioToQueue(audio: Audio) {
        val premium = sharedPref.isPremiumUser()
        if (premium || queuedAudio.size < 10) {
            queuedAudio.add(audio)
        }
        queueUpdateState.value = true
    }

    fun selectPlayable(playable: SongSource) {
        viewModelScope.launch(block = SetCurrentAudioContinuation(playable, this))
    }

    // With no active network, only offlineEvent fires. A VIP song (isVip == 1) for a non-premium
    // user goes to onlineSongEvent. Every other case starts the download continuation.
    fun handleOnlineSong(onlineSong: OnlineSong) {
        val napp = App.Instance.app
        val cm = napp.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Request information about currently active data network, or null if not connected.
        val info = cm.activeNetworkInfo
        //check Internet
        if (info != null && info.isConnectedOrConnecting) {
            if (onlineSong.isVip == 1 && !sharedPref.isPremiumUser()) {
                // postValue, unlike the setValue calls here, can be called from any thread.
                onlineSongEvent.postValue(onlineSong)
            } else {
                viewModelScope.launch(block = DownloadWhenUnlockedContinuation(onlineSong, this))
            }
        } else {
            offlineEvent.value = true
        }
    }

    companion object {
        /**
         * Uses LiveData setValue, so this must run on the main thread. Tags are always set, even
         * when songs is null.
         */
        fun applyLoadedSongs(vm: SelectMusicViewModel, songs: List<OnlineSong>?, tags: List<Tag>?) {
            vm.onlineSongStatus.value = tags
            if (songs == null) {
                vm.onlineSongList.value = null
                return
            }
            for (it in songs) {
                val folder =
                        if (it.type == 0) {
                            StoragePaths.downloadedMusicDir
                        } else {
                            StoragePaths.downloadedEffectDir
                        }
                // Builds the same folder and name as DownLoadFileService.getDownloadFile, so a
                // file that was downloaded before is found at that path.
                val file = File(folder, "${it.title}${FileNames.extensionOf(it.songUrl)}")
                // Status 2 means the file is already on disk, and 0 means it is not. Any earlier
                // status on the object is overwritten.
                if (file.exists()) {
                    it.status = 2
                } else {
                    it.status = 0
                }
            }
            vm.onlineSongList.value = songs
        }
    }


}
