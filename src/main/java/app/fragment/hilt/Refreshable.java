/*
 * Contract with a single no-argument method, refresh, that implementers define.
 */
package app.fragment.hilt;

public interface Refreshable {
    void refresh();
}
