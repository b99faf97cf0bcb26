package app.solnelor.groupeffect;

/**
 * The component from HiltFragmentCopy.r() is cast to this to inject GroupEffectFragment.
 */
public interface FragmentInjector {
    void injectGroupEffectFragment();
}
