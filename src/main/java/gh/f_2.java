/*
 * Adapts the given source to Iterable, delegating iterator() to it on each call.
 */
package gh;

import java.util.Iterator;

public final class f_2 implements Iterable<Object>, bh.a_2 {
    public f_2(hh.b_2 source) {
        this.u = source;
    }

    @Override
    public final Iterator<Object> iterator() {
        return u.iterator();
    }

    public final b_2 u;
}
