/*
 * An immutable pair of two values with value-based equality, hashing and "(first, second)" text.
 * Either element may be null.
 */
package core;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class Pair<A, B> implements Serializable {
    public final A first;
    public final B second;

    public Pair(A a, B b) {
        this.first = a;
        this.second = b;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Pair)) {
            return false;
        }
        Pair pair = (Pair) obj;
        // areEqual handles null on either side, so two pairs of nulls are equal.
        return Intrinsics.areEqual(this.first, pair.first) && Intrinsics.areEqual(this.second, pair.second);
    }

    public final int hashCode() {
        A a = this.first;
        int i = 0;
        // For element hashes 1 and 2 the result is 1 * 31 + 2 = 33; a null element counts as 0, so
        // (null, null) hashes to 0.
        int hashCode = (a == null ? 0 : a.hashCode()) * 31;
        B b = this.second;
        if (b != null) {
            i = b.hashCode();
        }
        return hashCode + i;
    }

    public final String toString() {
        return "(" + this.first + ", " + this.second + ')';
    }
}
