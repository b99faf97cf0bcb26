/*
 * Serializable tool entry made of a VideoToolID plus Int name and image values.
 */
package com.norderel.addmusictovideo.feature.image_to_video.model

import java.io.Serializable

data class VideoTool(val id: VideoToolID, val name: Int, val image: Int) : Serializable
