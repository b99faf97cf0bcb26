/*
 * Holds a resource content value with free and VIP flags, where isVip defaults to true.
 */
package com.norderel.addmusictovideo.model

data class VipInfo(
    val resourceContent: Int,
    val isFree: Boolean,
    val isVip: Boolean = true,
)
