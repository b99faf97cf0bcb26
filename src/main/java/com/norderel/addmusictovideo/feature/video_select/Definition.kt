/*
 * Defines -1 as the shared marker for having no selected index.
 */
package com.norderel.addmusictovideo.feature.video_select

public const val NO_SELECTED_INDEX: kotlin.Int = -1
