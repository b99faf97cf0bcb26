/*
 * Media helpers that read duration and video size with MediaMetadataRetriever, test file names
 * against the supported audio extensions, and register finished files with MediaStore. Below API
 * 30 (R), the insert methods write or update a row pointing at the file path, then load the app's
 * Audio or Video model for it through the local providers. From API 30 they return null.
 * storeVideoInPublicDirectory instead copies the bytes into a new MediaStore entry. Each retriever
 * is released in a finally block, and metadata failures come back as 0 rather than as exceptions.
 */
package app.media;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.ContextWrapper;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;

import app.media.model.Audio;
import app.media.model.OnlineSong;
import app.media.model.Video;
import app.media.model.Resolution;
import app.localaudio.LocalAudioProvider;
import app.localaudio.LocalVideoProvider;
import app.localaudio.QueryVideoFromUrlKt;

import com.supereffect.musictovideo.videoeditor.R;
import com.norderel.addmusictovideo.App;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

import java.io.File;
import java.util.ArrayList;
import kotlin.text.StringsKt;
import kotlinx.coroutines.Dispatchers;

public final class MediaStoreUtils {

    /** Log tag of the media store helpers. */
    public static final String TAG = "MediaStoreUtils";

    /** The edit export's name for getAudioDurationMs (the length of any media file). */
    public static long getDuration(String filePath) {
        return getAudioDurationMs(filePath);
    }

    /**
     * Returns the duration in milliseconds and works for any media with a duration tag. It returns
     * 0 when the source cannot be opened or the tag is missing, because parseLong(null) throws and
     * the catch swallows the error. The insert methods below skip any file that gives 0.
     */
    public static long getAudioDurationMs(String filePath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(filePath);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return Long.parseLong(duration);
        } catch (Exception e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * A missing width or height tag yields 0 for that side, and an unreadable file yields 0x0
     * instead of an exception. A null file fails the parameter check before anything is opened.
     */
    public static Resolution getVideoSize(File file) {
        Intrinsics.checkNotNullParameter(file, "file");

        MediaMetadataRetriever metaDataRetriever = new MediaMetadataRetriever();
        try {
            metaDataRetriever.setDataSource(file.getAbsolutePath());
            String widthValue = metaDataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            int width = widthValue != null ? Integer.parseInt(widthValue) : 0;
            String heightValue = metaDataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            int height = heightValue != null ? Integer.parseInt(heightValue) : 0;

            return new Resolution(width, height);
        } catch (Exception e) {
            return new Resolution(0, 0);
        } finally {
            try {
                metaDataRetriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    static {
        App.Companion.instance().getString(R.string.unknown);
    }

    /**
     * MediaStore column names used as ContentValues keys by insertAudioIntoMediaStore.
     */
    public static final String titleColumn = "title";
    public static final String dateAddedColumn = "date_added";
    public static final String dateModifiedColumn = "date_modified";
    public static final String sizeColumn = "_size";
    public static final String mimeTypeColumn = "mime_type";
    public static final String isMusicColumn = "is_music";
    public static final String isAlarmColumn = "is_alarm";
    public static final String isRingtoneColumn = "is_ringtone";
    public static final String bookmarkColumn = "bookmark";

    /**
     * Matched case-sensitively, dot included, by isSupportedAudioFile.
     */
    public static final ArrayList<String> supportedAudioExtensions = CollectionsKt.arrayListOf(".mp3", ".wma", ".wav", ".m4a", ".aac");

    static {
        CollectionsKt.arrayListOf(320000, 256000, 192000, 128000, 96000);
    }

    /**
     * Takes everything from the last dot onward and compares it exactly: song.mp3 and a.b.m4a
     * pass, song.MP3 and song.flac do not, and a name with no dot returns false at once.
     */
    public static boolean isSupportedAudioFile(String name) {
        if (!name.contains(".")) return false;

        String extensionString = name.substring(StringsKt.lastIndexOf(name, ".", StringsKt.getLastIndex(name), false));
        for (String extensionIt : supportedAudioExtensions) {
            if (extensionString.contentEquals(extensionIt)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the Audio, the suspension marker, or null. The result is null when storage is
     * scoped, the file is missing, or its duration is 0. Otherwise the row is inserted or updated
     * by its _data path, and the result comes from LocalAudioProvider.queryAudioFromUrl.
     */
    public static Object insertAudioIntoMediaStore(
            ContextWrapper contextWrapper,
            String path,
            OnlineSong data,
            Continuation<? super Audio> continuation) {
        if (!StoragePaths.isScopedStorageAvailable()) {
            File file = new File(path);
            if (file.exists()) {
                long duration = getAudioDurationMs(path);
                if (duration > 0L) {
                    // MediaStore expects timestamps in seconds.
                    long now = System.currentTimeMillis() / 1000;
                    ContentValues values = new ContentValues();
                    // Duration is stored in milliseconds as read, unlike the timestamps, which are
                    // in seconds.
                    values.put("duration", duration);
                    values.put(titleColumn, file.getName());
                    values.put(dateAddedColumn, now);
                    values.put(dateModifiedColumn, now);
                    values.put(sizeColumn, file.length());
                    values.put(mimeTypeColumn, "audio/*");
                    values.put("_data", path);
                    // The bookmark is set only when an OnlineSong is given and its description is
                    // not empty.
                    if (data != null) {
                        String bookmark = data.description;
                        if (bookmark.length() > 0) {
                            values.put(bookmarkColumn, bookmark);
                        }
                    }
                    ContentResolver contentResolver = contextWrapper.getContentResolver();
                    // An existing row for this path is updated rather than duplicated; otherwise
                    // the new row's uri is sent to the media scanner.
                    Cursor cursor = contentResolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null,
                            "_data = ?", new String[]{path}, null);
                    if (cursor != null && cursor.getCount() > 0) {
                        contentResolver.update(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values, "_data = ?",
                                new String[]{path});
                    } else {
                        contextWrapper.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", contentResolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values)));
                    }
                    if (cursor != null) {
                        cursor.close();
                    }
                    Object result = new LocalAudioProvider(contextWrapper).queryAudioFromUrl(path, continuation);
                    // If the query suspends, the marker is passed up unchanged so the coroutine
                    // machinery can resume the caller with the Audio later.
                    if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return result;
                    }
                    return (Audio) result;
                }
            }
        }
        return null;
    }

    /**
     * Video counterpart of insertAudioIntoMediaStore, with the same conditions and null cases. It
     * stores the file name in _display_name and uses the generic duration reader. It also catches
     * failures of the insert and the broadcast, so the lookup still runs.
     */
    public static Object insertVideoIntoMediaStore(
            Application contextWrapper,
            String path, Continuation<? super Video> continuation) {
        boolean scopedStorage = StoragePaths.isScopedStorageAvailable();
        Video video = null;
        if (!scopedStorage) {
            File file = new File(path);
            if (file.exists()) {
                long duration = getAudioDurationMs(path);
                if (duration > 0L) {
                    // MediaStore expects timestamps in seconds.
                    long now = System.currentTimeMillis() / 1000;
                    ContentValues values = new ContentValues();
                    values.put("duration", duration);
                    values.put("_display_name", file.getName());
                    values.put("date_added", now);
                    values.put("date_modified", now);
                    values.put("_size", file.length());
                    values.put("mime_type", "video/*");
                    values.put("_data", path);
                    ContentResolver contentResolver = contextWrapper.getContentResolver();
                    Cursor cursor = contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null,
                            "_data = ?", new String[]{path}, null);
                    if (cursor != null && cursor.getCount() > 0) {
                        Timber.d("update");
                        contentResolver.update(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values, "_data = ?",
                                new String[]{path});
                    } else {
                        try {
                            contextWrapper.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)));
                            Timber.d("insert");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (cursor != null) {
                        cursor.close();
                    }
                    LocalVideoProvider videoProvider = new LocalVideoProvider(contextWrapper);
                    Object result = QueryVideoFromUrlKt.queryVideoFromUrl(
                            videoProvider,
                            path,
                            (Continuation) continuation);
                    // The suspension marker is returned as it is, and the Video then arrives
                    // through the continuation.
                    if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return result;
                    }
                    video = (Video) result;
                }
            }
        }
        return video;
    }

    /**
     * Copies the video into the shared Music/AddMusicToVideo/Add audio to video folder through
     * MediaStore (scoped storage). Null when MediaStore takes no entry or the copy fails.
     */
    public static Video storeVideoInPublicDirectory(Application context, String path) {
        File file = new File(path);
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, android.os.Environment.DIRECTORY_MUSIC + "/AddMusicToVideo/Add audio to video");
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri;
        try {
            // A failed or rejected insert returns null before any bytes are copied.
            uri = contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        } catch (Exception e) {
            return null;
        }
        if (uri == null) {
            return null;
        }
        try (java.io.InputStream in = new java.io.FileInputStream(file);
             java.io.OutputStream out = contentResolver.openOutputStream(uri)) {
            // Copies in 8 KiB chunks until read signals the end of the stream with -1; a
            // 20000-byte file takes writes of 8192, 8192 and 3616 bytes.
            byte[] buffer = new byte[8192];
            for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            // Removes the half-made entry so that no empty or partial video stays listed.
            contentResolver.delete(uri, null, null);
            return null;
        }
        // The id is parsed from the new content uri; the duration is cast to int milliseconds, and
        // the timestamp is in seconds.
        return new Video(android.content.ContentUris.parseId(uri), uri, path, file.getName(),
                (int) getAudioDurationMs(path), (int) (System.currentTimeMillis() / 1000));
    }
}
