/*
 * Injection entry point that BaseHiltFragment casts its Hilt component to in order to inject a
 * HomeFragment.
 */
package app.feature;

public interface FragmentInjector {
    void inject(HomeFragment fragment);
}
