package app.adapter

import com.jalrezo.masterapp.base.BaseAdapter

/** Told the item a list row was clicked for (as the lists' click listener: a row's item goes to [accept]). */
interface ItemClickCallback : BaseAdapter.ClickListener<Any?> {
    fun accept(value: Any?)

    override fun onItemClicked(item: Any?) = accept(item)
}
