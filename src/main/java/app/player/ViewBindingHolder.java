/*
 * ViewHolder whose item view is the binding's root; it keeps the binding so adapters reach its
 * views directly.
 */
package app.player;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;

public final class ViewBindingHolder<T, V extends ViewBinding> extends RecyclerView.ViewHolder {

    public final V binding;

    public ViewBindingHolder(V binding) {
        super(binding.getRoot());
        this.binding = binding;

        // Fails at construction when the root's context is null.
        Intrinsics.checkNotNullExpressionValue(binding.getRoot().getContext(), "binding.root.context");
    }
}
