/*
 * Identifiers for the six tools that a VideoTool entry refers to.
 */
package com.norderel.addmusictovideo.feature.image_to_video.model

enum class VideoToolID {
    CANVAS,
    CHANGE_PHOTO,
    TIME,
    CHANGE_MUSIC,
    TEXT,
    STICKER
}
