/*
 * Groups images under a name; toString prints the name and each image's data-class text.
 */
package com.norderel.addmusictovideo.model

import java.io.Serializable
import java.util.ArrayList

class ImageCollection(
    val name: String,
    val images: ArrayList<Image>
) : Serializable {

    override fun toString(): String {
        return "ImageCollection(collection='$name', images=$images)"
    }
}
