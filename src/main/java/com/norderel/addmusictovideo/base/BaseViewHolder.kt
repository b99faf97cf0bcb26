/*
 * Holds an item's ViewBinding for RecyclerView, caching the root view's context; bindData is an
 * empty hook that subclasses may override.
 */
package com.norderel.addmusictovideo.base

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

open class BaseViewHolder<T, V: ViewBinding>(val binding : V): RecyclerView.ViewHolder(binding.root) {

    val context: Context

    init {
        context = binding.root.context
    }

    @Throws(Exception::class)
    open fun bindData(data: T) {}
}
