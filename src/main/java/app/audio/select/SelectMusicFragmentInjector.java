package app.audio.select;

/**
 * InjectableFragment casts the generated component to this type to inject the picker's
 * multi-select panel (SelectMusicFragment), which has nothing injected.
 */
public interface SelectMusicFragmentInjector {
    void injectSelectMusicFragment();
}
