package app.music.adapter;

/**
 * The fragment component's injector for the featured-music page.
 */
public interface MusicSelectFragmentInjector {
    void injectMusicSelectFragment(MusicSelectFragment musicSelectFragment);
}
