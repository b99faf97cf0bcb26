package app.sticker2

import android.content.Context
import editor.model.MediaInfo

/**
 * The sticker packs in the app's assets: one folder under "sticker" per pack, its image files the
 * stickers. Packs after the first are VIP.
 */
object StickerRepository {
    fun loadStickers(context: Context): ArrayList<MediaInfo?> {
        val packs = ArrayList<MediaInfo?>()
        val names = context.assets.list("sticker") ?: return packs
        // Some hosts list a folder as its files ("pack/file"): one pack per folder either way.
        names.map { it.substringBefore('/') }.distinct().sorted().forEachIndexed { index, name ->
            val files = context.assets.list("sticker/$name")?.sorted()?.toTypedArray() ?: return@forEachIndexed
            packs.add(MediaInfo(name, "file:///android_asset/sticker/$name", files, index > 0))
        }
        return packs
    }
}
