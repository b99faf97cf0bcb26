package net.zendezo;

import android.text.TextUtils;

import com.google.android.gms.internal.ads.rp;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import store.StoredEntry;

public final class CacheFreshnessChecker {
    public static final long ONE_HOUR_SECONDS = TimeUnit.HOURS.toSeconds(1L);
    /**
     * The whole input must be "A" plus exactly 38 word characters or hyphens, 39 characters in
     * all.
     */
    public static final Pattern FILE_ID_PATTERN = Pattern.compile("\\AA[\\w-]{38}\\z");
    public static CacheFreshnessChecker instance;
    public final rp cacheStore;

    public CacheFreshnessChecker(rp cacheStore) {
        this.cacheStore = cacheStore;
    }

    /** True when the entry has no token or its token runs out within the next hour. */
    public final boolean isFresh(StoredEntry asset) {
        if (TextUtils.isEmpty(asset.token)) {
            return true;
        }
        // Issue time and lifetime are compared in seconds against clockNow. Example: issued 1000
        // with lifetime 3600 gives 4600, which is true once now passes 1000.
        long assetExpiry = asset.tokenIssuedAt + asset.tokenLifetime;
        // null check on the store
        this.cacheStore.getClass();
        long clockNow = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
        return assetExpiry < clockNow + ONE_HOUR_SECONDS;
    }
}
