/*
 * Emoji sticker model whose paths are emojiPath joined to a name by plain concatenation, so no
 * separator is added between them.
 */
package com.norderel.addmusictovideo.feature.image_to_video.model

import java.io.Serializable

class EmojiSticker(var emojiPath: String, var represent: String, var emojis: Array<String>, var isVip: Boolean = false) :
    Serializable {
    fun getStickerPath(): String {
        return emojiPath + represent
    }

    fun getStickerPath(represent: String): String {
        return emojiPath + represent
    }
}
