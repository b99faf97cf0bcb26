/*
 * Lets the generated component inject dependencies into a MyMusicFragment.
 */
package audio.select.ui;

public interface FragmentInjector {

    void injectMyMusicFragment(MyMusicFragment myMusicFragment);
}
