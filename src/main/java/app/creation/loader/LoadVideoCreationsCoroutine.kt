/*
 * Loads every saved video from four output folders at once, merges them and publishes one list,
 * newest first. loadData calls prepareLoad, starts one async query per folder in the given scope
 * and waits for all four. It then sorts the list and writes model.items before calling
 * onDataLoaded, so observers of items get the full sorted list in a single update.
 */
package app.creation.loader

import app.media.AppUtils
import app.media.model.Video
import com.norderel.addmusictovideo.feature.my_creation.viewmodel.VideoCreationViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

// Uses kotlinx.coroutines

class LoadVideoCreationsCoroutine(private val viewModel: VideoCreationViewModel) : suspend (CoroutineScope) -> Unit {

    // The form VideoCreationFragment starts it in: new LoadVideoCreationsCoroutine(model, null).
    constructor(viewModel: VideoCreationViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = loadData(scope, viewModel)

    suspend fun loadData(scope: CoroutineScope, model: VideoCreationViewModel) {
        model.prepareLoad()
        val files : MutableList<Video> = ArrayList()

        // videoDirs needs at least four entries; indices 0 to 3 are each queried in parallel
        // inside scope.
        val cutterFuture = scope.async {
            model.repository.queryFolder(model.videoDirs.get(0))
        }
        val mergeFuture = scope.async {
            model.repository.queryFolder(model.videoDirs.get(1))
        }

        val imgToVideoFuture = scope.async {
            model.repository.queryFolder(model.videoDirs.get(2))
        }

        val mixFuture = scope.async {
            model.repository.queryFolder(model.videoDirs.get(3))
        }


        // Awaiting in this order fixes how the lists are joined, and the stable sort keeps that
        // order for videos with equal dateAdded.
        files.addAll(cutterFuture.await())
        files.addAll(mergeFuture.await())
        files.addAll(imgToVideoFuture.await())
        files.addAll(mixFuture.await())

        if (files.size > 1) {
            // Comparing o2 to o1 sorts in descending order, so a dateAdded of 200 comes before
            // 100.
            files.sortWith(Comparator { o1, o2 ->
                return@Comparator (o2.dateAdded).compareTo((o1.dateAdded))
            })
        }

        model.items.value = files
        model.onDataLoaded()
    }
}
