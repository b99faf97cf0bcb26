/*
 * Writes SongTag link rows into the Room database. A nested adapter binds the three integer fields
 * into an INSERT OR REPLACE statement. insert runs it inside a transaction on the shared database.
 */
package app.data;

import androidx.room.RoomDatabase;

import app.media.model.SongTag;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class SongTagDaoImpl implements SongTagDao {
    public final RoomDatabase database;
    public final SongTagInsertionAdapter insertionAdapter;

    public static final class SongTagInsertionAdapter extends EntityInsertionAdapter {
        public SongTagInsertionAdapter(RoomDatabase database) {
            super(database);
        }

        @Override
        public final String createQuery() {
            // A row whose key already exists is overwritten rather than rejected.
            return "INSERT OR REPLACE INTO `SongTag` (`id`,`song_id`,`tag_id`) VALUES (?,?,?)";
        }

        @Override
        public final void bind(SupportSQLiteStatement statement, Object obj) {
            SongTag songTag = (SongTag) obj;
            statement.bindLong(1, songTag.id);
            statement.bindLong(2, songTag.songId);
            // All three fields are numbers, so no null branches are needed.
            statement.bindLong(3, songTag.tagId);
        }
    }

    public SongTagDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new SongTagInsertionAdapter(database);
    }

    @Override
    public final void insert(SongTag songTag) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(songTag);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
