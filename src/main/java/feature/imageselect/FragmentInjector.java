package feature.imageselect;

/**
 * HiltFragment casts the result of generatedComponent() to this and calls it once per fragment
 * instance.
 */
public interface FragmentInjector {
    void injectFragment();
}
