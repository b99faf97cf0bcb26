package app.trim;

/**
 * HiltBaseFragment casts the object from r() to this before injecting.
 */
public interface TrimFragmentInjector {
    void injectTrimFragment();
}
