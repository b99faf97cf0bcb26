package app.solnelor.groupeffect;

/**
 * The component from Hilt_GroupEffectFragment.generatedComponent() is cast to this to inject
 * GroupEffectFragment.
 */
public interface FragmentInjector {
    void injectGroupEffectFragment();
}
