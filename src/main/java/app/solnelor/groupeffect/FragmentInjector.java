package app.solnelor.groupeffect;

/**
 * The component from HiltFragmentCopy.generatedComponent() is cast to this to inject GroupEffectFragment.
 */
public interface FragmentInjector {
    void injectGroupEffectFragment();
}
