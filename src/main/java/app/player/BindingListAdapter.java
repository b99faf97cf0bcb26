/*
 * ListAdapter base that pairs each row with a ViewBinding. onCreateViewHolder gets a binding
 * through inflateBinding, which calls the subclass's createBinding, and wraps it in a
 * ViewBindingHolder. onBindViewHolder takes the row's item and the binding's context and passes
 * them, with the position, to bindItem. List diffs run through an AsyncDifferConfig whose
 * background work uses one executor shared by every adapter of this type.
 */
package app.player;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBinding;

public abstract class BindingListAdapter<T, V extends ViewBinding> extends ListAdapter {
    public abstract void bindItem(V binding, T item, int position, Context context);

    public abstract ViewBinding createBinding(RecyclerView parent);

    /** The name onCreateViewHolder uses; subclasses implement createBinding. */
    public ViewBinding inflateBinding(RecyclerView parent) {
        return createBinding(parent);
    }

    public BindingListAdapter(DiffUtil.ItemCallback<T> diffCallback) {
        super(createAsyncConfig(diffCallback));
    }

    /**
     * Static, so one thread serves all instances in the process; a slow diff in one adapter delays
     * diffs in the others.
     */
    private static final Executor DIFF_EXECUTOR = Executors.newSingleThreadExecutor();

    // Builds the differ config with a shared single-thread background executor
    private static <T> AsyncDifferConfig<T> createAsyncConfig(DiffUtil.ItemCallback<T> diffCallback) {
        AsyncDifferConfig.Builder builder = new AsyncDifferConfig.Builder<>(diffCallback);
        // All adapter instances share one single-thread executor, so diffs run one at a time
        // off the main thread.
        return builder.setBackgroundThreadExecutor(DIFF_EXECUTOR).build();
    }

    @Override
    public final void submitList(List list) {
        // A null or empty list is submitted as null, which clears the rows; either way
        // notifyDataSetChanged then rebinds every visible row at once instead of waiting for the
        // diff.
        if (list == null || list.isEmpty()) {
            super.submitList(null);
        } else {
            super.submitList(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The parent is cast to RecyclerView before it reaches createBinding.
        return new ViewBindingHolder<>(inflateBinding((RecyclerView) parent));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewBindingHolder viewBindingHolder = (ViewBindingHolder) holder;
        T item = (T) getItem(position);
        ViewBinding binding = viewBindingHolder.binding;
        Context context = binding.getRoot().getContext();
        Intrinsics.checkNotNullExpressionValue(context, "holder.binding.root.context");
        bindItem((V) binding, item, position, context);
    }
}
