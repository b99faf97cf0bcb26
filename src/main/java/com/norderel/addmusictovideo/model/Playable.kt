/*
 * Parcelable item exposing the address a player loads it from.
 */
package com.norderel.addmusictovideo.model

import android.os.Parcelable

interface Playable : Parcelable {
    val playableUrl: String
}
