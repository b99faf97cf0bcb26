package app.player;

import a2.ViewBinding;

import ah.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;

public final class ViewBindingHolder<T, V extends ViewBinding> extends RecyclerView.b0_2 {

    public final V binding;

    public ViewBindingHolder(V binding) {
        // The row view handed to RecyclerView is the binding's root.
        super(binding.getRoot());
        this.binding = binding;

        Intrinsics.e(binding.getRoot().getContext(), "binding.root.context");
    }
}
