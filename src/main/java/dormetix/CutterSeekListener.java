/*
 * Callbacks for progress changes and for the start and end of touches.
 */
package dormetix;

public interface CutterSeekListener {
    void onProgressChanged(int progress, boolean userInteraction);

    void onStartTouch(int touchedOn, boolean cutter);

    void onStopTouch(int touchedOn, boolean cutter);
}
