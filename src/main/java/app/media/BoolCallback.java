/*
 * Single-method callback that hands a yes-or-no outcome back to the caller.
 */
package app.media;

public interface BoolCallback {
    void onResult(boolean flag);
}
