/*
 * Filtering source: a returns the next element of w that x accepts; once w is exhausted it sets u
 * to 3 and returns null.
 */
package o9;

import java.util.Iterator;

import n9.Predicate;

public final class z_2 extends b_2<Object> {
    public final Iterator w;
    public final Predicate x;

    public z_2(Iterator source, Predicate predicate) {
        super();
        this.w = source;
        this.x = predicate;
    }

    @Override
    public final Object a() {
        while (this.w.hasNext()) {
            Object next = this.w.next();
            if (x.apply(next)) {
                return next;
            }
        }
        u = 3;
        return null;
    }
}
