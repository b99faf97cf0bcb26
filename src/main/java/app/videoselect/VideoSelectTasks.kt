package app.videoselect

import androidx.lifecycle.viewModelScope
import com.norderel.addmusictovideo.feature.video_select.SelectVideoViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Loads the albums in the view model's scope; see LoadVideosCoroutine for the meaning of forceReload.
 */
fun SelectVideoViewModel.loadVideos(forceReload: Int) {
    viewModelScope.launch { LoadVideosCoroutine(this@loadVideos, forceReload).invokeSuspend() }
}

/**
 * True when all selected videos share extension, frame rate and resolution (SameInfoCoroutine, on IO).
 */
@Suppress("UNCHECKED_CAST")
suspend fun SelectedVideoDelegate.hasSameInfo(): Boolean =
    withContext(Dispatchers.IO, SameInfoCoroutine(this, null) as suspend CoroutineScope.() -> Boolean)
