/*
 * Builds a bitmap of a fixed output size from an image URL, and saves bitmaps as PNG files in the
 * app's private directories. loadBitmapRatio picks one of two builders. Each builder finds the
 * output width and height in QualityProvider.qualities by quality and ratio. It then has Glide
 * load the image scaled to fit inside that box, and centres it over a background. The background
 * is either a blurred, centre-cropped copy of the same image or a solid resource color. Glide's
 * submit().get() blocks, so both builders run on Dispatchers.IO. They return null when no size
 * entry matches or when any step throws.
 */
package com.norderel.addmusictovideo.util

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.norderel.addmusictovideo.App
import com.norderel.addmusictovideo.feature.image_to_video.model.Quality
import com.norderel.addmusictovideo.feature.image_to_video.model.QualityProvider
import com.norderel.addmusictovideo.feature.image_to_video.model.RatioType

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import jp.wasabeef.glide.transformations.internal.FastBlur

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import timber.log.Timber

object BitmapUtils {

    private fun isHorizontalImage(bitmap: Bitmap): Boolean {
        return bitmap.width > bitmap.height
    }

    private fun isVerticalImage(bitmap: Bitmap): Boolean {
        return bitmap.width < bitmap.height
    }

    internal suspend fun Context.ratioWithBackgroundBlur(
        ratioType: RatioType?,
        url: String,
        quality: Quality?,
    ): Bitmap? = withContext(Dispatchers.IO) {
        return@withContext try {
            // find returns the first entry whose quality and ratio both equal the arguments. If
            // none matches, the whole function returns null before any loading.
            val size =
                QualityProvider.qualities.find { quality == it.quality && ratioType == it.ratio }
                    ?: return@withContext null
            val outputWidth = size.width
            val outputHeight = size.height
            // fitCenter keeps the aspect ratio, so this bitmap fills the box in one dimension and
            // can be smaller in the other. Hardware bitmaps are disallowed so the result can be
            // drawn and blurred in software.
            val mainBitmap = Glide.with(this@ratioWithBackgroundBlur)
                .asBitmap()
                .disallowHardwareConfig()
                .fitCenter()
                .load(url)
                .submit(outputWidth, outputHeight)
                .get()
            // centerCrop scales and crops the same image to fill the whole output box, so the
            // blurred background always covers the full output size.
            val backgroundBitmap = Glide.with(this@ratioWithBackgroundBlur)
                .asBitmap()
                .disallowHardwareConfig()
                .load(url)
                .centerCrop()
                .submit(outputWidth, outputHeight)
                .get()
            val blurredImage = FastBlur.blur(backgroundBitmap, 25, false)
            val matrix = Matrix()
            // Centres the fitted image on the background. For example, a 1080x1920 box and a
            // 1080x608 fitted image give an offset of (0, 656).
            matrix.postTranslate(
                (blurredImage.width - mainBitmap.width) / 2.0f,
                (blurredImage.height - mainBitmap.height) / 2.0f,
            )
            val canvas = Canvas(blurredImage)
            canvas.drawBitmap(mainBitmap, matrix, Paint())
            return@withContext blurredImage
        } catch (ex: Exception) {
            Timber.d(ex)
            return@withContext null
        }
    }


    internal suspend fun Context.ratioWithBackgroundColor(
        ratioType: RatioType?,
        url: String,
        quality: Quality?,
        colorResult: Int,
    ): Bitmap? = withContext(Dispatchers.IO) {
        return@withContext try {
            val size =
                QualityProvider.qualities.find { quality == it.quality && ratioType == it.ratio }
                    ?: return@withContext null
            val outputWidth = size.width
            val outputHeight = size.height
            val mainBitmap = Glide.with(this@ratioWithBackgroundColor)
                .asBitmap()
                .disallowHardwareConfig()
                .fitCenter()
                .load(url)
                .submit(outputWidth, outputHeight)
                .get()
            // A blank ARGB_8888 bitmap of exactly the output size serves as the canvas for the
            // color background.
            val backgroundBitmap = Bitmap.createBitmap(
                outputWidth,
                outputHeight,
                Bitmap.Config.ARGB_8888
            )
            val matrix = Matrix()
            matrix.postTranslate(
                (backgroundBitmap.width - mainBitmap.width) / 2.0f,
                (backgroundBitmap.height - mainBitmap.height) / 2.0f
            )
            val canvas = Canvas(backgroundBitmap)

            // colorResult is resolved as a color resource id. The fill happens before drawing the
            // image so the image stays on top.
            canvas.drawColor(ContextCompat.getColor(this@ratioWithBackgroundColor, colorResult))
            canvas.drawBitmap(mainBitmap, matrix, Paint())
            return@withContext backgroundBitmap
        } catch (ex: Exception) {
            Timber.d(ex)
            return@withContext null
        }
    }

    /**
     * Writes PNG data under a .jpg file name in "imageDir". It returns the directory's path rather
     * than the file's, and returns it even if the write failed.
     */
    private fun saveToInternalStorage(context: Context, bitmapImage: Bitmap): String {
        val cw = ContextWrapper(context)
        val directory: File = cw.getDir("imageDir", Context.MODE_PRIVATE)
        val mypath = File(directory, "${System.currentTimeMillis()}.jpg")
        var fos: FileOutputStream? = null
        try {
            fos = FileOutputStream(mypath)
            bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, fos)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                fos?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return directory.absolutePath
    }

    /**
     * A null colorResult selects the blurred background. Any other value is treated as a color
     * resource id for a solid background.
     */
    suspend fun Context.loadBitmapRatio(
        ratioType: RatioType?,
        url: String,
        quality: Quality?,
        colorResult: Int? = null
    ): Bitmap? = withContext(Dispatchers.IO) {
        if (colorResult == null) {
            this@loadBitmapRatio.ratioWithBackgroundBlur(
                ratioType = ratioType,
                url = url,
                quality = quality
            )
        } else {
            this@loadBitmapRatio.ratioWithBackgroundColor(
                ratioType = ratioType,
                url = url,
                quality = quality,
                colorResult = colorResult
            )
        }
    }

    /**
     * The file name comes from the current time in milliseconds, so two saves in the same
     * millisecond write to the same file. The returned file path is given back even when
     * compression or writing threw.
     */
    fun Bitmap.saveToInternalStorage(): String {
        val context = App.appContext()
        val cw = ContextWrapper(context)
        val directory: File = cw.getDir("image_to_video_dir", Context.MODE_PRIVATE)
        val mypath = File(directory, "${System.currentTimeMillis()}.PNG")
        var fos: FileOutputStream? = null
        try {
            fos = FileOutputStream(mypath)
            this.compress(Bitmap.CompressFormat.PNG, 100, fos)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                fos?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return mypath.absolutePath
    }
}
