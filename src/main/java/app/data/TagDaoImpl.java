package app.data;

import android.database.Cursor;

import c8.f0;

import java.util.ArrayList;

import o1.w_2;
import o1.y_2;

import app.media.model.Tag;

public final class TagDaoImpl implements TagDao {
    public final w_2 database;
    public final TagInsertionAdapter insertionAdapter;

    public static final class TagInsertionAdapter extends o1.f_2 {
        public TagInsertionAdapter(w_2 database) {
            super(database);
        }

        @Override
        public final String c() {
            // OR REPLACE overwrites a clashing row, so inserting an existing tag updates it.
            return "INSERT OR REPLACE INTO `Tag` (`id`,`title`,`image`,`is_sound`,`created_at`) VALUES (?,?,?,?,?)";
        }

        @Override
        public final void e(s1.f_2 statement, Object obj) {
            Tag tag = (Tag) obj;
            // Positions 1 to 5 must match id, title, image, is_sound, created_at in the SQL.
            statement.x(1, tag.id);
            String title = tag.title;
            // Null strings are bound with P and others with l, at the same position.
            if (title == null) {
                statement.P(2);
            } else {
                statement.l(2, title);
            }
            String image = tag.image;
            if (image == null) {
                statement.P(3);
            } else {
                statement.l(3, image);
            }
            statement.x(4, tag.isSound);
            String createdAt = tag.createdAt;
            if (createdAt == null) {
                statement.P(5);
            } else {
                statement.l(5, createdAt);
            }
        }
    }

    public TagDaoImpl(w_2 database) {
        this.database = database;
        this.insertionAdapter = new TagInsertionAdapter(database);
    }

    @Override
    public ArrayList getAllTags() {
        // This query has no placeholders, so nothing is bound before it runs.
        y_2 query = y_2.h(0, "select * from tag");
        this.database.b();
        Cursor cursor = aa.e_2.t(this.database, query);
        try {
            int idIndex = f0.d(cursor, "id");
            int titleIndex = f0.d(cursor, "title");
            int imageIndex = f0.d(cursor, "image");
            int isSoundIndex = f0.d(cursor, "is_sound");
            int createdAtIndex = f0.d(cursor, "created_at");
            // An empty table gives an empty list, never null.
            ArrayList tags = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                int id = cursor.getInt(idIndex);
                // createdAt stays null when the column is NULL.
                String createdAt = null;
                String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                String image = cursor.isNull(imageIndex) ? null : cursor.getString(imageIndex);
                int isSound = cursor.getInt(isSoundIndex);
                if (!cursor.isNull(createdAtIndex)) {
                    createdAt = cursor.getString(createdAtIndex);
                }
                tags.add(new Tag(id, title, image, isSound, createdAt));
            }
            return tags;
        } finally {
            // Runs even if a row read throws, so the cursor and the query are always released.
            cursor.close();
            query.s();
        }
    }

    @Override
    public final void insert(Tag tag) {
        // o is skipped if f throws, and j runs on every path.
        this.database.b();
        this.database.c();
        try {
            this.insertionAdapter.f(tag);
            this.database.o();
        } finally {
            this.database.j();
        }
    }
}
