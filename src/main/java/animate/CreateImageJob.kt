package animate

import com.norderel.addmusictovideo.feature.image_to_video.PrepareVideoService
import editor.model.ImageThemeState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** The form PrepareVideoService launches: runs createImageContinuation. */
class CreateImageContinuation(
    private val imageLoad: ImageThemeState,
    private val service: PrepareVideoService,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, completion: Any?): Any? {
        val block: suspend () -> Unit = { createImageContinuation(imageLoad, service) }
        @Suppress("UNCHECKED_CAST")
        return block.startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)
    }
}

/**
 * Loads one image as a frame of the output size: the picture fitted in the middle over a blurred
 * copy of itself, or over the chosen background colour resource.
 */
fun loadBitmap(context: android.content.Context, color: Int?, url: String): android.graphics.Bitmap? {
    val task = if (color == null) {
        app.media.BlurScreenBitmapTask(context, url, null).invokeSuspend(Unit)
    } else {
        app.media.ColorScreenBitmapTask(context, url, color, null).invokeSuspend(Unit)
    }
    return task as android.graphics.Bitmap?
}
