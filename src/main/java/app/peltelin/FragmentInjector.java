package app.peltelin;

/**
 * HiltFragmentBase casts the result of generatedComponent() to this type and calls
 * injectQuaveRioEditFragment once.
 */
public interface FragmentInjector {
    void injectQuaveRioEditFragment();
}
