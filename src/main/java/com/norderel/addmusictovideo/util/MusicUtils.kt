/*
 * Builds a full image address by prefixing a stored image name with IMAGE_URL.
 */
package com.norderel.addmusictovideo.util

private const val SONG_URL = "http://media.example/storage/songs/"
private const val IMAGE_URL = "http://media.example/storage/images/"

fun String.realImageLink() : String {
    return IMAGE_URL + this
}
