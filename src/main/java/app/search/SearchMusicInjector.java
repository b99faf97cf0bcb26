/*
 * Contract that the search activity's component is cast to when SearchMusicInjectListener triggers
 * injection.
 */
package app.search;

public interface SearchMusicInjector {
    void injectSearchMusicActivity();
}
