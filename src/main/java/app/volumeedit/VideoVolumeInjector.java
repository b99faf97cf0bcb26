/*
 * Component type that InjectableDialogFragment casts to and calls inject() on once.
 */
package app.volumeedit;

public interface VideoVolumeInjector {
    void inject();
}
