package app.trim;

/**
 * HiltBaseFragment casts the object from generatedComponent() to this before injecting.
 */
public interface TrimFragmentInjector {
    void injectTrimFragment();
}
