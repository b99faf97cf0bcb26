/*
 * Callback interface with a single onRefresh method that takes no arguments.
 */
package app.audiotag;

public interface ActionCallback {

    void onRefresh();

}
