/*
 * Pairs each music kind with a fixed integer value, 0 or 1.
 */
package com.norderel.addmusictovideo.util

enum class MusicType(val value: Int) {
    TYPE_MUSIC(0),
    TYPE_EFFECT(1)
}
