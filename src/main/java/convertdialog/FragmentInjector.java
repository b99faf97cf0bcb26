package convertdialog;

/**
 * BaseHiltFragment casts its component from generatedComponent() to this type and calls
 * injectConvertDialog once per instance.
 */
public interface FragmentInjector {

    void injectConvertDialog();
}
