package app.player;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.c_2;
import androidx.recyclerview.widget.q_2;
import androidx.recyclerview.widget.x_2;

import java.util.List;
import java.util.concurrent.Executors;

/**
 * List adapter whose rows hold view bindings; subclasses inflate and fill them.
 */
public abstract class BindingListAdapter<T, V extends a2.a_2> extends x_2 {
    public abstract void bindItem(V binding, T item, int position, Context context);

    public abstract a2.a_2 inflateBinding(RecyclerView parent);

    public BindingListAdapter(q_2.e_2<T> diffCallback) {
        super(createAsyncConfig(diffCallback));
    }

    // Builds the differ config with a dedicated single-thread background executor
    private static <T> c_2<T> createAsyncConfig(q_2.e_2<T> diffCallback) {
        c_2.a_2 builder = new c_2.a_2<>(diffCallback);
        // Every adapter instance gets its own single-thread executor, so diffs run one at a time
        // off the main thread.
        if ((builder.a = Executors.newSingleThreadExecutor()) == null) {
            synchronized (c_2.a_2.b) {
                if (c_2.a_2.c == null) {
                    c_2.a_2.c = Executors.newFixedThreadPool(2);
                }
            }
            builder.a = c_2.a_2.c;
        }
        return new c_2<>(builder.a, diffCallback);
    }

    @Override
    public final void P(List list) {
        // Null and empty lists are both submitted as null.
        if (list == null || list.isEmpty()) {
            super.P(null);
        } else {
            super.P(list);
        }
        z();
    }

    @Override
    public final RecyclerView.b0_2 H(RecyclerView parent, int viewType) {
        ah.i_2.f(parent, "parent");
        return new ViewBindingHolder<>(inflateBinding(parent));
    }

    @Override
    public final void F(RecyclerView.b0_2 holder, int position) {
        ViewBindingHolder viewBindingHolder = (ViewBindingHolder) holder;
        T item = d.f.get(position);
        a2.a_2 binding = viewBindingHolder.binding;
        Context context = binding.getRoot().getContext();
        ah.i_2.e(context, "holder.binding.root.context");
        // The holder's binding is cast to V, so inflateBinding must return the type bindItem
        // expects.
        bindItem((V) binding, item, position, context);
    }
}
