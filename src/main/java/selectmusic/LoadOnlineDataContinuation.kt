package selectmusic

import android.text.TextUtils
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.norderel.addmusictovideo.App
import com.norderel.addmusictovideo.feature.audio_select.viewmodel.SelectMusicViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

suspend fun loadOnlineDataContinuation(viewModel: SelectMusicViewModel) {
    val tags = viewModel.cyraVikCases.tagsQuery.v.getTags()
    val songs = viewModel.cyraVikCases.songsQuery.v.getSongs()

    // Cached data is used only when both songs and tags are non-empty; otherwise songs load
    // online.
    if (songs.isNotEmpty() && tags.isNotEmpty()) {
        viewModel.applyLoadedSongs(songs, tags)
    } else {
        // Fetch runs only while pendingValue is empty; an empty result means it repeats next call.
        if (TextUtils.isEmpty(App.Instance.app.pendingValue)) {
            // Fetch the value from Remote Config before loading the online songs
            App.Instance.app.pendingValue = suspendCoroutine { continuation ->
                var value: String? = null
                val remoteConfig = FirebaseRemoteConfig.getInstance()
                // Values fetched within the last 3600 seconds may be served from cache.
                val settings = FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(3600L)
                    .build()
                remoteConfig.setConfigSettingsAsync(settings)
                remoteConfig.fetch()
                remoteConfig.activate().addOnCompleteListener {
                    value = remoteConfig.getString("token")
                    continuation.resume(value.orEmpty())
                }
            }
        }

        // Loading runs on the IO dispatcher; a null response or any exception shows the empty
        // state.
        try {
            withContext(Dispatchers.IO) {
                loadOnlineSongContinuation(viewModel) { response ->
                    if (response == null) {
                        viewModel.emptyState.setValue(true)
                    } else {
                        viewModel.applyLoadedSongs(response.onlineSongs, response.tags)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            viewModel.emptyState.setValue(true)
        }
    }
}
