/*
 * Turns ListAdapter into a template where subclasses supply only the item binding and how to fill
 * it: onCreateViewHolder wraps providesItemViewBinding in a BaseViewHolder, and onBindViewHolder
 * casts back and calls bindData with the item and the view's context. add appends to the current
 * list, while submitList replaces it and sends null for an empty or null list.
 */
package com.norderel.addmusictovideo.base

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import java.util.concurrent.Executors

/**
 * Adapters compute their diffs on one shared single background thread, so diffs are worked out off
 * the main thread in submission order.
 */
abstract class BaseListAdapter<T, V : ViewBinding>(
    diffCallback: DiffUtil.ItemCallback<T>
) : ListAdapter<T, RecyclerView.ViewHolder>(
    AsyncDifferConfig.Builder(diffCallback).setBackgroundThreadExecutor(diffExecutor).build()
) {

    private companion object {
        private val diffExecutor = Executors.newSingleThreadExecutor()
    }

    abstract fun bindData(binding: V, data: T, position: Int, context: Context)

    abstract fun providesItemViewBinding(parent: ViewGroup, viewType: Int): V

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<T, V> {
        return BaseViewHolder(providesItemViewBinding(parent, viewType))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates BaseViewHolder instances.
        onBindViewHolder(holder as BaseViewHolder<T, V>, position)
    }

    open fun onBindViewHolder(holder: BaseViewHolder<T, V>, position: Int) {
        val data = getItem(position)
        bindData(holder.binding, data, position, holder.binding.root.context)
    }

    fun add(itemList: List<T>) {
        val curSize: Int = currentList.size
        // currentList is read-only, so the appended list is submitted as a new list
        val newList = currentList.toMutableList()
        newList.addAll(itemList)
        super.submitList(newList) {
            // Runs once the diff is committed; for example with 3 items and 2 appended it
            // refreshes positions 3 and 4.
            notifyItemRangeChanged(curSize, itemList.size)
        }
    }

    override fun submitList(list: MutableList<T>?) {
        // An empty list is submitted as null, which clears the adapter the same way.
        if (list.isNullOrEmpty())
            super.submitList(null)
        else
            super.submitList(list)
        notifyDataSetChanged()
    }

}
