package app.solnelor.groupeffect;

/**
 * The component from HiltFragment.generatedComponent() is cast to this to inject EffectSelectFragment.
 */
public interface ViewInjector {
    void injectEffectSelectFragment();
}
