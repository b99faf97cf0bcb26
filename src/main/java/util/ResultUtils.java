package util;

import kotlin.ResultKt;

/**
 * Helpers the decompiled coroutine code reaches through this class: Kotlin's Result check, and the
 * smeared hash that Guava's compact hash tables use.
 */
public final class ResultUtils {
    private ResultUtils() {
    }

    /** Rethrows when obj is a failed Result value. */
    public static void throwOnFailure(Object obj) {
        ResultKt.throwOnFailure(obj);
    }

    public static void k(Object obj) {
        ResultKt.throwOnFailure(obj);
    }

    /** hashCode (0 for null) spread by the Murmur3 mix step. */
    public static int hash(Object key) {
        int h = key == null ? 0 : key.hashCode();
        return 0x1b873593 * Integer.rotateLeft(h * 0xcc9e2d51, 15);
    }
}
