/*
 * Backs an audio-picking screen: it reads a tag, preset online songs, a video and an image from
 * the navigation arguments in SavedStateHandle, and tracks which Playable the user has chosen.
 * loadLocalData fills localAudios through LocalAudioProvider. loadOnlineData first tries
 * SongsCache and falls back to fetchFromServer. fetchFromServer asks SongRepository for songs,
 * marks each one as downloaded or not by checking the download folders, stores the songs in
 * SongsCache and posts them to LiveData. isSongDownloaded reads the status flag on the entries
 * held in onlineMusics.
 */
package com.norderel.addmusictovideo.feature.audio_select.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.norderel.addmusictovideo.App
import com.norderel.addmusictovideo.base.BaseViewModel
import com.norderel.addmusictovideo.cache.SongsCache
import com.norderel.addmusictovideo.common.SingleLiveEvent
import com.norderel.addmusictovideo.common.StateSingleLiveEvent
import com.norderel.addmusictovideo.model.Audio
import com.norderel.addmusictovideo.model.DownloadInfo
import com.norderel.addmusictovideo.model.Image
import com.norderel.addmusictovideo.model.MusicByTagResponse
import com.norderel.addmusictovideo.model.OnlineMusicResponse
import com.norderel.addmusictovideo.model.OnlineSong
import com.norderel.addmusictovideo.model.Playable
import com.norderel.addmusictovideo.model.Tag
import com.norderel.addmusictovideo.model.Video
import com.norderel.addmusictovideo.provider.LocalAudioProvider
import com.norderel.addmusictovideo.repository.SongRepository
import com.norderel.addmusictovideo.util.ExternalFileUtils
import com.norderel.addmusictovideo.util.MusicType
import com.norderel.addmusictovideo.util.NetworkUtil
import com.norderel.addmusictovideo.util.extractAudioExtension
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

class GroupSongViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    val localAudioProvider: LocalAudioProvider
) : BaseViewModel() {
    val playState = MutableLiveData(false)
    val requestDownload = SingleLiveEvent<Boolean>()
    val requestDownloadForEffect = SingleLiveEvent<Boolean>()
    /**
     * Whether this is null decides the data scope: the whole catalogue with its tags, or only one
     * tag's songs and the downloaded-music folder.
     */
    val tag = savedStateHandle.get<Tag?>("tag")
    val onlineMusicsFromHome = savedStateHandle.get<ArrayList<OnlineSong>?>("online_songs")
    val localAudios = StateSingleLiveEvent<List<Audio>>()
    val onlineMusics = MutableLiveData<List<OnlineSong>>()
    val tags = MutableLiveData<List<Tag>>()
    val fetchOnlineMusic = StateSingleLiveEvent<OnlineMusicResponse>()
    val fetchOnlineMusicByTag = StateSingleLiveEvent<MusicByTagResponse>()
    /**
     * Holds either a local Audio or an OnlineSong, so callers check the type before treating it as
     * an online song.
     */
    val currentSelectedAudio = MutableLiveData<Playable>()

    //navigation arguments
    val video = savedStateHandle.get<Video>("extra_video")
    val image = savedStateHandle.get<Image>("extra_image")

    //download
    val downloadInfo = MutableLiveData<DownloadInfo>()
    val downloadFailedInfo = MutableLiveData<OnlineSong>()

    private val songRepository = SongRepository()

    /**
     * Loading and errors are always posted to fetchOnlineMusicByTag, while success goes to
     * fetchOnlineMusic when there is no tag and to fetchOnlineMusicByTag when there is one.
     */
    private suspend fun fetchFromServer() {
        fetchOnlineMusicByTag.postLoading()
        try {
            if (tag == null) {
                val data = songRepository.getOnlineMusics()
                for (i in data.onlineSongs) {
                    // Statuses are set before the songs are cached or posted, so observers and
                    // isSongDownloaded see the current state of the disk.
                    setSongStatus(i)
                }
                SongsCache.putSongs(data.onlineSongs)
                SongsCache.putTags(data.tags)
                onlineMusics.postValue(data.onlineSongs.toMutableList())
                // The tag list is posted only in the no-tag branch, because the tag request
                // returns songs alone.
                tags.postValue(data.tags.toMutableList())
                fetchOnlineMusic.postSuccess(data)
            } else {
                val data = songRepository.getOnlineMusicsWithTag(tag)
                for (i in data.onlineSongs) {
                    setSongStatus(i)
                }
                SongsCache.putSongs(data.onlineSongs)
                onlineMusics.postValue(data.onlineSongs.toMutableList())
                fetchOnlineMusicByTag.postSuccess(data)
            }
        } catch (e: Exception) {
            fetchOnlineMusicByTag.postError(e)
            e.printStackTrace()
        }
    }

    // status 2 = file already downloaded, 0 = not downloaded
    private fun setSongStatus(online: OnlineSong) {
        val workflowDir = getDirWithMusicType(online)
        // The expected path is the music or effect folder plus the title plus whatever
        // extractAudioExtension gives for playableUrl, so two songs with the same title and
        // extension in one folder resolve to the same file.
        val mFile = File(workflowDir, online.title + extractAudioExtension(online.playableUrl))
        if (mFile.exists()) {
            online.status = 2
        } else {
            online.status = 0
        }
    }

    fun getDirWithMusicType(onlineSong: OnlineSong): File {
        return if (onlineSong.type == MusicType.TYPE_MUSIC.value) {
            ExternalFileUtils.downloadedMusicDir
        } else {
            ExternalFileUtils.downloadedEffectDir
        }
    }

    fun isSongDownloaded(): Boolean {
        return if (currentSelectedAudio.value is OnlineSong) {
            // The song is looked up in onlineMusics by equality because that list holds the
            // entries whose status fetchFromServer set.
            val online = onlineMusics.value?.firstOrNull {
                it == currentSelectedAudio.value
            }
            online != null && online.status == 2
        } else false
    }

    fun loadLocalData() = viewModelScope.launch {
        // With a tag, only files in the downloaded-music folder are listed; without one,
        // LocalAudioProvider.queryAudios supplies the list.
        if (tag != null) {
            localAudios.postLoading()
            localAudios.postSuccess(
                localAudioProvider.queryFolder(
                    ExternalFileUtils.downloadedMusicDir.absolutePath
                )
            )
        } else {
            localAudios.postLoading()
            localAudios.postSuccess(localAudioProvider.queryAudios())
        }
    }


    fun loadOnlineData() = viewModelScope.launch {
        val data = mutableListOf<OnlineSong>()
        if (tag==null) {
            data.addAll(SongsCache.getCachedOnlineSongs())
        }else {
            data.addAll(SongsCache.getCachedOnlineSongs(tag))
        }
        // A non-empty cache ends the call early with no network request; tags are posted from the
        // full cache even when data was filtered by tag.
        if (data.isNotEmpty()){
            tags.postValue(SongsCache.getAllTags().toMutableList())
            onlineMusics.postValue(data.toMutableList())
            return@launch
        }
        Timber.d("FeaturedEffectFragment fetchFromServer service created:%s", songRepository.createService().toString())
        // An empty base URL is reloaded before the service is created.
        if (TextUtils.isEmpty(App.instance().url))
            App.instance().url = NetworkUtil.reloadUrl()
        if (songRepository.createService()) {
            fetchFromServer()
        }else {
            // When the service cannot be created, a generic Exception is posted as the error, so
            // observers get no message.
            fetchOnlineMusicByTag.postError(Exception())
        }
    }

    fun selectAudio(audio: Audio) {
        currentSelectedAudio.postValue(audio)
    }

    fun selectSong(onlineSong: OnlineSong) {
        // Unlike selectAudio, the post is made from a coroutine in viewModelScope, so it is
        // skipped once that scope is cancelled.
        viewModelScope.launch {
            currentSelectedAudio.postValue(onlineSong)
        }
    }
}
