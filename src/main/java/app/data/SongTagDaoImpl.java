package app.data;

import o1.w_2;

import app.media.model.SongTag;

public final class SongTagDaoImpl implements SongTagDao {
    public final w_2 database;
    public final SongTagInsertionAdapter insertionAdapter;

    public static final class SongTagInsertionAdapter extends o1.f_2 {
        public SongTagInsertionAdapter(w_2 database) {
            super(database);
        }

        @Override
        public final String c() {
            // OR REPLACE overwrites any row that clashes on a unique or primary key.
            return "INSERT OR REPLACE INTO `SongTag` (`id`,`song_id`,`tag_id`) VALUES (?,?,?)";
        }

        @Override
        public final void e(s1.f_2 statement, Object obj) {
            SongTag songTag = (SongTag) obj;
            // Positions 1 to 3 follow the column order id, song_id, tag_id in the SQL.
            statement.x(1, songTag.id);
            statement.x(2, songTag.songId);
            statement.x(3, songTag.tagId);
        }
    }

    public SongTagDaoImpl(w_2 database) {
        this.database = database;
        this.insertionAdapter = new SongTagInsertionAdapter(database);
    }

    @Override
    public final void insert(SongTag songTag) {
        // Same step order as OnlineSongDaoImpl.insert: o runs only after f succeeds, and j always
        // runs.
        this.database.b();
        this.database.c();
        try {
            this.insertionAdapter.f(songTag);
            this.database.o();
        } finally {
            this.database.j();
        }
    }
}
