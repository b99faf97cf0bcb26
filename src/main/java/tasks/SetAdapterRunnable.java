/*
 * A Runnable that, when index is 2, casts target to TransitionFragment and attaches adapter to the
 * rvTransition list of its binding; any other index does nothing.
 */
package tasks;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.FragmentTransitionBinding;
import app.feature.transition.TransitionFragment;

/** Work posted a moment after a tool opens; index 2 puts the transition list on screen. */
public final class SetAdapterRunnable implements Runnable {
    public final Object target;
    public final int index;
    public final RecyclerView.Adapter<?> adapter;

    public SetAdapterRunnable(Object target, int index, RecyclerView.Adapter<?> adapter) {
        this.target = target;
        this.index = index;
        this.adapter = adapter;
    }

    @Override
    public void run() {
        if (index == 2) {
            RecyclerView list = ((FragmentTransitionBinding) ((TransitionFragment) target).getBinding()).rvTransition;
            // Skipping an adapter the list already holds keeps RecyclerView from recycling and
            // rebinding every row.
            if (list.getAdapter() != adapter) {
                list.setAdapter(adapter);
            }
        }
    }
}
