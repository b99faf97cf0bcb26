/*
 * Component interface that HiltBaseFragment uses to inject TransitionFragment's members.
 */
package app.feature.transition;

public interface TransitionFragmentInjector {
    void inject(TransitionFragment transitionFragment);
}
