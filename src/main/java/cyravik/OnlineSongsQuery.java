package cyravik;

import repository.ItemRepository;

/**
 * Offline-detail use case. Reads every cached online song (getOnlineSongs) through the repository it holds.
 */
public final class OnlineSongsQuery {
    public final ItemRepository repository;

    public OnlineSongsQuery(ItemRepository repository) {
        this.repository = repository;
    }
}
