/*
 * Component type that InjectableFragment casts to and calls inject() on once.
 */
package app.volumeedit;

public interface FragmentInjector {
    public abstract void inject();
}
