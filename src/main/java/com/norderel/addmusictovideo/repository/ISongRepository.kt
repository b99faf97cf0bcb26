/*
 * createService readies the client; the suspend calls load all songs or one tag's songs.
 */
package com.norderel.addmusictovideo.repository

import com.norderel.addmusictovideo.model.OnlineMusicResponse
import com.norderel.addmusictovideo.model.Tag

interface ISongRepository {
    fun createService(): Boolean
    suspend fun getOnlineMusics(): OnlineMusicResponse
    suspend fun getOnlineMusicsWithTag(tag: Tag): Any
}
