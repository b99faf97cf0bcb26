/*
 * Holds a width and height, and isResolutionChanged returns true when either given dimension
 * differs from them.
 */
package com.norderel.addmusictovideo.feature.image_to_video.model

data class ResolutionSticker(val width: Int, val height: Int) {
    fun isResolutionChanged(width: Int, height: Int): Boolean {
        return this.width != width || this.height != height
    }
}
