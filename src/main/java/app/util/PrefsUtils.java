/*
 * Each helper opens an editor, writes one key and calls apply, which updates the in-memory
 * preferences at once and writes to disk in the background.
 */
package app.util;

import android.content.SharedPreferences;

/**
 * One-value preference writes (core-ktx's SharedPreferences.edit { put… }).
 */
public final class PrefsUtils {
    private PrefsUtils() {
    }

    public static void putBoolean(SharedPreferences preferences, String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public static void putLong(SharedPreferences preferences, String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }
}
