package convertdialog;

/**
 * BaseHiltFragment casts its component from generatedComponent() to this type and calls inject12
 * once per instance.
 */
public interface FragmentInjector {

    void inject12();
}
