package app.solnelor.groupeffect;

/**
 * The component from Hilt_EffectSelectFragment.generatedComponent() is cast to this to inject
 * EffectSelectFragment.
 */
public interface ViewInjector {
    void injectEffectSelectFragment();
}
