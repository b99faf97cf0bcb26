/*
 * Wraps one ItemRepository in an immutable field so it can be passed around as a single typed
 * value.
 */
package cyravik;

import repository.ItemRepository;

public final class SourceHolder {
    public final ItemRepository source;

    public SourceHolder(ItemRepository source) {
        this.source = source;
    }
}
