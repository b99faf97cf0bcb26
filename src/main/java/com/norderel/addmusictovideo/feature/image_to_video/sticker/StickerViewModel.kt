/*
 * Holds the emoji sticker list for the sticker picker and turns an image path into a
 * DrawableVideoFloatingItem by loading it as a bitmap with Glide. Callers set startTime and
 * endTime, then call loadSticker, and get the finished item back through its callback once the
 * bitmap arrives.
 */
package com.norderel.addmusictovideo.feature.image_to_video.sticker

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.norderel.addmusictovideo.App
import com.norderel.addmusictovideo.feature.image_to_video.model.EmojiSticker
import com.norderel.addmusictovideo.framework.texttovideo.DrawableVideoFloatingItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StickerViewModel : ViewModel() {

    /**
     * Has no value until the init block sets it, so observers get nothing before then.
     */
    val emojis = MutableLiveData<ArrayList<EmojiSticker>>()

    init {
        // viewModelScope runs on the main thread, so the value can be assigned directly instead of
        // posted.
        viewModelScope.launch {
            emojis.value = EmojiProvider.getEmojiStickers(App.appContext())
        }
    }

    /**
     * Both times are read when the bitmap arrives, not when loadSticker is called, so a change
     * made in between goes into the item.
     */
    var startTime = 0
    var endTime = 0
    /**
     * Keeps the pending Glide target referenced until its bitmap is delivered, and each new
     * loadSticker call replaces it.
     */
    private var customTarget: CustomTarget<Bitmap>? = null

    fun loadSticker(
        iconPath: String,
        isVip: Boolean,
        onExecuteSuccess: (stickerDrawable: DrawableVideoFloatingItem) -> Unit
    ) {

        val context = App.appContext()
        customTarget = (Glide.with(context).asBitmap().load(iconPath).into(object :
            CustomTarget<Bitmap>() {

            // Left empty because the bitmap has already been wrapped and handed on in
            // onResourceReady.
            override fun onLoadCleared(placeholder: Drawable?) {
            }

            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap>?
            ) {
                val borderSticker = DrawableVideoFloatingItem(
                    BitmapDrawable(context.resources, resource),
                    iconPath,
                    startTime,
                    endTime,
                    isVip
                )
                // Dispatchers.Main posts the callback to a later turn of the main thread, so it
                // does not run inside Glide's delivery.
                CoroutineScope(Dispatchers.Main).launch {
                    onExecuteSuccess(borderSticker)
                }
                customTarget = null
            }
        }))
    }

}
