/*
 * Wraps an existing iterator as a b_2. Every iterator() call hands back that same iterator, so the
 * elements can be walked only once.
 */
package gh;

import java.util.Iterator;

public final class d_2 implements b_2<Object> {
    public d_2(Iterator iterator) {
        this.a = iterator;
    }

    @Override
    public final Iterator<Object> iterator() {
        return (Iterator<Object>) a;
    }

    public final Iterator a;
}
