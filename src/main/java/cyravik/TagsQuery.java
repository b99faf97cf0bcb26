package cyravik;

import repository.ItemRepository;

/**
 * Offline-detail use case. Reads every cached tag (getTags) through the repository it holds.
 */
public final class TagsQuery {
    public final ItemRepository repository;

    public TagsQuery(ItemRepository repository) {
        this.repository = repository;
    }
}
