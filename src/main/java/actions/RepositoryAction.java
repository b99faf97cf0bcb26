package actions;

import repository.ItemRepository;

/**
 * Offline-detail use case. Inserts the song-tag links (toDisplayModel) through the repository it holds.
 */
public final class RepositoryAction {
    public final ItemRepository repository;

    public RepositoryAction(ItemRepository repository) {
        this.repository = repository;
    }
}
