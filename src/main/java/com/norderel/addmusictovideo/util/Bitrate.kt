/*
 * Enumerates audio bitrate choices; each value is the name's kbs figure times 1000.
 */
package com.norderel.addmusictovideo.util

enum class Bitrate(val value: Int) {
    B320kbs(320000),
    B256kbs(256000),
    B192kbs(192000),
    B128kbs(128000),
    B96kbs(96000),
    B32kbs(32000);
}
