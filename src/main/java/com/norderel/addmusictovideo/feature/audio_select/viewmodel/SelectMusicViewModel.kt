/*
 * Holds the state of the music picker screen: arguments read from SavedStateHandle, the LiveData
 * and one-shot event fields the screen observes, and the queue of selected device audio. Loading,
 * selection, downloads and previews each run as a continuation object launched in viewModelScope.
 * Below the fields, several properties return the same LiveData under other names, so a write
 * through one name shows up through the others. applyLoadedSongs marks each online song as
 * downloaded or not by checking the folder-and-name path that DownLoadFileService.getDownloadFile
 * builds.
 */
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import selectmusic.CreateCheapSoundFileContinuation
import selectmusic.LoadLocalDataContinuation
import selectmusic.SetShowingPreviewContinuation
import java.io.File

class
SelectMusicViewModel(
        @JvmField val savedStateHandle: SavedStateHandle,
        @JvmField val audioRepository: LocalAudioProvider,
        private val sharedPref: SharedPref,
        val cyraVikCases: CyraVikCases,
        @JvmField val songRepository: ApiServiceProvider
) : VisibilityViewModel() {
    @JvmField
    val loadingState = MutableLiveData<Boolean>()
    @JvmField
    val processingState = MutableLiveData<Boolean>()
    val networkErrorEvent = MutableEvent<Boolean>()
    @JvmField
    val playbackErrorEvent = MutableEvent<Boolean>()
    // Defaults to true when the screen is opened without the extra.
    val isAddMusic =
            savedStateHandle.get<Boolean>("extra_is_add_music") ?: true
    // The !! makes construction throw if "extra_select_for" was not passed, so every caller
    // opening this screen must supply it.
    @JvmField
    val selectFor = savedStateHandle.get<Int>("extra_select_for")!!

    @JvmField
    val audioList = MutableLiveData<List<Audio>>()
    @JvmField
    val folderList = MutableLiveData<ArrayList<AudioAlbum>>()
    @JvmField
    val videoFolderList = MutableLiveData<ArrayList<AudioArtist>>()
    @JvmField
    val albumList = MutableLiveData<ArrayList<AudioFolder>>()
    @JvmField
    val fileLoadResult = MutableLiveData<ArrayList<OptionItem>>()
    @JvmField
    val onlineSongList = MutableLiveData<List<OnlineSong>>()
    @JvmField
    val onlineSongStatus = MutableLiveData<List<Tag>>()

    @JvmField
    val playableState = MutableLiveData<SongSource?>()
    val selectedVideo: Video? = savedStateHandle["extra_video"]
    val selectedImages: ArrayList<Image>? = savedStateHandle["extra_image"]
    @JvmField
    val selectedAudio = MutableLiveData<DownloadInfo>()
    @JvmField
    val selectedOnlineSong = MutableLiveData<OnlineSong>()
    @JvmField
    val isPlayingState = MutableLiveData<Boolean>()
    @JvmField
    val searchResultEvent = MutableEvent<WaveformData>()
    @JvmField
    val emptyState = MutableLiveData<Boolean>()
    @JvmField
    val onlineSongEvent = MutableEvent<OnlineSong>()
    @JvmField
    val offlineEvent = MutableEvent<Boolean>()
    @JvmField
    val showLoadingDefault = MutableLiveData(false)

    // Audio picked for adding, which addAudioToQueue caps at 10 entries unless the user is
    // premium. selectedAudios further down is this same list object, not a copy.
    @JvmField
    val queuedAudio = ArrayList<Audio>()
    @JvmField
    val queueUpdateState = MutableLiveData<Boolean>()

    // viewModelScope launches on the main thread by default, which LiveData requires for assigning
    // value directly.
    fun loadFile(path: String) {
        viewModelScope.launch {
            val result = audioRepository.loadFiles(path)
            fileLoadResult.value = result
        }
    }

    fun loadAudioFiles() {
        viewModelScope.launch(block = LoadOnlineDataContinuation(this))
    }

    // A non-premium user's eleventh item is dropped without notice, but queueUpdateState is set to
    // true either way, so observers refresh the selection each time.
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

    // There are three outcomes. No active or connecting network raises offlineEvent. A VIP song
    // (isVip 1) for a non-premium user goes to onlineSongEvent instead of downloading. Anything
    // else starts the download.
    fun handleOnlineSong(onlineSong: OnlineSong) {
        val cm = App.app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Request information about currently active data network, or null if not connected.
        val info = cm.activeNetworkInfo
        //check Internet
        if (info != null && info.isConnectedOrConnecting) {
            if (onlineSong.isVip == 1 && !sharedPref.isPremiumUser()) {
                onlineSongEvent.postValue(onlineSong)
            } else {
                downloadSong(onlineSong)
            }
        } else {
            offlineEvent.value = true
        }
    }

    // The names the picker's activity and fragments read these by.
    val mode get() = selectFor
    val isShowing get() = flag
    // currentSelected and currentSong both return playableState, isBottomPlayerShowing and
    // isPlayerActive both return showLoadingDefault, and downloadFailed and updatedSong share
    // selectedOnlineSong. Observers of either name in a pair see every value.
    val currentSelected get() = playableState
    val currentSong get() = playableState
    val downloadProgress get() = selectedAudio
    val downloadFailed get() = selectedOnlineSong
    val updatedSong get() = selectedOnlineSong
    val noInternet get() = offlineEvent
    val songOptions get() = onlineSongEvent
    val isLoading get() = loadingState
    val loadFailed get() = emptyState
    val isPlaying get() = processingState
    val isBottomPlayerShowing get() = showLoadingDefault
    val isPlayerActive get() = showLoadingDefault
    val currentSongUpdated get() = playbackErrorEvent
    val selectionChanged get() = queueUpdateState
    @JvmField
    val selectedAudios = queuedAudio

    // Raised by the bottom player's download click for a song not yet downloaded.
    val showVipDialog = MutableLiveData<Boolean>()
    val showDownloadDialog = MutableLiveData<Boolean>()
    val tags get() = onlineSongStatus
    // songs and fetchedSongs both return onlineSongList.
    val songs get() = onlineSongList
    val fetchedSongs get() = onlineSongList

    // Device songs with their albums, artists and folders (LoadLocalDataContinuation).
    @Suppress("UNCHECKED_CAST")
    fun loadAudios() {
        // Runs on Dispatchers.IO, as createCheapSoundFile does, rather than on viewModelScope's
        // default main dispatcher. The cast lets the continuation object be passed where launch
        // expects a suspend block.
        viewModelScope.launch(Dispatchers.IO, block = LoadLocalDataContinuation(this, null) as suspend CoroutineScope.() -> Unit)
    }

    // loadAudios fills albums and folders as well.
    fun loadAlbums() {}

    fun loadFolders() {}

    // The files tab: the folders and audio files under path ("" = the storage root).
    fun search(path: String) = loadFile(path)

    // The catalogue: from the Room cache, else from the server; status 2 marks downloaded songs.
    fun loadDownloads() = loadAudioFiles()

    // Each of these names starts the same catalogue load as loadAudioFiles.
    fun loadMusic() = loadAudioFiles()

    fun reloadSongs() = loadAudioFiles()

    fun loadData() = loadAudioFiles()

    fun reload() = loadAudioFiles()

    // Forwards to the companion function with this view model as the target.
    fun applyLoadedSongs(songs: List<OnlineSong>?, tags: List<Tag>?) = applyLoadedSongs(this, songs, tags)

    // Downloads a song that needs no more unlocking (DownloadWhenUnlockedContinuation).
    @Suppress("UNCHECKED_CAST")
    fun downloadSong(onlineSong: OnlineSong) {
        viewModelScope.launch(block = DownloadWhenUnlockedContinuation(onlineSong, this, null) as suspend CoroutineScope.() -> Unit)
    }

    // The bottom player's download button: the same checks as a tap on a song's download icon.
    fun downloadSong(context: Context, onlineSong: OnlineSong) = handleOnlineSong(onlineSong)

    @Suppress("UNCHECKED_CAST")
    fun createCheapSoundFile(path: String) {
        // Works with the given file path on Dispatchers.IO, off the main thread.
        viewModelScope.launch(Dispatchers.IO, block = CreateCheapSoundFileContinuation(this, path, null) as suspend CoroutineScope.() -> Unit)
    }

    @Suppress("UNCHECKED_CAST")
    fun postShowPreview(showing: Boolean) {
        viewModelScope.launch(block = SetShowingPreviewContinuation(this, showing, null) as suspend CoroutineScope.() -> Unit)
    }

    companion object {
        /**
         * Tags are published first, even when songs is null; a null list is published as null, and
         * no status changes.
         */
        fun applyLoadedSongs(vm: SelectMusicViewModel, songs: List<OnlineSong>?, tags: List<Tag>?) {
            vm.onlineSongStatus.value = tags
            if (songs == null) {
                vm.onlineSongList.value = null
                return
            }
            // Each song's status is recomputed from disk. It becomes 2 when the
            // title-plus-extension file exists in the music folder (type 0) or the effect folder
            // (other types), and 0 otherwise, whatever value it held before.
            for (it in songs) {
                val folder =
                        if (it.type == 0) {
                            StoragePaths.getDownloadedMusicDir()
                        } else {
                            StoragePaths.getDownloadedEffectDir()
                        }
                val file = File(folder, "${it.title}${FileNames.extensionOf(it.songUrl)}")
                if (file.exists()) {
                    it.status = 2
                } else {
                    it.status = 0
                }
            }
            // The songs are changed in place, then the same list is published.
            vm.onlineSongList.value = songs
        }
    }


}
