/*
 * Pairs an integer resource with a title for one feature entry.
 */
package com.norderel.addmusictovideo.feature.home.model

data class FeatureItem(
    val resource: Int,
    val title: String
)
