/*
 * Stores and reads OnlineSong rows through a Room database. Inserts go through a nested adapter
 * that binds twelve fields into an INSERT OR REPLACE statement, inside a transaction. The two
 * reads run SQL and map each cursor row back into a new OnlineSong. The adapter and the queries
 * share the one RoomDatabase given to the constructor. The insert column order matches the
 * OnlineSong constructor argument order used when reading, so the two must change together.
 */
package app.data;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

import java.util.ArrayList;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.media.model.OnlineSong;
import androidx.room.util.DBUtil;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class OnlineSongDaoImpl implements OnlineSongDao {
    /**
     * Shared by the queries, by insert's transaction calls and by the insertion adapter.
     */
    public final RoomDatabase database;
    /**
     * Built once per DAO and reused by every insert call.
     */
    public final OnlineSongInsertionAdapter insertionAdapter;

    public static final class OnlineSongInsertionAdapter extends EntityInsertionAdapter {
        public OnlineSongInsertionAdapter(RoomDatabase database) {
            super(database);
        }

        @Override
        public final String createQuery() {
            // Twelve placeholders, numbered 1 to 12 in column order. OR REPLACE means inserting a
            // song whose key already exists overwrites that row instead of failing.
            return "INSERT OR REPLACE INTO `OnlineSong` (`id`,`title`,`url`,`image`,`duration`,`is_vip`,`type`,`description`,`created_at`,`updated_at`,`status`,`downloadedProgress`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
        }

        @Override
        public final void bind(SupportSQLiteStatement statement, Object obj) {
            // Any object that is not an OnlineSong makes this cast throw ClassCastException.
            OnlineSong onlineSong = (OnlineSong) obj;
            // Bind positions are 1-based and must match the column list in createQuery.
            statement.bindLong(1, onlineSong.id);
            String title = onlineSong.title;
            // Null text fields go through bindNull and non-null ones through bindString, always at
            // the same position.
            if (title == null) {
                statement.bindNull(2);
            } else {
                statement.bindString(2, title);
            }
            String url = onlineSong.url;
            if (url == null) {
                statement.bindNull(3);
            } else {
                statement.bindString(3, url);
            }
            String image = onlineSong.image;
            if (image == null) {
                statement.bindNull(4);
            } else {
                statement.bindString(4, image);
            }
            // Numeric fields have no null branch; each int is widened to long by bindLong.
            statement.bindLong(5, onlineSong.duration);
            statement.bindLong(6, onlineSong.isVip);
            statement.bindLong(7, onlineSong.type);
            String description = onlineSong.description;
            if (description == null) {
                statement.bindNull(8);
            } else {
                statement.bindString(8, description);
            }
            String createdAt = onlineSong.createdAt;
            if (createdAt == null) {
                statement.bindNull(9);
            } else {
                statement.bindString(9, createdAt);
            }
            String updatedAt = onlineSong.updatedAt;
            if (updatedAt == null) {
                statement.bindNull(10);
            } else {
                statement.bindString(10, updatedAt);
            }
            statement.bindLong(11, onlineSong.status);
            statement.bindLong(12, onlineSong.downloadedProgress);
        }
    }

    public OnlineSongDaoImpl(RoomDatabase database) {
        this.database = database;
        // The adapter is given the same database, so its statement runs inside the transaction
        // that insert opens.
        this.insertionAdapter = new OnlineSongInsertionAdapter(database);
    }

    @Override
    public ArrayList getAllSongs() {
        // The second argument is the placeholder count, zero here. The query object comes from
        // Room's pool and is handed back in the finally block.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from onlinesong", 0);
        // Room throws here if the call is made inside a suspending transaction.
        this.database.assertNotSuspendingTransaction();
        // false asks for no in-memory copy of the cursor, and null gives no cancellation signal.
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            // Columns are looked up by name once, before the loop, so the order of "select *" does
            // not matter. A missing column throws IllegalArgumentException.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            int imageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image");
            int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
            int isVipIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_vip");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
            int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at");
            int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int downloadedProgressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "downloadedProgress");
            // Sized from the row count. An empty table gives an empty list, never null.
            ArrayList songs = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                int id = cursor.getInt(idIndex);
                String updatedAt = null;
                String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                String url = cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex);
                String image = cursor.isNull(imageIndex) ? null : cursor.getString(imageIndex);
                int duration = cursor.getInt(durationIndex);
                int isVip = cursor.getInt(isVipIndex);
                int type = cursor.getInt(typeIndex);
                String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                String createdAt = cursor.isNull(createdAtIndex) ? null : cursor.getString(createdAtIndex);
                if (!cursor.isNull(updatedAtIndex)) {
                    updatedAt = cursor.getString(updatedAtIndex);
                }
                // Arguments follow the insert's column order; status and downloadedProgress are
                // read inline.
                songs.add(new OnlineSong(id, title, url, image, duration, isVip, type, description, createdAt, updatedAt, cursor.getInt(statusIndex), cursor.getInt(downloadedProgressIndex)));
            }
            return songs;
        } finally {
            // Runs even when a column lookup throws, so the cursor is always closed and the query
            // released.
            cursor.close();
            query.release();
        }
    }

    @Override
    public ArrayList getSongsByTag(int tagId) {
        // Joins through songtag. For tagId 7, each songtag row with tag_id 7 yields its song, so a
        // song linked twice to tag 7 comes back twice.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select onlinesong.* from onlinesong,songtag where onlinesong.id = songtag.song_id AND songtag.tag_id=?", 1);
        // Index 1 fills the only placeholder.
        query.bindLong(1, tagId);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            // onlinesong.* keeps the plain column names, so the same by-name mapping as
            // getAllSongs works.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            int imageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image");
            int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
            int isVipIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_vip");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
            int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at");
            int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int downloadedProgressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "downloadedProgress");
            ArrayList songs = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                int id = cursor.getInt(idIndex);
                String updatedAt = null;
                String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                String url = cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex);
                String image = cursor.isNull(imageIndex) ? null : cursor.getString(imageIndex);
                int duration = cursor.getInt(durationIndex);
                int isVip = cursor.getInt(isVipIndex);
                int type = cursor.getInt(typeIndex);
                String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                String createdAt = cursor.isNull(createdAtIndex) ? null : cursor.getString(createdAtIndex);
                if (!cursor.isNull(updatedAtIndex)) {
                    updatedAt = cursor.getString(updatedAtIndex);
                }
                songs.add(new OnlineSong(id, title, url, image, duration, isVip, type, description, createdAt, updatedAt, cursor.getInt(statusIndex), cursor.getInt(downloadedProgressIndex)));
            }
            return songs;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public final void insert(OnlineSong onlineSong) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(onlineSong);
            // Reached only if the insert did not throw. Without it, endTransaction rolls back.
            this.database.setTransactionSuccessful();
        } finally {
            // Commits or rolls back, and always closes the transaction even on failure.
            this.database.endTransaction();
        }
    }
}
