/*
 * Renders transition frames between each consecutive pair of picked images, writes them as JPEGs,
 * and feeds them into shared progress and editor state. For each pair it loads both bitmaps on the
 * IO dispatcher, reshuffles the shared TransitionEffects table, and renders SECONDS_PER_IMAGE
 * frames with a theme variant chosen by pair index. Each saved frame is recorded in
 * PrepareVideoService.progress under its lock. While the run is still current, the frame is also
 * appended to EditorState.videoFiles and imageFiles. A change to service.startTime abandons the
 * run, and finishing all pairs posts a fade or slide event and sets EditorState.ready.
 */
package animate

import kotlinx.coroutines.withContext
import app.media.EditorState
import kotlin.math.roundToInt
import animate.ImageEffectBounce as z_2
import com.norderel.addmusictovideo.feature.image_to_video.PrepareVideoService
import editor.model.ImageThemeState
import app.feature.transition.TransitionEffects
import app.media.model.Image as MusicFile
import kotlinx.coroutines.Dispatchers
import timber.log.Timber
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale
import org.greenrobot.eventbus.EventBus

suspend fun createImageContinuation(imageLoad: ImageThemeState, service: PrepareVideoService) {
    // The start time identifies this run: each frame compares it with service.startTime, and once
    // a newer run changes it, this one returns early.
    val oldStartTime = service.startTime
    val listFile: ArrayList<MusicFile> = EditorState.pickedFiles
    // Both output lists are replaced with fresh ones, so frames from an earlier run are not mixed
    // into this one.
    EditorState.videoFiles = ArrayList()
    EditorState.imageFiles = ArrayList()
    val arrayList = ArrayList<String>()
    val it = imageLoad.images.iterator()
    while (it.hasNext()) {
        arrayList.add(it.next().url)
    }
    var imageOld: Bitmap? = null
    val paint = Paint(1)
    val outWidth = EditorState.getVideoWidth()
    val outHeight = EditorState.getVideoHeight()
    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
    var i = 0
    val lastIndex = imageLoad.images.size - 1
    while (true) {
        // Pairs are (i, i + 1), so the loop ends at the last index; with zero or one image it
        // finishes at once and posts the end event without rendering anything.
        if (i >= lastIndex) {
            if (service.isImageMode) {
                EventBus.getDefault().post(ImageEffectFade.INSTANCE)
            } else {
                EventBus.getDefault().post(ImageEffectSlide.INSTANCE)
            }
            // ready is set only here, after every pair is rendered, and not when a superseded run
            // returns early.
            EditorState.ready = true
            return
        }
        val context = service.appContext

        val imageSize: Int? = EditorState.pendingSelection
        val urlOld = arrayList[i]
        // Only the first pair loads its first image here; later pairs reuse the previous second
        // bitmap and reload it only if it is null or recycled.
        val bitmap1: Bitmap? = if (i == 0) {
            withContext(Dispatchers.IO) {
                loadBitmap(context, imageSize, urlOld)
            }
        } else {
            val bitmap = imageOld
            if (bitmap == null || bitmap.isRecycled) {
                imageOld = withContext(Dispatchers.IO) {
                    loadBitmap(context, imageSize, urlOld)
                }
            }
            imageOld
        }
        val urlNew = arrayList[i + 1]
        val nextContext = service.appContext
        val nextImageSize: Int? = EditorState.pendingSelection
        val bitmap2 = withContext(Dispatchers.IO) {
            loadBitmap(nextContext, nextImageSize, urlNew)
        }
        // Keeping bitmap2 makes it the next pair's first image, so in the normal case each image
        // is decoded once.
        imageOld = bitmap2
        // The table is rebuilt for every pair, and 55 is larger than every step 0..20, so it marks
        // a column as still free.
        TransitionEffects.table = Array(21) { IntArray(21) }

        for (i4 in 0..20) {
            val iArr = TransitionEffects.table
            for (i5 in 0..20) {
                iArr[i4][i5] = 55
            }
        }
        // Every row receives each step 0..20 once, in a randomly picked free column.
        for (i6 in 0..20) {
            for (i7 in 0..20) {
                val average = TransitionEffects.random
                var random = average.nextInt(21)
                // At step i6 a row still holds 21 - i6 free columns, so the retry loop always
                // finds one, and each row ends as a random permutation of 0..20.
                while (true) {
                    val iArr2 = TransitionEffects.table
                    if (iArr2[i7][random] > i6) {
                        iArr2[i7][random] = i6
                        break
                    }
                    random = average.nextInt(21)
                }
            }
        }
        val temp = imageLoad.selectedTheme.variants
        // Variants cycle by pair index: with three variants, pairs 0, 1, 2 and 3 use variants 0,
        // 1, 2 and 0.
        val animation = temp[i % temp.size]
        animation.prepare(bitmap1, bitmap2, outWidth, outHeight)
        val lastImage = i

        for (j in 0 until EditorState.SECONDS_PER_IMAGE) {
            val imageBitmap = animation.render(service.appContext, bitmap1, bitmap2, outWidth, outHeight, j)
            // This check runs after every render, so a superseded run stops before writing another
            // file.
            if (oldStartTime != service.startTime) {
                return
            }

            // True only for the final frame of the final pair; it triggers the tail padding and
            // the counter reset below.
            val lastSecond2 =
                lastImage == imageLoad.images.size - 2 && j == EditorState.SECONDS_PER_IMAGE - 1
            val folder: File = File(service.filesDir, "preview_image_dir")
           folder.mkdirs()
                val imageDir =
                    File(folder, String.format(Locale.US, "IMG_%03d", lastImage))
                if (!imageDir.exists()) {
                    imageDir.mkdirs()
                }
                var pos = 1
                val imageFile = File(
                    imageDir,
                    String.format(Locale.US, "img%02d.jpg", j)
                )
                Timber.d("url_path: ${imageFile.absolutePath}")

                // If opening or writing the file fails, the result is true and the frame is
                // skipped in every step below.
                val nextImageFail = try {
                    if (imageFile.exists()) {
                        imageFile.delete()
                    }
                    val fileOutputStream = FileOutputStream(imageFile)
                    imageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
                    fileOutputStream.close()
                    false

                } catch (fileNotFoundException: FileNotFoundException) {
                    fileNotFoundException.printStackTrace()
                    true

                } catch (iOException: IOException) {
                    iOException.printStackTrace()
                    true

                }
                val nextImageFile: AnimateImage? = if (nextImageFail) {
                    null

                } else {
                    // pos is 0 for the first frame, 2 at DEFAULT_DURATION_SECONDS and 1 otherwise;
                    // the j == 0 check runs last, so 0 wins if both match.
                    if (j == EditorState.DEFAULT_DURATION_SECONDS) pos = 2
                    if (j == 0) pos = 0
                    val animateImage = AnimateImage(imageFile.absolutePath, pos)
                    animateImage
                }

                if (nextImageFile != null) {
                    // The shared progress object is the lock, so frames, paths and percent change
                    // together.
                    synchronized(PrepareVideoService.progress) {
                        PrepareVideoService.progress.frames.add(AnimateImage(nextImageFile.pathUrl, pos))
                        val nextImageOutputIndex =
                            (EditorState.TRANSITION_SECONDS * EditorState.MAX_DURATION_SECONDS) - EditorState.SECONDS_PER_IMAGE
                        // Edge frames are repeated in paths: with n = 5, a pos 2 frame is added
                        // ceil(5/2) + 1 = 4 times, a pos 0 frame floor(5/2) + 1 = 3 times, and any
                        // other frame once.
                        when (pos) {
                                2 -> {
                                    val i5: Int = nextImageOutputIndex / 2 + nextImageOutputIndex % 2
                                    if (i5 >= 0) {
                                        var addImageIndex = 0
                                        do {
                                            PrepareVideoService.progress.paths.add(nextImageFile.pathUrl)
                                            if (addImageIndex == i5) break
                                            addImageIndex++
                                        } while (true)
                                    }
                                }
                                1 -> {
                                    PrepareVideoService.progress.paths.add(nextImageFile.pathUrl)
                                }
                                0 -> {
                                    val indexImages = if (nextImageOutputIndex % 2 == 0) nextImageOutputIndex / 2 else (nextImageOutputIndex / 2)
                                    if (0 <= indexImages) {
                                        var imageIndex0 = 0
                                        do {
                                            PrepareVideoService.progress.paths.add(nextImageFile.pathUrl)
                                            if (imageIndex0 == indexImages) {
                                                break
                                            }
                                            ++imageIndex0
                                        } while (true)
                                    }
                                }

                        }
                        // Percent uses integer division, so 37 frames of 120 give 30, and the
                        // event is posted only when that whole number changes.
                        val size = PrepareVideoService.progress.frames.size * 100 / PrepareVideoService.progress.total
                        if (size != PrepareVideoService.progress.percent) {
                            PrepareVideoService.progress.percent = size
                            EventBus.getDefault().post(z_2())
                        }
                    }
                }

                // The editor lists are filled only while this run is still current.
                if (nextImageFile != null && oldStartTime == service.startTime) {
                    EditorState.videoFiles.add(nextImageFile)
                    if (EditorState.videoFiles.size > 0) {
                        val files = EditorState.pickedFiles
                        // A pos 0 frame is added min + 1 times, or not at all when min is
                        // negative; any other frame is added once.
                        val min =
                            (EditorState.selectedPosition / files.size / 100L) - (EditorState.totalDuration / files.size)
                        if (nextImageFile.pos == 0) {
                            if (0 <= min) {
                                var count = 0L
                                do {
                                    EditorState.imageFiles.add(nextImageFile)
                                    if (count == min) {
                                        break
                                    }
                                    count++
                                } while (true)
                            }
                        } else {
                            EditorState.imageFiles.add(nextImageFile)
                        }
                        // The very last frame gets another min + 1 copies as a tail.
                        if (lastSecond2 && 0 <= min) {
                            var count2 = 0L
                            do {
                                EditorState.imageFiles.add(nextImageFile)
                                if (count2 == min) {
                                    break
                                }
                                count2++
                            } while (true)
                        }
                    }
                    // The frame count is scaled by selectedPosition / totalDuration and rounded,
                    // so 10 frames, totalDuration 40 and selectedPosition 100 give 25; an event is
                    // posted on each change and on the last frame, after which the counter returns
                    // to 0.
                    val roundToInt = ((EditorState.videoFiles.size.toFloat() / EditorState.totalDuration) * EditorState.selectedPosition).roundToInt()
                    if (lastSecond2 || roundToInt != EditorState.counter) {
                        EditorState.counter = roundToInt
                        EventBus.getDefault().post(z_2.INSTANCE)
                        if (lastSecond2) {
                            EditorState.counter = 0
                        }
                    }
                }

        }
       // Advancing i moves to the next pair; the loop exits only through the end check or when a
       // newer run supersedes this one.
       i+=1
    }

}
