/*
 * Declares an empty interface with no members, so it imposes no contract.
 */
package com.norderel.addmusictovideo.feature.image_to_video.preview

interface IQuaveRioActivity
