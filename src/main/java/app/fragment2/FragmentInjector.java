package app.fragment2;

/**
 * BaseHiltFragment casts the object from generatedComponent() to this before injecting.
 */
public interface FragmentInjector {
    void injectFragment();
}
