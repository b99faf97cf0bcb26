/*
 * Abstract immutable set that the static q builds into a hash table using open addressing. p picks
 * a power-of-two size that is at most 70% full. q probes linearly, skips duplicates and compacts
 * the unique elements to the front of the given array. r reuses an instance of this type where
 * allowed, and the t view from s is cached in v.
 */
package o9;

import com.google.j2objc.annotations.RetainedWith;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;
import java.util.SortedSet;

public abstract class y_2<E> extends r<E> implements Set<E> {

    public static final int w;
    @RetainedWith
    public transient t<E> v;

    public static int p(int n) {
        // Sizes the table to a power of two that n fills to at most 0.7, e.g. n=5:
        // highestOneBit(4)<<1 = 8, and 5.6 ≥ 5 so 8; n=6 doubles to 16. Counts below 2 are raised
        // to 2, which gives 4.
        n = Math.max(n, 2);
        if (n < 751619276) {
            int tableSize = Integer.highestOneBit(n - 1) << 1;
            while (tableSize * .7 < n) {
                tableSize <<= 1;
            }
            return tableSize;
        } else {
            // From this bound upward the table is capped at 2^30 slots; 2^30 or more elements
            // throws.
            if ((n < 1073741824) == false) {
                throw new IllegalArgumentException("collection too large");
            }
            return 1073741824;
        }
    }

    public static <E> y_2<E> q(int n, Object... elements) {
        return switch (n) {
            // Zero elements give the shared q0_2.D and one gives a w0_2; only larger counts build
            // a table.
            case 0 -> (y_2<E>) q0_2.D;
            case 1 -> {
                E element = (E) elements[0];
                Objects.requireNonNull(element);
                yield new w0_2<>(element);
            }
            default -> {
                int tableSize = p(n);
                Object[] table = new Object[tableSize];
                int mask = tableSize - 1;
                int hashCode = 0;
                int uniques = 0;
                for (int i = 0; i < n; i++) {
                    Object element = elements[i];
                    if (element == null) {
                        throw new NullPointerException(new StringBuilder(20).append("at index ").append(i).toString());
                    }
                    int hash = element.hashCode();
                    int j = c8.y_2.z(hash);
                    for (; ; ) {
                        j &= mask;
                        Object value = table[j];
                        if (value == null) {
                            // A new element moves down to position uniques, overwriting the
                            // caller's array, and its raw hash is added to the set's hash code.
                            elements[uniques] = element;
                            table[j] = element;
                            hashCode += hash;
                            uniques++;
                            break;
                        }
                        if (value.equals(element)) {
                            break;
                        }
                        j++;
                    }
                }
                Arrays.fill(elements, uniques, n, null);
                // All copies of one value, e.g. {a, a, a}, collapse to a single-element set.
                if (uniques == 1) {
                    E element = (E) elements[0];
                    Objects.requireNonNull(element);
                    yield new w0_2<>(element);
                }
                // When duplicates leave the table over twice as large as needed it is rebuilt,
                // e.g. n=6 gives 16 slots but 2 uniques need p(2)=4 < 8.
                if (p(uniques) < (tableSize / 2)) {
                    yield q(uniques, elements);
                }
                int len = elements.length;
                // Keeps the array if uniques fill at least three quarters of it, else trims it to
                // exactly uniques entries.
                elements = (uniques >= ((len >> 1) + (len >> 2))) ? elements
                        : Arrays.copyOf(elements, uniques);
                yield new q0_2<>(hashCode, mask, uniques, elements, table);
            }
        };
    }

    public static y_2 r(Set collection) {
        if (
                (collection instanceof y_2) &&
                        (collection instanceof SortedSet == false) &&
                        ((y_2) collection).m() == false
        ) {
            return (y_2) collection;
        }
        Object[] elements = collection.toArray();
        return q(elements.length, elements);
    }

    public static y_2 t(String ts1, String ts2, String ts3) {
        return q(3, ts1, ts2, ts3);
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) return true;

        // Hash codes serve as a quick reject only when both sets are q0_2; otherwise v0_2.a
        // decides.
        if ((object instanceof y_2) && (this instanceof q0_2)) {
            y_2<?> that = (y_2<?>) object;
            if (that instanceof q0_2) {
                if (this.hashCode() != object.hashCode()) {
                    return false;
                }
            }
        }

        return v0_2.a(this, object);
    }

    @Override
    public t<E> f() {
        t<E> result = v;
        return (result == null) ? (v = s()) : result;
    }

    @Override
    public int hashCode() {
        return v0_2.c(this);
    }

    @Override
    public Iterator iterator() {
        return n_3();
    }

    public t<E> s() {
        Object[] elements = toArray();
        int length = elements.length;
        return t.p(length, elements);
    }

    static {
        int intValue = 0;
        w = intValue;
    }
}
