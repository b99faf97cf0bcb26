/*
 * RecyclerView adapter base that keeps its items in one mutable list and gives each row a
 * ViewBinding made by the subclass. onCreateViewHolder wraps the result of createBinding in a
 * ViewBindingHolder. onBindViewHolder passes that binding, the item and the root's Context to
 * bindItem. When stableIds is set, it also attaches an ItemClickHandler that forwards clicks to
 * bindAction. Every list update goes through replaceData, which saves the old contents and then
 * redraws all rows.
 */
package app.player;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.util.ClickUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

public abstract class BaseBindingAdapter<T, V extends ViewBinding> extends RecyclerView.Adapter {

    /**
     * The same list instance lasts for the adapter's whole life; replaceData refills it in place.
     */
    public final List<T> dataList;
    public final boolean stableIds;
    public ArrayList<T> oldDataList;
    /**
     * ItemClickHandler calls this with the item, the binding and the position; it starts as
     * NoOpItemAction.
     */
    public Function3<? super T, ? super V, ? super Integer, Unit> bindAction;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewBindingHolder viewHolder = (ViewBindingHolder) holder;
        T item = this.dataList.get(position);

        ViewBinding binding = viewHolder.binding;

        {
            Context context = binding.getRoot().getContext();
            Intrinsics.checkNotNullExpressionValue(context, "holder.binding.root.context");

            // The binding is cast to V without a check, so createBinding must return the type the
            // subclass's bindItem expects.
            bindItem((V) binding, item, position, context);
        }

        // Clicks are wired only when stableIds is true; otherwise nothing in this adapter ever
        // reaches bindAction.
        if (this.stableIds) {
            View root = viewHolder.binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "holder.binding.root");
            ClickUtils.setClickListener(root, new ItemClickHandler((BaseBindingAdapter<Object, ViewBinding>) (BaseBindingAdapter) this, position, viewHolder));
        }
    }

    public abstract ViewBinding createBinding(RecyclerView parent);

    public abstract void bindItem(V binding, T item, int position, Context context);

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int distance) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // parent is cast to RecyclerView, so any other ViewGroup throws ClassCastException here.
        ViewBinding childViewHolder = createBinding((RecyclerView) parent);
        return new ViewBindingHolder(childViewHolder);
    }

    public final void replaceData(List<? extends T> dataList) {
        Intrinsics.checkNotNullParameter(dataList, "dataList");
        // Copying first matters when the argument is this.dataList itself, as getDataList returns
        // it: with 3 items, the copy keeps 3, clear empties the field, and addAll puts the 3 back.
        ArrayList<T> newDataList = new ArrayList<>(dataList);

        this.oldDataList = new ArrayList<>(this.dataList);
        this.dataList.clear();
        this.dataList.addAll(newDataList);
        // Every row is rebound, because no per-item change is reported.
        notifyDataSetChanged();
    }

    public final void submitList(List<? extends T> dataList) {
        replaceData(dataList);
    }

    public final void setItems(List<? extends T> dataList) {
        replaceData(dataList);
    }

    public BaseBindingAdapter(boolean stableIds, int defaults) {
        // The list starts empty whatever bit 1 of defaults says.
        ArrayList<T> mDataList = new ArrayList<>();

        Intrinsics.checkNotNullParameter(mDataList, "mDataList");

        // Bit 2 overrides the argument: defaults of 2 or 3 give stableIds false even when true was
        // passed.
        if ((defaults & 2) != 0) {
            stableIds = false;
        }

        this.dataList = mDataList;
        this.stableIds = stableIds;
        this.oldDataList = new ArrayList<>();
        this.bindAction = NoOpItemAction.INSTANCE;
    }

    @Override
    public final int getItemCount() {
        return this.dataList.size();
    }

    /** Replaces the list; another name for replaceData. */
    public final void setData(List<? extends T> dataList) {
        replaceData(dataList);
    }

    /**
     * This is the live list, not a copy, so changing it directly skips notifyDataSetChanged.
     */
    public final List<T> getDataList() {
        return dataList;
    }
}
