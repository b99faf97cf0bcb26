/*
 * Room implementation of the database. It creates and validates the OnlineSong, Tag and SongTag
 * tables at schema version 1, sets up invalidation tracking for those tables, and hands out one
 * lazily created DAO instance for each table. createOpenHelper wires a RoomOpenHelper delegate for
 * creating, dropping, opening and validating the schema into the configured SQLite open-helper
 * factory. clearAllTables empties all three tables in one transaction.
 */
package com.norderel.addmusictovideo.feature.audio_select.offline_detail.data.data_source;

import androidx.room.util.DBUtil;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import app.data.OnlineSongDao;
import app.data.OnlineSongDaoImpl;
import app.data.SongTagDao;
import app.data.SongTagDaoImpl;
import app.data.TagDao;
import app.data.TagDaoImpl;

import androidx.room.migration.AutoMigrationSpec;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import androidx.room.migration.Migration;

import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.sqlite.db.SupportSQLiteDatabase;

public final class CyraVikDatabase_Impl extends CyraVikDatabase {

    /**
     * Each DAO field is volatile so the double-checked creation in its accessor publishes a fully
     * built instance to other threads.
     */
    public volatile OnlineSongDaoImpl onlineSongDaoImpl;
    public volatile TagDaoImpl tagDaoImpl;
    public volatile SongTagDaoImpl songTagDaoImpl;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // No shadow tables and no views, so only the three named tables are watched for changes.
        HashMap shadowTablesMap = new HashMap(0);
        HashMap viewTables = new HashMap(0);
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "OnlineSong", "Tag", "SongTag");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // The delegate's argument is the schema version, 1.
        RoomOpenHelper open = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(1) {
            @Override
            public final void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Every column is NOT NULL and id is the primary key. The same columns are listed
                // in onValidateSchema, so any change here must be matched there.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `OnlineSong` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `url` TEXT NOT NULL, `image` TEXT NOT NULL, `duration` INTEGER NOT NULL, `is_vip` INTEGER NOT NULL, `type` INTEGER NOT NULL, `description` TEXT NOT NULL, `created_at` TEXT NOT NULL, `updated_at` TEXT NOT NULL, `status` INTEGER NOT NULL, `downloadedProgress` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `Tag` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `image` TEXT NOT NULL, `is_sound` INTEGER NOT NULL, `created_at` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // song_id and tag_id are plain integers with no declared foreign keys, which
                // matches the empty foreign-key set used in validation.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `SongTag` (`id` INTEGER NOT NULL, `song_id` INTEGER NOT NULL, `tag_id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // Room stores the schema identity hash in row 42 of this table and compares it
                // with the expected hash when the database opens. The string written here is the
                // same one passed as the identity hash to RoomOpenHelper.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd36ecded8f55a0cfa34b4b17c1c84dc5')");
            }

            @Override
            public final void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `OnlineSong`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `Tag`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `SongTag`");
                CyraVikDatabase_Impl database = CyraVikDatabase_Impl.this;
                List<? extends RoomDatabase.Callback> list = database.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        database.mCallbacks.get(i).getClass();
                    }
                }
            }

            @Override
            public final void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                CyraVikDatabase_Impl database = CyraVikDatabase_Impl.this;
                List<? extends RoomDatabase.Callback> list = database.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        database.mCallbacks.get(i).getClass();
                    }
                }
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                // The database handle and the invalidation tracker are set up before any user
                // callback's onOpen runs, so callbacks see a ready database.
                CyraVikDatabase_Impl.this.mDatabase = supportSQLiteDatabase;
                CyraVikDatabase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                List<? extends RoomDatabase.Callback> list = CyraVikDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        CyraVikDatabase_Impl.this.mCallbacks.get(i).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public final void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            @Override
            public final void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Removes any FTS content-sync triggers left after a migration. This schema
                // defines no FTS tables.
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Builds the expected layout of each table and compares it with the one read from
                // the database. Each Column takes name, type, not-null, primary-key position (1
                // for id, 0 for other columns), default and origin. The first mismatch returns a
                // failed result whose message lists the expected and found layouts.
                HashMap map = new HashMap(12);
                map.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                map.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                map.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
                map.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, 1));
                map.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
                map.put("is_vip", new TableInfo.Column("is_vip", "INTEGER", true, 0, null, 1));
                map.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                map.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
                map.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, 1));
                map.put("updated_at", new TableInfo.Column("updated_at", "TEXT", true, 0, null, 1));
                map.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
                map.put("downloadedProgress", new TableInfo.Column("downloadedProgress", "INTEGER", true, 0, null, 1));
                // The two empty sets mean no foreign keys and no indices are expected.
                TableInfo tableInfo = new TableInfo("OnlineSong", map, new HashSet(0), new HashSet(0));
                TableInfo read = TableInfo.read(supportSQLiteDatabase, "OnlineSong");
                if (!tableInfo.equals(read)) {
                    return new RoomOpenHelper.ValidationResult(false, "OnlineSong(com.norderel.addmusictovideo.model.OnlineSong).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
                }
                HashMap map2 = new HashMap(5);
                map2.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                map2.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                map2.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, 1));
                map2.put("is_sound", new TableInfo.Column("is_sound", "INTEGER", true, 0, null, 1));
                map2.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, 1));
                TableInfo tableInfo2 = new TableInfo("Tag", map2, new HashSet(0), new HashSet(0));
                TableInfo read2 = TableInfo.read(supportSQLiteDatabase, "Tag");
                if (!tableInfo2.equals(read2)) {
                    return new RoomOpenHelper.ValidationResult(false, "Tag(com.norderel.addmusictovideo.model.Tag).\n Expected:\n" + tableInfo2 + "\n Found:\n" + read2);
                }
                HashMap map3 = new HashMap(3);
                map3.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                map3.put("song_id", new TableInfo.Column("song_id", "INTEGER", true, 0, null, 1));
                map3.put("tag_id", new TableInfo.Column("tag_id", "INTEGER", true, 0, null, 1));
                TableInfo tableInfo3 = new TableInfo("SongTag", map3, new HashSet(0), new HashSet(0));
                TableInfo read3 = TableInfo.read(supportSQLiteDatabase, "SongTag");
                if (!tableInfo3.equals(read3)) {
                    return new RoomOpenHelper.ValidationResult(false, "SongTag(com.norderel.addmusictovideo.model.SongTag).\n Expected:\n" + tableInfo3 + "\n Found:\n" + read3);
                }
                // Reached only when all three tables match.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "d36ecded8f55a0cfa34b4b17c1c84dc5", "ab693ddfffa7f3abe730da93c4b3b147");
        Context context = databaseConfiguration.context;
        Intrinsics.checkNotNullParameter(context, "context");
        // A null name in the configuration gives an in-memory database. Both boolean options are
        // passed as false.
        SupportSQLiteOpenHelper.Configuration configuration = new SupportSQLiteOpenHelper.Configuration(context, databaseConfiguration.name, open, false, false);
        return databaseConfiguration.sqliteOpenHelperFactory.create(configuration);
    }

    @Override
    public final void clearAllTables() {
        // Room requires it; nothing in the app calls it. Empties the three tables in one transaction.
        SupportSQLiteDatabase database = getOpenHelper().getWritableDatabase();
        // endTransaction in the finally block rolls back unless setTransactionSuccessful was
        // reached, so a failing DELETE leaves all three tables unchanged.
        beginTransaction();
        try {
            database.execSQL("DELETE FROM `OnlineSong`");
            database.execSQL("DELETE FROM `Tag`");
            database.execSQL("DELETE FROM `SongTag`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public final List getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // Declares no automatic migrations.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Each DAO needs no type converters.
        HashMap hashMap = new HashMap();
        hashMap.put(OnlineSongDao.class, Collections.emptyList());
        hashMap.put(TagDao.class, Collections.emptyList());
        hashMap.put(SongTagDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final OnlineSongDao onlineSongDao() {
        OnlineSongDaoImpl onlineSongDaoImpl2;
        // The fast path reads the volatile field without locking. The check is repeated under the
        // lock, so two threads making the first call at the same time still create only one
        // instance.
        if (this.onlineSongDaoImpl != null) {
            return this.onlineSongDaoImpl;
        }
        synchronized (this) {
            if (this.onlineSongDaoImpl == null) {
                this.onlineSongDaoImpl = new OnlineSongDaoImpl(this);
            }
            onlineSongDaoImpl2 = this.onlineSongDaoImpl;
        }
        return onlineSongDaoImpl2;
    }

    @Override
    public final TagDao tagDao() {
        TagDaoImpl tagDaoImpl2;
        // Same lazy single-instance pattern as onlineSongDao.
        if (this.tagDaoImpl != null) {
            return this.tagDaoImpl;
        }
        synchronized (this) {
            if (this.tagDaoImpl == null) {
                this.tagDaoImpl = new TagDaoImpl(this);
            }
            tagDaoImpl2 = this.tagDaoImpl;
        }
        return tagDaoImpl2;
    }

    @Override
    public final SongTagDao songTagDao() {
        SongTagDaoImpl songTagDaoImpl2;
        // Same lazy single-instance pattern as onlineSongDao.
        if (this.songTagDaoImpl != null) {
            return this.songTagDaoImpl;
        }
        synchronized (this) {
            if (this.songTagDaoImpl == null) {
                this.songTagDaoImpl = new SongTagDaoImpl(this);
            }
            songTagDaoImpl2 = this.songTagDaoImpl;
        }
        return songTagDaoImpl2;
    }
}
