/*
 * Stores and reads Tag rows through a Room database. insert binds five fields through the nested
 * adapter inside a transaction. getAllTags reads every row and rebuilds each Tag in the
 * constructor order id, title, image, isSound, createdAt, which matches the insert column order.
 * Both paths share the RoomDatabase given to the constructor.
 */
package app.data;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

import java.util.ArrayList;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.media.model.Tag;
import androidx.room.util.DBUtil;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class TagDaoImpl implements TagDao {
    public final RoomDatabase database;
    public final TagInsertionAdapter insertionAdapter;

    public static final class TagInsertionAdapter extends EntityInsertionAdapter {
        public TagInsertionAdapter(RoomDatabase database) {
            super(database);
        }

        @Override
        public final String createQuery() {
            // Five placeholders in column order; OR REPLACE overwrites a row with a conflicting
            // key.
            return "INSERT OR REPLACE INTO `Tag` (`id`,`title`,`image`,`is_sound`,`created_at`) VALUES (?,?,?,?,?)";
        }

        @Override
        public final void bind(SupportSQLiteStatement statement, Object obj) {
            Tag tag = (Tag) obj;
            statement.bindLong(1, tag.id);
            String title = tag.title;
            // Null strings are bound with bindNull and others with bindString, at the same
            // position.
            if (title == null) {
                statement.bindNull(2);
            } else {
                statement.bindString(2, title);
            }
            String image = tag.image;
            if (image == null) {
                statement.bindNull(3);
            } else {
                statement.bindString(3, image);
            }
            // The integer field has no null branch; it is widened to long.
            statement.bindLong(4, tag.isSound);
            String createdAt = tag.createdAt;
            if (createdAt == null) {
                statement.bindNull(5);
            } else {
                statement.bindString(5, createdAt);
            }
        }
    }

    public TagDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new TagInsertionAdapter(database);
    }

    @Override
    public ArrayList getAllTags() {
        // A pooled query with no arguments, released in the finally block.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from tag", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            // Indexes are resolved by name once; a missing column throws before any row is read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int imageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image");
            int isSoundIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_sound");
            int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
            // An empty table yields an empty list, not null.
            ArrayList tags = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                int id = cursor.getInt(idIndex);
                String createdAt = null;
                String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                String image = cursor.isNull(imageIndex) ? null : cursor.getString(imageIndex);
                int isSound = cursor.getInt(isSoundIndex);
                if (!cursor.isNull(createdAtIndex)) {
                    createdAt = cursor.getString(createdAtIndex);
                }
                // isSound stays the raw integer from the column.
                tags.add(new Tag(id, title, image, isSound, createdAt));
            }
            return tags;
        } finally {
            // Closes the cursor and returns the query to the pool even when mapping throws.
            cursor.close();
            query.release();
        }
    }

    @Override
    public final void insert(Tag tag) {
        this.database.assertNotSuspendingTransaction();
        // A failed insert skips setTransactionSuccessful, so endTransaction rolls back.
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(tag);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
