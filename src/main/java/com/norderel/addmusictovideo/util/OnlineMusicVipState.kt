/*
 * Normal and VIP online-music states, each exposing its integer code through value.
 */
package com.norderel.addmusictovideo.util

enum class OnlineMusicVipState(val i: Int) {
    NORMAL(0),
    VIP(1);

    val value: Int
        get() = i
}
