/*
 * Creates one Retrofit SongService from the app's base URL and fetches songs with it on the IO
 * dispatcher. createService must return true before either fetch, because both read the service
 * with !!.
 */
package com.norderel.addmusictovideo.repository

import android.text.TextUtils
import com.norderel.addmusictovideo.App
import com.norderel.addmusictovideo.model.MusicByTagResponse
import com.norderel.addmusictovideo.model.OnlineMusicResponse
import com.norderel.addmusictovideo.model.Tag
import com.norderel.addmusictovideo.network.service.SongService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class SongRepository : ISongRepository {

    private var songService: SongService? = null

    /**
     * Returns false while the URL is null or empty, leaving the service unset; once a service
     * exists, later calls reuse it.
     */
    override fun createService(): Boolean {
        if (TextUtils.isEmpty(App.instance().getUrl()))
            return false
        if (songService != null)
            return true

        songService = Retrofit.Builder()
            .baseUrl(App.instance().getUrl())
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(SongService::class.java)
        return true
    }

    override suspend fun getOnlineMusics(): OnlineMusicResponse {
        return withContext(Dispatchers.IO) {
            songService!!.getAll()
        }
    }

    /**
     * Narrows the interface's Any result to MusicByTagResponse and sends the tag's id as the
     * tag_id query.
     */
    override suspend fun getOnlineMusicsWithTag(tag: Tag): MusicByTagResponse {
        return withContext(Dispatchers.IO) {
            songService!!.getAllWithTag(tag.id)
        }
    }
}
