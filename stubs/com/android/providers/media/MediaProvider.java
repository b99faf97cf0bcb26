// Stands for the phone's media store (MediaStore, authority "media", served on a phone by
// com.android.providers.media.MediaProvider). It scans the folder named by the system property
// "media.dir" (none: empty tables) into SQLite, reading each file's metadata with Debian's ffprobe,
// and answers the app's queries, inserts, updates, deletes, file opens and delete requests.
package com.android.providers.media;

import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.ParcelFileDescriptor;
import android.webkit.MimeTypeMap;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Keeps every row in an in-memory SQLite table, so each new provider starts again from the
 * media.dir scan and keeps nothing, unlike a phone, whose media database lasts across restarts.
 * Every caller sees and changes every row, with none of the phone's limits by owner or storage
 * permission.
 */
public class MediaProvider extends ContentProvider {

    public static final String AUTHORITY = "media";
    /** media_type values, as MediaStore.Files.FileColumns names them. */
    public static final int NONE = 0, IMAGE = 1, AUDIO = 2, VIDEO = 3;
    /** What the system's delete prompt carries: the URIs to delete, as ClipData. */
    public static final String DELETE_REQUEST = "com.android.providers.media.DELETE_REQUEST";

    private static final UriMatcher URIS = new UriMatcher(UriMatcher.NO_MATCH);
    static {
        // code = media_type * 2, +1 for one item
        String[] paths = {"*/file", "*/images/media", "*/audio/media", "*/video/media"};
        for (int type = 0; type < paths.length; type++) {
            URIS.addURI(AUTHORITY, paths[type], type * 2);
            URIS.addURI(AUTHORITY, paths[type] + "/#", type * 2 + 1);
        }
    }

    private SQLiteDatabase db;
    private int deleteRequests;
    /** The media scanner's thread, as on a phone none of the app's. */
    private Handler scanner;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        HandlerThread thread = new HandlerThread("media scanner");
        thread.start();
        scanner = new Handler(thread.getLooper());
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, _display_name TEXT,"
                + " title TEXT, relative_path TEXT, mime_type TEXT, media_type INTEGER DEFAULT 0, _size INTEGER,"
                + " duration INTEGER, date_added INTEGER, date_modified INTEGER, album TEXT, artist TEXT, bookmark,"
                + " width INTEGER, height INTEGER, orientation INTEGER, bucket_id INTEGER, bucket_display_name TEXT,"
                + " is_pending INTEGER DEFAULT 0, is_music INTEGER DEFAULT 0, is_alarm INTEGER DEFAULT 0,"
                + " is_ringtone INTEGER DEFAULT 0, is_notification INTEGER DEFAULT 0)");
        String dir = System.getProperty("media.dir");
        if (dir != null && !dir.isEmpty()) {
            File root = new File(dir).getAbsoluteFile();
            for (File file : listFiles(root, new ArrayList<>())) {
                ContentValues row = scan(file);
                String parent = file.getParentFile().getAbsolutePath();
                String relative = parent.length() > root.getPath().length() ? parent.substring(root.getPath().length() + 1) + "/" : "";
                row.put("relative_path", relative);
                db.insert("files", null, row);
            }
        }
        return true;
    }

    private static List<File> listFiles(File folder, List<File> out) {
        File[] files = folder.listFiles();
        if (files == null) return out;
        Arrays.sort(files);
        for (File f : files) {
            if (f.getName().startsWith(".")) continue;
            if (f.isDirectory()) listFiles(f, out);
            else out.add(f);
        }
        return out;
    }

    /** ffprobe's JSON for a file (format and streams), or null when ffprobe can't read it. */
    public static JSONObject probe(File file) {
        try {
            Process p = new ProcessBuilder("ffprobe", "-v", "quiet", "-print_format", "json", "-show_format",
                    "-show_streams", file.getAbsolutePath()).redirectErrorStream(true).start();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = p.getInputStream()) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            }
            if (p.waitFor() != 0) return null;
            JSONObject json = new JSONObject(out.toString("UTF-8"));
            return json.has("format") ? json : null;
        } catch (Exception e) {
            return null;
        }
    }

    /** The first stream of a codec type ("video" leaves out cover art), or null. */
    public static JSONObject stream(JSONObject probe, String codecType) {
        JSONArray streams = probe == null ? null : probe.optJSONArray("streams");
        for (int i = 0; streams != null && i < streams.length(); i++) {
            JSONObject s = streams.optJSONObject(i);
            JSONObject disposition = s.optJSONObject("disposition");
            if (codecType.equals(s.optString("codec_type"))
                    && (disposition == null || disposition.optInt("attached_pic") == 0)) return s;
        }
        return null;
    }

    /** A tag of the container (or, failing that, of the first stream), case aside. */
    public static String tag(JSONObject probe, String name) {
        List<JSONObject> holders = new ArrayList<>();
        holders.add(probe.optJSONObject("format"));
        JSONArray streams = probe.optJSONArray("streams");
        if (streams != null && streams.length() > 0) holders.add(streams.optJSONObject(0));
        for (JSONObject holder : holders) {
            JSONObject tags = holder == null ? null : holder.optJSONObject("tags");
            if (tags == null) continue;
            for (java.util.Iterator<String> keys = tags.keys(); keys.hasNext(); ) {
                String key = keys.next();
                if (key.equalsIgnoreCase(name)) return tags.optString(key);
            }
        }
        return null;
    }

    /** Which kind of media the file holds, from its ffprobe JSON. */
    public static int mediaType(JSONObject probe) {
        if (probe == null) return NONE;
        String format = probe.optJSONObject("format").optString("format_name");
        if (format.contains("image2") || format.endsWith("_pipe")) return IMAGE;
        if (stream(probe, "video") != null) return VIDEO;
        return stream(probe, "audio") != null ? AUDIO : NONE;
    }

    /** The row the media scanner makes of a file. */
    static ContentValues scan(File file) {
        ContentValues row = new ContentValues();
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // When ffprobe is missing or fails, probe is null, so the file gets media type NONE and a
        // MIME type from its extension alone, with no duration, pixel size or tags; a phone reads
        // these with its own extractors.
        JSONObject probe = probe(file);
        int type = mediaType(probe);
        row.put("_data", file.getAbsolutePath());
        row.put("_display_name", name);
        row.put("_size", file.length());
        row.put("date_added", file.lastModified() / 1000);
        row.put("date_modified", file.lastModified() / 1000);
        row.put("media_type", type);
        row.put("mime_type", mimeType(file, type));
        File parent = file.getAbsoluteFile().getParentFile();
        row.put("bucket_id", parent.getPath().toLowerCase(Locale.ROOT).hashCode());
        row.put("bucket_display_name", parent.getName());
        String title = probe == null ? null : tag(probe, "title");
        row.put("title", title != null ? title : dot < 0 ? name : name.substring(0, dot));
        if (probe == null) return row;
        if (type == AUDIO || type == VIDEO) {
            row.put("duration", Math.round(probe.optJSONObject("format").optDouble("duration", 0) * 1000));
            row.put("artist", tag(probe, "artist"));
            row.put("album", tag(probe, "album"));
        }
        if (type == AUDIO) row.put("is_music", 1);
        JSONObject video = stream(probe, "video");
        if (video != null) {
            row.put("width", video.optInt("width"));
            row.put("height", video.optInt("height"));
            row.put("orientation", rotation(video));
        }
        return row;
    }

    /** A file's MIME type, from its extension (failing that, from its kind of media). */
    public static String mimeType(File file, int type) {
        String name = file.getName().toLowerCase(Locale.ROOT);
        String ext = name.substring(name.lastIndexOf('.') + 1);
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        return mime != null ? mime : type == IMAGE ? "image/" + ext : type == AUDIO ? "audio/" + ext
                : type == VIDEO ? "video/" + ext : "application/octet-stream";
    }

    /** A video stream's rotation in degrees (0, 90, 180, 270), from its tags or side data. */
    public static int rotation(JSONObject video) {
        int degrees = 0;
        JSONObject tags = video.optJSONObject("tags");
        if (tags != null && tags.has("rotate")) degrees = tags.optInt("rotate");
        JSONArray side = video.optJSONArray("side_data_list");
        for (int i = 0; side != null && i < side.length(); i++) {
            if (side.optJSONObject(i).has("rotation")) degrees = -side.optJSONObject(i).optInt("rotation");
        }
        return ((degrees % 360) + 360) % 360;
    }

    /** The rows a URI names (its media type, its id for an item), within the caller's selection. */
    private String where(Uri uri, String selection, String[] selectionArgs, boolean published, List<String> args) {
        int code = URIS.match(uri);
        if (code < 0) throw new IllegalArgumentException("Unknown URI " + uri);
        StringBuilder where = new StringBuilder("1");
        if (code / 2 != NONE) {
            where.append(" AND media_type=?");
            args.add(String.valueOf(code / 2));
        }
        // A collection URI leaves out every pending row, while a phone still shows a caller its
        // own pending items; an item URI finds its row whether pending or not.
        if (code % 2 == 1) {
            where.append(" AND _id=?");
            args.add(uri.getLastPathSegment());
        } else if (published) {
            where.append(" AND is_pending=0");
        }
        if (selection != null && !selection.isEmpty()) where.append(" AND (").append(selection).append(")");
        if (selectionArgs != null) args.addAll(Arrays.asList(selectionArgs));
        return where.toString();
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<String> args = new ArrayList<>();
        String where = where(uri, selection, selectionArgs, true, args);
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables("files");
        Cursor cursor = qb.query(db, projection, where, args.toArray(new String[0]), null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        int code = URIS.match(uri);
        if (code < 0 || code % 2 == 1) throw new IllegalArgumentException("Unknown URI " + uri);
        ContentValues row = new ContentValues();
        String path = values.getAsString("_data");
        if (path == null) {
            // a new item of the app's: its file goes under the storage root, at its relative path
            String relative = values.getAsString("relative_path");
            relative = relative == null ? "" : relative.endsWith("/") ? relative : relative + "/";
            path = new File(Environment.getExternalStorageDirectory(), relative + values.getAsString("_display_name")).getPath();
        }
        File file = new File(path);
        // A file already at that path is scanned and shared with the new row, whereas a phone
        // picks a unique name for the new item and checks that its MIME type and relative path
        // suit the collection, throwing IllegalArgumentException if not.
        if (file.exists()) row.putAll(scan(file));
        row.put("_data", path);
        row.put("_display_name", file.getName());
        row.put("media_type", code / 2);
        long now = System.currentTimeMillis() / 1000;
        row.put("date_added", now);
        row.put("date_modified", now);
        row.putAll(values);
        if (row.getAsString("title") == null) row.put("title", file.getName().replaceFirst("\\.[^.]*$", ""));
        if (row.getAsString("mime_type") == null) row.put("mime_type", mimeType(file, code / 2));
        long id = db.insert("files", null, row);
        if (id < 0) return null;
        getContext().getContentResolver().notifyChange(uri, null);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        List<String> args = new ArrayList<>();
        String where = where(uri, selection, selectionArgs, false, args);
        // Only the row changes: a new _display_name or relative_path moves no file, where a phone
        // renames or moves the file to match.
        int count = db.update("files", values, where, args.toArray(new String[0]));
        // a published item is scanned again: its file is written by now
        if (Integer.valueOf(0).equals(values.getAsInteger("is_pending"))) rescan(where, args.toArray(new String[0]));
        if (count > 0) getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    /** Scans the files of these rows again, keeping their names and when they were added. */
    private void rescan(String where, String[] args) {
        try (Cursor c = db.query("files", new String[] {"_id", "_data"}, where, args, null, null, null)) {
            while (c.moveToNext()) {
                File file = new File(c.getString(1));
                if (!file.exists()) continue;
                ContentValues row = scan(file);
                for (String keep : new String[] {"_display_name", "date_added"}) row.remove(keep);
                db.update("files", row, "_id=?", new String[] {c.getString(0)});
            }
        }
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        List<String> args = new ArrayList<>();
        String where = where(uri, selection, selectionArgs, false, args);
        List<String> paths = new ArrayList<>();
        try (Cursor c = db.query("files", new String[] {"_data"}, where, args.toArray(new String[0]), null, null, null)) {
            while (c.moveToNext()) paths.add(c.getString(0));
        }
        int count = db.delete("files", where, args.toArray(new String[0]));
        // deleting an item deletes its file, as on a phone
        for (String path : paths) if (path != null) new File(path).delete();
        if (count > 0) getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public String getType(Uri uri) {
        int code = URIS.match(uri);
        if (code < 0) return null;
        if (code % 2 == 0) {
            return "vnd.android.cursor.dir/" + new String[] {"file", "image", "audio", "video"}[code / 2];
        }
        try (Cursor c = query(uri, new String[] {"mime_type"}, null, null, null)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        String path = null;
        try (Cursor c = query(uri, new String[] {"_data"}, null, null, null)) {
            if (c.moveToFirst()) path = c.getString(0);
        }
        if (path == null) throw new FileNotFoundException("No item at " + uri);
        File file = new File(path);
        if (!mode.contains("w")) return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
        file.getParentFile().mkdirs();
        // a file written through its descriptor is scanned when the descriptor is closed
        String[] row = {uri.getLastPathSegment()};
        try {
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode), scanner, e -> rescan("_id=?", row));
        } catch (IOException e) {
            throw new FileNotFoundException(e.getMessage());
        }
    }

    /** MediaStore.createDeleteRequest: the system's delete prompt, holding the URIs to delete. */
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if (!"create_delete_request".equals(method)) return super.call(method, arg, extras);
        ClipData uris = extras.getParcelable("clip_data");
        // A phone's PendingIntent opens the system's confirmation dialog and deletes the items
        // once the user agrees; this one only starts whatever activity answers DELETE_REQUEST, and
        // the call itself deletes nothing.
        Intent prompt = new Intent(DELETE_REQUEST);
        prompt.setClipData(uris);
        Bundle result = new Bundle();
        // each request's own prompt: a new request code, so the system makes a new PendingIntent
        result.putParcelable("result", PendingIntent.getActivity(getContext(), deleteRequests++, prompt, PendingIntent.FLAG_IMMUTABLE));
        return result;
    }
}
