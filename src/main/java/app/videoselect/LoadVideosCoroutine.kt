/*
 * Loads albums through AlbumQuerier on the IO dispatcher and posts them to the view model's
 * audioItems, with the loading indicator shown while this runs. When forceReload is nonzero the
 * query result is posted unchanged. When it is zero, each album's .avi videos are removed before
 * posting.
 */
package app.videoselect

import app.localaudio.AlbumQuerier
import app.media.model.Video
import com.norderel.addmusictovideo.feature.video_select.SelectVideoViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class LoadVideosCoroutine(
    private val viewModel: SelectVideoViewModel,
    private val forceReload: Int,
) {

    suspend fun invokeSuspend() {

        viewModel.showLoading()

        // Any nonzero value counts as a reload.
        val forceReload = forceReload != 0

        if (forceReload) {
            val audioRepository = viewModel.audioRepository
            val audioItems = viewModel.audioItems

            val queryAlbumes = AlbumQuerier(audioRepository)

            val withContextSuspend = withContext(
                Dispatchers.IO,
                { queryAlbumes.query() }
            )

            audioItems.postValue(withContextSuspend)
            viewModel.hideLoading()
        } else {

            val queryAlbumesFisrtTime = AlbumQuerier(viewModel.audioRepository)

            val withContextSuspend2 = withContext(
                Dispatchers.IO,
                { queryAlbumesFisrtTime.query() }
            )

            // Drop .avi videos from every album
            for (next in withContextSuspend2){
                val forEachVideoItem = next.videos
                val arrayList = ArrayList<Video>()
                // Matches are collected first and removed after the loop, because removing from
                // the list while iterating over it would throw ConcurrentModificationException.
                for (videoItem in forEachVideoItem) {
                    val file = File(videoItem.url)
                    val extensionFile = file.extension
                    // The comparison is case-sensitive, so a file ending in ".AVI" is kept.
                    if (extensionFile=="avi")
                        arrayList.add(videoItem)
                }
                // Requires videos to be a mutable list; removeAll drops every element equal to a
                // collected match.
                next.videos.removeAll(arrayList.toTypedArray().toList())
            }

            viewModel.audioItems.postValue(withContextSuspend2)
            viewModel.hideLoading()

        }
    }
}
