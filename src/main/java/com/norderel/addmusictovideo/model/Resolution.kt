/*
 * Width and height pair; isSameResolution compares both dimensions exactly.
 */
package com.norderel.addmusictovideo.model

data class Resolution(val width: Int, val height: Int) {
    fun isSameResolution(resolution: Resolution): Boolean {
        return this.width == resolution.width && this.height == resolution.height
    }
}
