package app.media

import android.graphics.Bitmap
import com.norderel.addmusictovideo.App
import editor.model.Quality

/**
 * The preview's first frame on its canvas: the image fitted into the ratio's size over a blurred
 * copy of itself, or over a colour when a background colour resource is chosen. Blocks: call it
 * on the IO dispatcher.
 */
object BackgroundThumbnail {
    fun createThumbnail(quality: Quality, backgroundIndex: Int, backgroundId: Int?, path: String): Bitmap? {
        val context = App.Instance.getAppContext()
        val task = if (backgroundId == null) {
            BlurRatioBitmapTask(context, quality, backgroundIndex, path, null).invokeSuspend(Unit)
        } else {
            ColorRatioBitmapTask(backgroundId, context, quality, backgroundIndex, path, null).invokeSuspend(Unit)
        }
        return task as Bitmap?
    }
}
