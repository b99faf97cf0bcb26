/*
 * Builds the app's folders on external storage. From API 30 (R), the music root sits under Music/
 * and the video root under Movies/. Below that, both roots are the same folder directly under
 * external storage. The subfolder getters create their folder when it is missing and return it
 * whether or not creation succeeded.
 */
package app.media;

import android.os.Build;
import android.os.Environment;


import java.io.File;

public final class StoragePaths {

    public static File getAddAudioToVideoDir() {
        File file = new File(getRootMusicDir(), "/Add audio to video");
        if (!file.mkdirs()) {
            file.mkdirs();
        }
        return file;
    }

    public static File getRootMusicDir() {
        // The root is not created here; only the subfolder getters call mkdirs.
        return isScopedStorageAvailable() ? new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_MUSIC + "/AddMusicToVideo") : new File(Environment.getExternalStorageDirectory(), "/AddMusicToVideo");
    }

    public static File getRootVideoDir() {
        return isScopedStorageAvailable() ? new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_MOVIES + "/AddMusicToVideo") : new File(Environment.getExternalStorageDirectory(), "/AddMusicToVideo");
    }

    // The names the creations view models use for the two roots above.
    public static File getAudioBaseDir() {
        return getRootMusicDir();
    }

    public static File getVideoBaseDir() {
        return getRootVideoDir();
    }

    public static File getDownloadedEffectDir() {
        File file = new File(getRootMusicDir(), "/Downloaded Effect");
        if (!file.mkdirs()) {
            file.mkdirs();
        }
        return file;
    }

    public static File getDownloadedMusicDir() {
        File file = new File(getRootMusicDir(), "/Downloaded Music");
        if (!file.mkdirs()) {
            file.mkdirs();
        }
        return file;
    }

    public static File getPelroLinDir() {
        File file = new File(getRootMusicDir(), "/Video to audio");
        if (!file.mkdirs()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * These are paths relative to the storage root, without the external storage prefix that the
     * File getters above include.
     */
    public static final String downloadedMusicDir = Environment.DIRECTORY_MUSIC + "/AddMusicToVideo/Downloaded Music";

    public static final String downloadedEffectDir = Environment.DIRECTORY_MUSIC + "/AddMusicToVideo/Downloaded Effect";

    public static final String albeTiaDir = Environment.DIRECTORY_MUSIC + "/AddMusicToVideo/Audio cut";

    public static final String videoCutDir = Environment.DIRECTORY_MOVIES + "/AddMusicToVideo/Video cut";

    public static final String quaveRioDir = Environment.DIRECTORY_MOVIES + "/AddMusicToVideo/Add audio to image";

    public static boolean isScopedStorageAvailable() {
        // True on API 30 and above.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }
}
