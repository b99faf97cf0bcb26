/*
 * Saves crash event reports as JSON text files, one file per event, and trims the oldest files of
 * a session to a limit read from settings. persistEvent encodes the report into a string and names
 * the file "event", then a zero-padded counter, then an optional "_". It writes the file through
 * storage's b method. It then lists the session folder under storage's c directory and deletes
 * sorted files until the limit is met. listAllFiles gathers files from three storage directories.
 * readFile and writeFile do their byte work in UTF-8.
 */
package crashlytics.events;


import android.util.Log;

import fa.k_2;

import g6.m_2;

import ka.f_2;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

public final class EventPersister {
    public static final Charset UTF8;
    public static final int MAX_EVENTS_KEPT;
    public static final ga.a_2 SERIALIZER = new ga.a_2();
    public static final m_2 NAME_COMPARATOR = new m_2(1);
    public static final EventFileFilter EVENT_FILTER = new EventFileFilter();

    public final d_2 storage;
    public final f_2 settings;
    /**
     * Starts at 0 for each instance, and getAndIncrement hands every persisted event its own
     * index, so names never repeat within one instance.
     */
    public final AtomicInteger eventCounter = new AtomicInteger(0);

    static {
        UTF8 = Charset.forName("UTF-8");
        MAX_EVENTS_KEPT = 15;
    }

    public EventPersister(d_2 storage, ka.d_2 settings) {
        this.storage = storage;
        this.settings = settings;
    }

    /**
     * The boolean returned by delete is ignored, so a file that cannot be removed stays without
     * notice.
     */
    public static void deleteAll(List<File> list) {
        Iterator<File> it = list.iterator();
        while (it.hasNext()) {
            it.next().delete();
        }
    }

    /**
     * Reads in 8 KB chunks and stops when read returns -1 at end of stream. The bytes are decoded
     * only once all have been read, so a multi-byte character split across chunks stays whole. The
     * stream is closed even on failure.
     */
    public static String readFile(File file) throws IOException {
        byte[] buffer = new byte[8192];
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try (FileInputStream fileInputStream = new FileInputStream(file)) {
            while (true) {
                int read = fileInputStream.read(buffer);
                if (read <= 0) {
                    break;
                }
                byteArrayOutputStream.write(buffer, 0, read);
            }
            return new String(byteArrayOutputStream.toByteArray(), UTF8);
        }
    }

    /**
     * Replaces any existing content of the file, and the writer is closed even when write throws.
     */
    public static void writeFile(File file, String str) throws IOException {
        try (OutputStreamWriter writer = new OutputStreamWriter(new FileOutputStream(file), UTF8)) {
            writer.write(str);
        }
    }

    /**
     * Files from e and f are merged and sorted together, while files from d are sorted on their
     * own and appended. So d's files always come last, whatever their names.
     */
    public final ArrayList listAllFiles() {
        ArrayList arrayList = new ArrayList();
        d_2 eventStorage = this.storage;
        arrayList.addAll(d_2.e(eventStorage.e.listFiles()));
        arrayList.addAll(d_2.e(eventStorage.f.listFiles()));
        m_2 fileNameComparator = NAME_COMPARATOR;
        Collections.sort(arrayList, fileNameComparator);
        List<File> filesOf = d_2.e(eventStorage.d.listFiles());
        Collections.sort(filesOf, fileNameComparator);
        arrayList.addAll(filesOf);
        return arrayList;
    }

    public final void persistEvent(k_2 report, String str, boolean excludeFromTrim) {
        d_2 eventStorage = this.storage;
        // The event limit comes from the current settings on every call, so a settings change
        // applies to the next trim.
        int maxEvents = ((ka.d_2) this.settings).h.get().a.a;
        SERIALIZER.getClass();
        pa.d_2 encoder = ga.a_2.a;
        encoder.getClass();
        StringWriter stringWriter = new StringWriter();
        // An encoding failure is swallowed, and whatever text was written so far is still saved
        // below.
        try {
            encoder.a(report, stringWriter);
        } catch (IOException unused) {
        }
        String json = stringWriter.toString();
        int eventIndex = this.eventCounter.getAndIncrement();
        // Pads to ten digits, so index 7 becomes "0000000007" and the name is "event0000000007",
        // or "event0000000007_" when excludeFromTrim is set.
        String format = String.format(Locale.US, "%010d", Integer.valueOf(eventIndex));
        String startsWith = "event";
        String fileName = "" + startsWith + format + (excludeFromTrim ? "_" : "");
        try {
            // A write failure is only logged, and the trimming below still runs.
            writeFile(eventStorage.b(str, fileName), json);
        } catch (IOException e) {
            Log.w("FirebaseCrashlytics", "Could not persist event for session " + str, e);
        }
        // Files marked with "_" are left out here, so they neither count toward the limit nor get
        // deleted.
        FilenameFilter filenameFilter = new CompleteEventFilter();
        eventStorage.getClass();
        File file = new File(eventStorage.c, str);
        // Creates the session folder if needed before it is listed.
        file.mkdirs();
        List<File> filesOf = d_2.e(file.listFiles(filenameFilter));
        Collections.sort(filesOf, new q5.a_2(2));
        // Delete event files beyond the configured limit
        int size = filesOf.size();
        Iterator<File> it = filesOf.iterator();
        while (it.hasNext()) {
            File eventFile = it.next();
            // With 10 files and maxEvents 8, the first two in comparator order are deleted, and
            // the loop stops once size reaches 8. A limit of 0 or less deletes every listed file.
            if (size <= maxEvents) {
                break;
            }
            d_2.d(eventFile);
            size--;
        }
    }
}
