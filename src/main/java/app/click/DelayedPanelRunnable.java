/*
 * Runnable that moves one SlidingPanel to state 2 through updateState when it runs.
 */
package app.click;

public final class DelayedPanelRunnable implements Runnable {
    public final SlidingPanel panel;

    public DelayedPanelRunnable(SlidingPanel slidingPanel) {
        this.panel = slidingPanel;
    }

    @Override
    public final void run() {
        this.panel.updateState(2);
    }
}
