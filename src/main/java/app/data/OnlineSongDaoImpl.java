package app.data;

import android.database.Cursor;

import c8.f0;

import java.util.ArrayList;

import o1.w_2;
import o1.y_2;

import app.media.model.OnlineSong;

public final class OnlineSongDaoImpl implements OnlineSongDao {
    public final w_2 database;
    public final OnlineSongInsertionAdapter insertionAdapter;

    public static final class OnlineSongInsertionAdapter extends o1.f_2 {
        public OnlineSongInsertionAdapter(w_2 database) {
            super(database);
        }

        @Override
        public final String c() {
            // With OR REPLACE, a row that clashes on a unique or primary key overwrites the old
            // row instead of failing, so saving a song again updates it.
            return "INSERT OR REPLACE INTO `OnlineSong` (`id`,`title`,`url`,`image`,`duration`,`is_vip`,`type`,`description`,`created_at`,`updated_at`,`status`,`downloadedProgress`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
        }

        @Override
        public final void e(s1.f_2 statement, Object obj) {
            OnlineSong onlineSong = (OnlineSong) obj;
            // Bind positions are 1-based and must follow the twelve columns in the SQL string,
            // from id at 1 to downloadedProgress at 12.
            statement.x(1, onlineSong.id);
            String title = onlineSong.title;
            // Null text fields go through P and non-null ones through l, always at the same
            // position.
            if (title == null) {
                statement.P(2);
            } else {
                statement.l(2, title);
            }
            String url = onlineSong.url;
            if (url == null) {
                statement.P(3);
            } else {
                statement.l(3, url);
            }
            String image = onlineSong.image;
            if (image == null) {
                statement.P(4);
            } else {
                statement.l(4, image);
            }
            statement.x(5, onlineSong.duration);
            statement.x(6, onlineSong.isVip);
            statement.x(7, onlineSong.type);
            String description = onlineSong.description;
            if (description == null) {
                statement.P(8);
            } else {
                statement.l(8, description);
            }
            String createdAt = onlineSong.createdAt;
            if (createdAt == null) {
                statement.P(9);
            } else {
                statement.l(9, createdAt);
            }
            String updatedAt = onlineSong.updatedAt;
            if (updatedAt == null) {
                statement.P(10);
            } else {
                statement.l(10, updatedAt);
            }
            statement.x(11, onlineSong.status);
            statement.x(12, onlineSong.downloadedProgress);
        }
    }

    public OnlineSongDaoImpl(w_2 database) {
        this.database = database;
        this.insertionAdapter = new OnlineSongInsertionAdapter(database);
    }

    @Override
    public ArrayList getAllSongs() {
        // The count passed with the SQL is 0 here and 1 in getSongsByTag, matching the ?
        // placeholders in each.
        y_2 query = y_2.h(0, "select * from onlinesong");
        this.database.b();
        Cursor cursor = aa.e_2.t(this.database, query);
        try {
            // Columns are found by name, so the column order that select * returns does not
            // matter.
            int idIndex = f0.d(cursor, "id");
            int titleIndex = f0.d(cursor, "title");
            int urlIndex = f0.d(cursor, "url");
            int imageIndex = f0.d(cursor, "image");
            int durationIndex = f0.d(cursor, "duration");
            int isVipIndex = f0.d(cursor, "is_vip");
            int typeIndex = f0.d(cursor, "type");
            int descriptionIndex = f0.d(cursor, "description");
            int createdAtIndex = f0.d(cursor, "created_at");
            int updatedAtIndex = f0.d(cursor, "updated_at");
            int statusIndex = f0.d(cursor, "status");
            int downloadedProgressIndex = f0.d(cursor, "downloadedProgress");
            // The capacity is preset to the row count. An empty table gives an empty list, never
            // null.
            ArrayList songs = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                int id = cursor.getInt(idIndex);
                String updatedAt = null;
                // isNull is checked first, so a SQL NULL becomes a Java null rather than a value
                // read from the cursor.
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
            // Runs on every path, including when reading a row throws, so the cursor is closed and
            // the query is released.
            cursor.close();
            query.s();
        }
    }

    @Override
    public ArrayList getSongsByTag(int tagId) {
        // onlinesong.* keeps songtag's own id column out of the result, so the lookup of "id" by
        // name still finds the song id. A song linked to the tag by two songtag rows comes back
        // twice. An unknown tagId gives an empty list.
        y_2 query = y_2.h(1, "select onlinesong.* from onlinesong,songtag where onlinesong.id = songtag.song_id AND songtag.tag_id=?");
        // Binds tagId to the single placeholder, at position 1.
        query.x(1, tagId);
        this.database.b();
        Cursor cursor = aa.e_2.t(this.database, query);
        try {
            int idIndex = f0.d(cursor, "id");
            int titleIndex = f0.d(cursor, "title");
            int urlIndex = f0.d(cursor, "url");
            int imageIndex = f0.d(cursor, "image");
            int durationIndex = f0.d(cursor, "duration");
            int isVipIndex = f0.d(cursor, "is_vip");
            int typeIndex = f0.d(cursor, "type");
            int descriptionIndex = f0.d(cursor, "description");
            int createdAtIndex = f0.d(cursor, "created_at");
            int updatedAtIndex = f0.d(cursor, "updated_at");
            int statusIndex = f0.d(cursor, "status");
            int downloadedProgressIndex = f0.d(cursor, "downloadedProgress");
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
            query.s();
        }
    }

    @Override
    public final void insert(OnlineSong onlineSong) {
        // Order matters: b and c run before the write, o is reached only when f returns normally,
        // and j runs in finally on every path. A throwing f therefore skips o.
        this.database.b();
        this.database.c();
        try {
            this.insertionAdapter.f(onlineSong);
            this.database.o();
        } finally {
            this.database.j();
        }
    }
}
