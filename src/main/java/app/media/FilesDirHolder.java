/*
 * Caches the app's files directory, resolved once when this class first loads.
 */
package app.media;

import com.norderel.addmusictovideo.App;

import java.io.File;

public final class FilesDirHolder {

    public static final File filesDir = new File(App.Companion.instance().getFilesDir().getAbsolutePath());
}
