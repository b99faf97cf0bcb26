/*
 * Queries five audio directories at once and publishes the combined list, newest first, to the
 * view model's audios value, with onLoadStarted and onLoadFinished called around the work. Each
 * query runs as its own async child of the given scope, and the results are awaited in a fixed
 * order. audioDirs must hold at least five entries.
 */
package app.creation.loader

import app.media.model.Audio
import com.norderel.addmusictovideo.feature.my_creation.viewmodel.AudioCreationViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class LoadDataCoroutine(private val viewModel: AudioCreationViewModel) : suspend (CoroutineScope) -> Unit {

    // The form AudioCreationFragment starts it in: new LoadDataCoroutine(viewModel, null).
    constructor(viewModel: AudioCreationViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = run(scope)

    suspend fun run(scope: CoroutineScope) {
        viewModel.onLoadStarted()
        // All five queries are started before the first await, so they can overlap while the
        // results are still collected one by one.
        val cuterDefered = scope.async {
            viewModel.audioRepository.queryAudios(viewModel.audioDirs[0])
        }
        val mergeDefered = scope.async {
            viewModel.audioRepository.queryAudios(viewModel.audioDirs[1])
        }
        val mixerDefered = scope.async {
            viewModel.audioRepository.queryAudios(viewModel.audioDirs[2])
        }
        val videoAudioDefered = scope.async {
            viewModel.audioRepository.queryAudios(viewModel.audioDirs[3])
        }
        val moreDefered = scope.async {
            viewModel.audioRepository.queryAudios(viewModel.audioDirs[4])
        }
        val result = ArrayList<Audio>()
        result += cuterDefered.await()
        result += mergeDefered.await()
        result += mixerDefered.await()
        result += videoAudioDefered.await()
        result += moreDefered.await()
        // A list of zero or one item is already in order, so the sort is skipped.
        if (result.size > 1) {
            result.sortByDescending { b -> b.dateAdded }
        }
        // The list is assigned before onLoadFinished is called, so the finish callback sees the
        // new audios.
        viewModel.audios.value = result
        viewModel.onLoadFinished()
    }
}
