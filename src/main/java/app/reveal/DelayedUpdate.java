/*
 * Runs one deferred preview update. It clears the pending state's scheduled flag, has the outer
 * builder update the stored view at the stored position, and then drops the task reference.
 */
package app.reveal;

import android.view.View;

public final class DelayedUpdate implements Runnable {
    public final PeekPreviewBuilder.PendingState state;
    public final View view;

    public DelayedUpdate(PeekPreviewBuilder.PendingState pendingState, View view) {
        this.state = pendingState;
        this.view = view;
    }

    @Override
    public final void run() {
        PeekPreviewBuilder.PendingState state = this.state;
        state.scheduled = false;
        state.outer.update(this.view, state.position);
        state.task = null;
    }
}
