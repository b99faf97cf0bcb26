/*
 * Immutable image record holding a numeric id and its URL string.
 */
package com.norderel.addmusictovideo.model

import java.io.Serializable

data class Image(
    val id: Int,
    val url: String
) : Serializable
