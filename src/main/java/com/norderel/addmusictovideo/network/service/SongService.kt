package com.norderel.addmusictovideo.network.service

import com.norderel.addmusictovideo.model.MusicByTagResponse
import com.norderel.addmusictovideo.model.OnlineMusicResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface SongService {
    @GET("api/all")
    suspend fun getAll() : OnlineMusicResponse

    /** The same list as a Call, for the Java callers that enqueue it. */
    @GET("api/all")
    fun getAllCall() : Call<OnlineMusicResponse>

    /**
     * The id goes in the query string, e.g. api/songs_by_tag?tag_id=3.
     */
    @GET("api/songs_by_tag")
    suspend fun getAllWithTag(@Query("tag_id") id: Int) : MusicByTagResponse
}
