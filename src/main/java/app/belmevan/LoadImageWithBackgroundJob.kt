/*
 * Builds a standard-quality preview thumbnail for the first media item, using a chosen background
 * index and color, and publishes it to the view model. It then launches a PrepareVideoCoroutine
 * block in viewModelScope. LoadImageWithBackgroundJob wraps the same suspend call as a Function2
 * so it can be started directly with a caller's continuation.
 */
package app.belmevan

import androidx.lifecycle.viewModelScope
import app.media.BackgroundThumbnail as AppUtils
import app.media.EditorState
import com.norderel.addmusictovideo.feature.image_to_video.preview.QuaveRioViewModel
import editor.model.Quality
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

suspend fun QuaveRioViewModel.loadImageWithBackground(
    isCreateOther: Boolean,
    imageIndex: Int,
    color: Int?
) {
    // When isCreateOther is true, videoIndex and videoColor keep their earlier values, and only
    // the pending pair below changes.
    if (!isCreateOther) {
        videoIndex = imageIndex
        videoColor = color
    }
    // The pending pair is set on every call, even when the check below returns early.
    pendingIndex = imageIndex
    pendingColor = color

    if (!checkConditions(mediaList)) return
    val imagePath = mediaList[0].path
    // The thumbnail is built on the IO dispatcher, and it reads the pending values as they stand
    // when the block runs.
    val thumbnail = withContext(Dispatchers.IO) {
        (AppUtils.createThumbnail(
            quality = Quality.SD,
            backgroundIndex = pendingIndex,
            backgroundId = pendingColor,
            path = imagePath
        ))
    }
    // A null thumbnail leaves the previous _thumbnail value in place.
    if (thumbnail != null) {
        _thumbnail.value = thumbnail
    }
    EditorState.pendingSelection = color
    // The launched block is not awaited here, so this function returns before it finishes.
    viewModelScope.launch(
        block = PrepareVideoCoroutine(isCreateOther, this, null) as suspend CoroutineScope.() -> Unit
    )
}

/** The form QuaveRioViewModel.startRendering launches: runs loadImageWithBackground. */
class LoadImageWithBackgroundJob(
    private val isCreateOther: Boolean,
    private val viewModel: QuaveRioViewModel,
    private val imageIndex: Int,
    private val color: Int?,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : Function2<Any?, Any?, Any?> {
    /**
     * The scope argument is ignored. The return value is the suspension marker if the block
     * suspends, or its result otherwise, and completion is resumed later if it suspended.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? {
        val block: suspend () -> Unit = { viewModel.loadImageWithBackground(isCreateOther, imageIndex, color) }
        @Suppress("UNCHECKED_CAST")
        return block.startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)
    }
}
