package app.peltelin;

/**
 * HiltFragmentBase casts the result of generatedComponent() to this type and calls inject8 once.
 */
public interface FragmentInjector {
    void inject8();
}
