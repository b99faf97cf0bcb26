/*
 * Hilt entry point that injects a RateDialog's dependencies.
 */
package app.confirmdialog;

public interface FragmentInjector {

    void inject(RateDialog fragment);
}
