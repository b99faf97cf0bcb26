/*
 * Entry point that ComponentFragment casts its component to, so inject can fill a
 * SelectMusicFragment's fields.
 */
package app.solnelor;

public interface FragmentComponentInjector {
    void inject(SelectMusicFragment fragment);
}
