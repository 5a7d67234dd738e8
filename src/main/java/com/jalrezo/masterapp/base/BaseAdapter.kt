/*
 * Base RecyclerView list adapter on top of ListAdapter: subclasses inflate holders through create
 * and fill them through bind. The base wires a click on the whole row that passes the row's item
 * to onViewHolderClick and, by default, on to the optional ClickListener.
 */
package com.jalrezo.masterapp.base

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

abstract class BaseAdapter<T, V : ViewDataBinding>(context: Context, diffCallback: DiffUtil.ItemCallback<T>, protected val clickListener: ClickListener<T>? = null) :
    ListAdapter<T, BaseViewHolder<V>>(diffCallback) {
    interface ClickListener<in T> {
        fun onItemClicked(item: T)
    }

    private val layoutInflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<V> {
        return create(layoutInflater, parent, viewType)
    }

    abstract fun create(layoutInflater: LayoutInflater, parent: ViewGroup, viewType: Int): BaseViewHolder<V>

    override fun onBindViewHolder(holder: BaseViewHolder<V>, position: Int) {
        val item = getItem(position)
        // The listener is set again on every bind so that it captures the item now at this
        // position, not one from an earlier use of the recycled holder.
        holder.binding.root.setOnClickListener { onViewHolderClick(item) }
        bind(item, holder)
    }

    protected open fun onViewHolderClick(item: T) {
        clickListener?.onItemClicked(item)
    }

    abstract fun bind(item: T, holder: BaseViewHolder<V>)
}
