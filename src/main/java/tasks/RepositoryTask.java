package tasks;

import repository.ItemRepository;

/**
 * Offline-detail use case. Inserts the tags (insertTags) through the repository it holds.
 */
public final class RepositoryTask {
    public final ItemRepository repository;

    public RepositoryTask(ItemRepository repository) {
        this.repository = repository;
    }
}
