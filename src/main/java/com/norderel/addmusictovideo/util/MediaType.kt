/*
 * Lists three media kinds: music, movie and image.
 */
package com.norderel.addmusictovideo.util

enum class MediaType {
    MUSIC,
    MOVIE,
    IMAGE
}
