/*
 * Lists the device's images from MediaStore, newest first, as Image objects holding each row's id
 * and file path. queryImages does the cursor work on the IO dispatcher, and getImages reuses it to
 * build the picker's own Image list from the same ids and paths.
 */
package com.norderel.addmusictovideo.provider

import android.content.Context
import android.os.Build
import android.provider.MediaStore
import com.norderel.addmusictovideo.model.Image
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LocalImageProvider @Inject constructor(@ApplicationContext private val context: Context) {

    /**
     * Android 10 (API 29) and later get the external volume URI from getContentUri; older versions
     * use the fixed EXTERNAL_CONTENT_URI constant.
     */
    private val collection =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
        } else {
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        }

    suspend fun queryImages(): ArrayList<Image> {
        // The content resolver query and cursor reading run on the IO dispatcher so callers on the
        // main thread are not blocked.
        return withContext(Dispatchers.IO) {
            val images = ArrayList<Image>()

            val projection = arrayOf(
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DATA
            )

            // With no selection arguments every image row is returned; a null cursor skips the use
            // block and yields an empty list.
            val cursor = context.contentResolver.query(
                collection,
                projection,
                null,
                null,
                "${MediaStore.Images.Media.DATE_ADDED} DESC"
            )

            // use closes the cursor after the loop, even if a column lookup or read throws.
            cursor?.use { c ->
                val idColumn = c.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
                val pathColumn = c.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)

                while (c.moveToNext()) {
                    val id = c.getInt(idColumn)
                    // Rows without a file path are skipped
                    val path = c.getString(pathColumn) ?: continue
                    images += Image(id, path)
                }
            }
            images
        }
    }

    /** The same images as the list model the image picker works with. */
    suspend fun getImages(): ArrayList<app.media.model.Image> =
        queryImages().mapTo(ArrayList()) { app.media.model.Image(it.id, it.url) }
}
