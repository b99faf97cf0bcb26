package app.sticker

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import app.sticker2.StickerAdapter
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import editor.model.MediaInfo
import sticker.BitmapSticker

/** A tap on a sticker pack lists that pack's stickers. */
class PackageClickHandler(private val fragment: StickerFragment) : (MediaInfo) -> Unit {
    override fun invoke(pack: MediaInfo) {
        (fragment.binding.rvSticker.adapter as? StickerAdapter)?.let {
            it.pack = pack
            it.refresh()
        }
    }
}

/** A tap on an added sticker opens its show-time editor. */
class EditClickHandler(private val fragment: StickerFragment) : (BitmapSticker) -> Unit {
    override fun invoke(sticker: BitmapSticker) = fragment.editVideoActivity.editFloatingItem(sticker)
}

/** The remove button of an added sticker takes it off the video. */
class RemoveClickHandler(private val fragment: StickerFragment) : (BitmapSticker) -> Unit {
    override fun invoke(sticker: BitmapSticker) = fragment.editVideoActivity.removeFloatItem(sticker)
}

/**
 * Receives a tapped sticker's bitmap and puts it on the video as a BitmapSticker shown from the
 * start to the end of the video.
 */
class StickerPreloadCallback(
    private val fragment: StickerFragment,
    private val sticker: String,
    private val vip: Boolean
) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val activity = fragment.editVideoActivity
        val drawable = BitmapDrawable(activity.resources, resource)
        val item = BitmapSticker(drawable, sticker, activity.viewModel.getVideo().duration, false)
        item.vip = vip
        fragment.selectedSticker = item
        activity.addFloatingItem(item)
    }

    override fun onLoadCleared(placeholder: Drawable?) {}
}
