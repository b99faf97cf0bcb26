/*
 * Three export quality tiers that QualityDialog offers and each QualityValue belongs to.
 */
package com.norderel.addmusictovideo.feature.image_to_video.model

enum class Quality {
    SD, HD, FULL_HD
}
