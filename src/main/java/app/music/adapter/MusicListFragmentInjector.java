package app.music.adapter;

/**
 * The fragment component's entry for the group-songs page, which has nothing injected.
 */
public interface MusicListFragmentInjector {
}
