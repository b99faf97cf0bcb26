package com.norderel.addmusictovideo.base

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Adapter over mDataList whose rows hold view bindings. With isSelectable, tapping a row calls
 * onItemSelectListener with the row's item, binding and position.
 */
abstract class SimpleRecyclerViewAdapter<T, V : ViewBinding>(
    val mDataList: MutableList<T> = ArrayList(),
    private val isSelectable: Boolean = false
) : RecyclerView.Adapter<BaseViewHolder<T, V>>() {

    var onItemSelectListener: (T, V, Int) -> Unit = { _, _, _ -> }

    abstract fun bindData(binding: V, data: T, position: Int, context: Context)

    abstract fun providesItemViewBinding(parent: ViewGroup, viewType: Int): V

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<T, V> {
        return BaseViewHolder(providesItemViewBinding(parent, viewType))
    }

    override fun onBindViewHolder(holder: BaseViewHolder<T, V>, position: Int) {
        val data = mDataList[position]
        bindData(holder.binding, data, position, holder.binding.root.context)
        if (isSelectable) {
            holder.binding.root.setOnClickListener {
                val currentPosition = holder.adapterPosition
                if (currentPosition != RecyclerView.NO_POSITION) onItemSelectListener(data, holder.binding, currentPosition)
            }
        }
    }

    override fun getItemCount(): Int = mDataList.size

    /**
     * Replaces the items. The list is copied first, so passing mDataList itself keeps its items.
     */
    fun set(list: List<T>) {
        val newList = ArrayList(list)
        mDataList.clear()
        mDataList.addAll(newList)
        notifyDataSetChanged()
    }

    fun removeAt(position: Int) {
        mDataList.removeAt(position)
        notifyItemRemoved(position)
    }
}
