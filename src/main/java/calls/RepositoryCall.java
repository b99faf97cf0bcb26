package calls;

import repository.ItemRepository;

/**
 * Offline-detail use case. Inserts the online songs (insertOnlineSongs) through the repository it holds.
 */
public final class RepositoryCall {
    public final ItemRepository repository;

    public RepositoryCall(ItemRepository repository) {
        this.repository = repository;
    }
}
