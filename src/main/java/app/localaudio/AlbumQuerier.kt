/*
 * Builds the album list for the video picker from one media store query sorted newest first. Each
 * row with a path, a supported extension, a display name and a nonzero duration becomes a Video,
 * and each row's parent folder path goes into a set as the rows are read. Once the cursor is
 * drained, a "recent" album holding every kept video comes first, followed by one album per
 * collected folder. A query error is logged and keeps whatever rows were already read, while
 * coroutine cancellation is passed on.
 */
package app.localaudio

import android.content.ContentUris
import android.provider.MediaStore
import app.media.MediaInfoSuspend
import app.media.model.Album
import app.media.model.Video
import com.supereffect.musictovideo.videoeditor.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class AlbumQuerier(_provider: LocalVideoProvider) {

    private val provider = _provider

    private val context = provider.context

    /**
     * Returns an empty list when no video passes the filters. The grouping compares every video
     * against every folder, so its cost grows with folders times videos.
     */
    suspend fun query() : ArrayList<Album> {

        val videos = ArrayList<Video>()

        val albums = ArrayList<Album>()

        val stringBuilder = HashSet<String>();

        try{
            context.contentResolver
                .query(provider.contentUri, arrayOf(MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA,
                    MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DURATION,
                    MediaStore.Video.Media.DATE_ADDED), null, null,
                    MediaStore.Video.Media.DATE_ADDED+" DESC")?.use {
                    val columnIndexOrThrow: Int = it.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
                    val columnIndexOrThrow2: Int = it.getColumnIndexOrThrow(MediaStore.Video.Media._ID);
                    val columnIndexOrThrow3: Int = it.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME);
                    val columnIndexOrThrow4: Int = it.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION);
                    val columnIndexOrThrow5: Int = it.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_ADDED);
                    while (it.moveToNext()) {
                        val j = it.getLong(columnIndexOrThrow2);
                        val path = it.getString(columnIndexOrThrow) ?: continue;
                        if (LocalVideoProvider.UNSUPPORTED_EXTENSIONS.indexOf(File(path).extension)>=0) continue;
                        // Dropping the last segment leaves the folder with its trailing slash,
                        // e.g. /sdcard/DCIM/Camera/a.mp4 gives /sdcard/DCIM/Camera/. The folder is
                        // recorded before the name and duration checks, so it can end up here with
                        // no kept video.
                        stringBuilder.add(Regex("[^/]+$").replace(path,""))
                        val realPath = it.getString(columnIndexOrThrow3) ?: continue;
                        var duration = it.getInt(columnIndexOrThrow4);
                        // The media store may not know the duration yet; read it from the file
                        if(duration==0) {
                            duration =
                                withContext(Dispatchers.IO, MediaInfoSuspend(path));
                        }
                        if (duration == 0) {
                            continue;
                        };
                        val dateAdded = it.getInt(columnIndexOrThrow5);
                        videos.add(
                            Video(
                                j,
                                ContentUris.withAppendedId(
                                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                                    j
                                ), path, realPath, duration, dateAdded
                            )
                        );
                    };
                    it.close();
                }
        }catch (e: Exception) {
            // Rethrown so that cancelling the calling coroutine is not swallowed as an ordinary
            // query error.
            if (e is CancellationException) throw e
            e.printStackTrace();
        }


        if(videos.size>0) {
            albums.add(Album(context.getString(R.string.recent), videos))
            stringBuilder.forEach { albumName ->
                val avideos = ArrayList<Video>();
                videos.forEach {videoItem ->
                    if(albumName == Regex("[^/]+$").replace(videoItem.url,"")){
                        avideos.add(videoItem)
                    }
                }
                // Skips folders whose rows were all dropped after the folder was recorded.
                if(avideos.isNotEmpty()){
                    val splitPath = avideos[0].url.split("/")
                    // The second-to-last segment is the folder name, e.g. Camera for
                    // /sdcard/DCIM/Camera/a.mp4. Folder albums come in the set's iteration order,
                    // and the videos inside each one stay newest first.
                    val  albumName = splitPath[splitPath.size-2]
                    albums.add(Album(albumName, avideos))
                }
            }
        }
        return albums
    }
}
