/*
 * Loads songs and tags for the music picker. Stored repository data is used when both lists are
 * present. Otherwise a Remote Config value is fetched into App.app.pendingValue if it is still
 * blank, and the online load then runs on the IO dispatcher. Its callback either applies the
 * response or raises the empty state. The class wraps the loader as a block for a launch call, and
 * the helper at the end runs the online-song block in the calling coroutine.
 */
package selectmusic

import android.text.TextUtils
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.norderel.addmusictovideo.App
import com.norderel.addmusictovideo.feature.audio_select.viewmodel.SelectMusicViewModel
import com.norderel.addmusictovideo.model.OnlineMusicResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

suspend fun loadOnlineDataContinuation(viewModel: SelectMusicViewModel) {
    val tags = viewModel.cyraVikCases.tags.repository.getTags()
    val songs = viewModel.cyraVikCases.onlineSongs.repository.getOnlineSongs()

    // Both lists must be non-empty; if either one is empty, the whole set is loaded online.
    if (songs.isNotEmpty() && tags.isNotEmpty()) {
        viewModel.applyLoadedSongs(songs, tags)
    } else {
        // The remote value is fetched only while the stored value is null or empty, so later calls
        // go straight to the online load.
        if (TextUtils.isEmpty(App.app.pendingValue)) {
            // Fetch the value from Remote Config before loading the online songs
            App.app.pendingValue = suspendCoroutine { continuation ->
                var value: String? = null
                val remoteConfig = FirebaseRemoteConfig.getInstance()
                val settings = FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(3600L)
                    .build()
                remoteConfig.setConfigSettingsAsync(settings)
                // A complete listener fires on success and on failure alike, so the suspended
                // coroutine is resumed in either case.
                remoteConfig.fetchAndActivate().addOnCompleteListener {
                    value = remoteConfig.getString("token")
                    continuation.resume(value.orEmpty())
                }
            }
        }

        try {
            withContext(Dispatchers.IO) {
                loadOnlineSongContinuation(viewModel) { response ->
                    if (response == null) {
                        // postValue can be called from any thread, unlike the setValue in the
                        // catch block below.
                        viewModel.emptyState.postValue(true)
                    } else {
                        viewModel.applyLoadedSongs(response.onlineSongs, response.tags)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // The exception from withContext is caught back in the caller's context, where
            // setValue is used; LiveData requires setValue to run on the main thread.
            viewModel.emptyState.setValue(true)
        }
    }
}

/**
 * The view model's load block: launched with viewModelScope.launch(block = ...).
 */
class LoadOnlineDataContinuation(private val viewModel: SelectMusicViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadOnlineDataContinuation(viewModel)
}

/**
 * Runs the view model's loadOnlineSong body (LoadOnlineSongContinuation) in the calling coroutine.
 */
@Suppress("UNCHECKED_CAST")
suspend fun loadOnlineSongContinuation(viewModel: SelectMusicViewModel, callback: (OnlineMusicResponse?) -> Unit) {
    // coroutineScope returns only after the block and any children it launches in this scope
    // complete.
    coroutineScope {
        (LoadOnlineSongContinuation(viewModel, callback, null) as suspend CoroutineScope.() -> Any?).invoke(this)
    }
}
