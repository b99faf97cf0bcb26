package app.media;

import android.content.Context;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Names and places export files: "<feature>_<name><ext>" in an AppDirs folder, with "(n)" added
 * until the name is free, or a date-stamped name in the app's files folder.
 */
public final class FileUtils {
    /** Longest base name kept, as the app's other file helper does. */
    public static final int MAXIMUM_FILENAME_LENGTH = 160;

    private FileUtils() {
    }

    public static File createOutputFile(Context context, String name, String extension, AppDirs dir) {
        String tag = dir.tagRes != 0 ? context.getString(dir.tagRes) + "_" : "";
        String base = name.replace(tag, "");
        int dot = base.lastIndexOf('.');
        if (dot != -1) {
            base = base.substring(0, dot);
        }
        // Drops a trailing "(n)" counter and characters not allowed in file names.
        base = base.replaceAll("\\(\\d+\\)$|['~`|\\\\?*<\":>.]", "");
        if (base.length() > MAXIMUM_FILENAME_LENGTH) {
            base = base.substring(0, MAXIMUM_FILENAME_LENGTH);
        }
        File folder = dir == AppDirs.INTERNAL_FILE ? context.getFilesDir() : dir.getDir();
        File file = new File(folder, tag + base + extension);
        for (int pos = 1; file.exists(); pos++) {
            file = new File(folder, tag + base + "(" + pos + ")" + extension);
        }
        return file;
    }

    public static File createFile(Context context, String name, String extension, AppDirs dir) {
        return createOutputFile(context, name, extension, dir);
    }

    public static String getFileName(Context context, String name, String extension, AppDirs dir) {
        return createOutputFile(context, name, extension, dir).getName();
    }

    public static String createFileName(Context context, String name, String extension, AppDirs dir) {
        return getFileName(context, name, extension, dir);
    }

    /** A free date-stamped file in the app's files folder. */
    public static File createOutputFile(String extension) {
        String stamp = new SimpleDateFormat("MMM dd, hh.mm.ss a", Locale.US).format(new Date());
        File file = new File(FilesDirHolder.filesDir, stamp + extension);
        for (int pos = 1; file.exists(); pos++) {
            file = new File(FilesDirHolder.filesDir, stamp + "(" + pos + ")" + extension);
        }
        return file;
    }

    /** A date-stamped name (yyyyMMdd_HHmmss) with the extension. */
    public static String createFileName(MediaFileExtension extension) {
        return new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + extension.extension;
    }

    public static String generateFileName(MediaFileExtension extension) {
        return createFileName(extension);
    }

    /** The extension with its dot (".mp4"), "" without one. */
    public static String getFileExtension(String path) {
        return util.FileNames.getExtension(path);
    }

    /** The edit export's names: a date-stamped base name, and getFileExtension. */
    public static String generateFileName() {
        return new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
    }

    public static String getExtension(String path) {
        return getFileExtension(path);
    }

    /** The video track's frame rate, 0 when it can't be read. */
    public static int getFrameRate(String path) {
        android.media.MediaExtractor extractor = new android.media.MediaExtractor();
        try {
            extractor.setDataSource(path);
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                android.media.MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString("mime");
                if (mime != null && mime.startsWith("video/") && format.containsKey("frame-rate")) {
                    return format.getInteger("frame-rate");
                }
            }
        } catch (Exception e) {
            return 0;
        } finally {
            extractor.release();
        }
        return 0;
    }
}
