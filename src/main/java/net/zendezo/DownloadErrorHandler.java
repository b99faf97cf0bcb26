/*
 * Result handler that treats statuses 3, 4 and 5 as finished: it passes the entry's id to
 * callback.c and returns true. Any other status, and any exception, returns false without calling
 * it.
 */
package net.zendezo;

import store.StoredEntry;

public final class DownloadErrorHandler implements DownloadResultHandler {
    public final f8.h_2<String> callback;

    public DownloadErrorHandler(f8.h_2<String> callback) {
        this.callback = callback;
    }

    @Override // net.zendezo.DownloadResultHandler
    public final boolean handleResult(StoredEntry result) {
        boolean finished = false;
        if (result.getStatus() == 3 || result.getStatus() == 4 || result.getStatus() == 5) {
            finished = true;
        }
        if (!finished) {
            return false;
        }
        this.callback.c(result.id);
        return true;
    }

    @Override // net.zendezo.DownloadResultHandler
    public final boolean handleException(Exception e) {
        return false;
    }
}
