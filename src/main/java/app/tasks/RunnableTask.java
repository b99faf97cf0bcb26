package app.tasks;

import app.player.BaseActivity;

/**
 * BaseActivity's step when the network comes back (id 5), run on the UI thread. BaseActivity
 * declares no reaction of its own; screens hear of the change through NetworkChangedEvent, which
 * App posts.
 */
public final class RunnableTask implements Runnable {
    public final int id;
    public final BaseActivity<?> activity;

    public RunnableTask(int id, BaseActivity<?> activity) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public final void run() {
    }
}
