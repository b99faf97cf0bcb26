package app.localaudio;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;

import app.media.model.OptionItem;

import app.media.MediaStoreUtils;

/**
 * The directory path is fixed per instance and is carried into every new continuation.
 */
@ug.e_2(c = "com.norderel.addmusictovideo.provider.LocalAudioProvider$scanFileDir$2", f = "LocalAudioProvider.kt", l = {}, m = "invokeSuspend")
public final class LocalAudioScanTask extends ug.h_2 implements zg.p_2 {
    public final String directoryPath;

    public LocalAudioScanTask(String path, sg.d_2<? super LocalAudioScanTask> continuation) {
        super(continuation);
        this.directoryPath = path;
    }

    @Override
    public final sg.d_2<pg.h_2> a(Object obj, sg.d_2<?> continuation) {
        return (sg.d_2<pg.h_2>) (sg.d_2) new LocalAudioScanTask(this.directoryPath, (sg.d_2) continuation);
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        return ((LocalAudioScanTask) (Object) a((ih.x_2) obj, (sg.d_2) obj2)).k(pg.h_2.a);
    }

    // Lists the folders and supported audio files of the given directory, or of external storage when none is given
    @Override
    public final Object k(Object obj) {
        boolean hasPath;
        File[] files;
        c8.z_2.k(obj);
        ArrayList arrayList = new ArrayList();
        // Used only when the given path is empty.
        File rootDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath());
        String path = this.directoryPath;
        // An empty path means the external storage root is listed instead.
        if (path.length() > 0) {
            hasPath = true;
        } else {
            hasPath = false;
        }
        if (hasPath) {
            files = new File(path).listFiles();
        } else {
            files = rootDir.listFiles();
        }
        // listFiles returns null for an unreadable path or one that is not a directory; the result
        // is then null.
        if (files != null) {
            int length = files.length;
            int index = 0;
            while (index < length) {
                File entry = files[index];
                if (entry.isDirectory()) {
                    // Folders are always listed, whatever they contain, so they can be browsed
                    // further.
                    arrayList.add(new OptionItem(true, entry.getName(), entry.getAbsolutePath(), null, null, 24));
                } else {
                    String titleColumn = MediaStoreUtils.titleColumn;
                    String name = entry.getName();
                    ah.i_2.e(name, "file.name");
                    // Other files are kept only if their name passes the supported-audio check;
                    // the rest are dropped.
                    if (MediaStoreUtils.isSupportedAudioFile(name)) {
                        arrayList.add(new OptionItem(false, null, null, entry.getName(), entry.getAbsolutePath(), 7));
                    }
                }
                index++;
            }
        }
        // Returns null, never an empty list, when nothing was found, so callers must handle null.
        if (arrayList.size() <= 0) {
            return null;
        }
        // A single item needs no sorting.
        if (arrayList.size() > 1) {
            qg.g.A(arrayList, new FileNameComparator());
        }
        return arrayList;
    }
}
