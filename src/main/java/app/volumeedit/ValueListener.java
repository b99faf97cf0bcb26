/*
 * Callback that receives a float value whenever it changes.
 */
package app.volumeedit;

public interface ValueListener {
    void onValueChanged(float value);
}
