/*
 * Click callback that onBindViewHolder builds for one row. On a click it reads the item at the
 * bind-time position from the adapter's current dataList. It then passes that item, the binding
 * and the position to bindAction, which it reads at click time.
 */
package app.player;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.view.View;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class ItemClickHandler extends Lambda implements Function1 {

    public final BaseBindingAdapter<Object, ViewBinding> adapter;
    public final int position;
    public final ViewBindingHolder<Object, ViewBinding> holder;

    public ItemClickHandler(BaseBindingAdapter<Object, ViewBinding> adapter, int position, ViewBindingHolder<Object, ViewBinding> holder) {
        super(1);
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object view) {
        // The clicked view must be non-null; nothing else uses it.
        Intrinsics.checkNotNullParameter((View) view, "it");
        // The index is the one captured at bind time, so the item passed is whatever now sits at
        // that index.
        this.adapter.bindAction.invoke(this.adapter.dataList.get(this.position), this.holder.binding, position);
        return Unit.INSTANCE;
    }
}
