package media;

import android.content.ContentResolver;
import android.net.Uri;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * What is left of the creations tabs' inlined delete-request helper: its argument checks, run
 * before the system delete request is built.
 */
public final class MediaStoreHelper {
    private MediaStoreHelper() {
    }

    public static void scanFileAsMusic(ContentResolver contentResolver, List<Uri> uris) {
        Intrinsics.checkNotNullParameter(contentResolver, "contentResolver");
        Intrinsics.checkNotNullParameter(uris, "uris");
    }

    public static void ensureUriAccess(ContentResolver contentResolver, List<Uri> uris) {
        scanFileAsMusic(contentResolver, uris);
    }
}
