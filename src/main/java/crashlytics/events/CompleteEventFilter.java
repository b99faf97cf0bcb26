/*
 * Accepts only names that start with "event" and do not end with "_", which leaves out events
 * saved with the skip-trim marker.
 */
package crashlytics.events;

import java.io.File;
import java.io.FilenameFilter;

public final class CompleteEventFilter implements FilenameFilter {
    @Override
    public boolean accept(File file, String fileName) {
        String startsWith = "event";
        return fileName.startsWith(startsWith) != false && fileName.endsWith("_") == false;
    }
}
