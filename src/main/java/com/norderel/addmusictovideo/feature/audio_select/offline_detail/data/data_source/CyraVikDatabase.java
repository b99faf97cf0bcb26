/*
 * Room database declaring three DAO accessors. It also has three alias methods: detailDao maps to
 * onlineSongDao, groupDao to tagDao and mediaDao to songTagDao, so either name gives the same DAO
 * instance.
 */
package com.norderel.addmusictovideo.feature.audio_select.offline_detail.data.data_source;

import app.data.OnlineSongDao;
import app.data.SongTagDao;
import app.data.TagDao;

import androidx.room.RoomDatabase;

public abstract class CyraVikDatabase extends RoomDatabase {

    public abstract OnlineSongDao onlineSongDao();

    public abstract SongTagDao songTagDao();

    public abstract TagDao tagDao();

    // The names the app/di graph reads the three DAOs by.
    public OnlineSongDao detailDao() {
        return onlineSongDao();
    }

    public TagDao groupDao() {
        return tagDao();
    }

    public SongTagDao mediaDao() {
        return songTagDao();
    }
}
