/*
 * Event carrying a single integer process value to its receivers.
 */
package com.norderel.addmusictovideo.event

class VideoProgressStateChanged(
    val process: Int
)
