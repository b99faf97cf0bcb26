package app.fragment;

/**
 * The object returned by generatedComponent() is cast to this type during onAttach.
 */
public interface FragmentInjector {
    /**
     * Injects the dependencies of the fragment.
     */
    void injectFragment();
}
