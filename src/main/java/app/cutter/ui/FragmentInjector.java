/*
 * Injection entry point that the dialog's generated component is cast to when the dialog first
 * attaches.
 */
package app.cutter.ui;

public interface FragmentInjector {
    void injectExportOptionsDialog();
}
