/*
 * Contract for consuming either a StoredEntry result or an exception, each returning a boolean.
 */
package net.zendezo;

import store.StoredEntry;

public interface DownloadResultHandler {
    boolean handleException(Exception e);

    boolean handleResult(StoredEntry result);
}
