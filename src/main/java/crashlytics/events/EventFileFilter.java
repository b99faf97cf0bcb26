/*
 * Accepts every name that starts with "event", whatever its ending, so events with the trailing
 * "_" marker are included too.
 */
package crashlytics.events;

import java.io.File;
import java.io.FilenameFilter;

public final class EventFileFilter implements FilenameFilter {
    @Override
    public boolean accept(File file, String fileName) {
        String startsWith = "event";
        return fileName.startsWith(startsWith);
    }
}
