package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/** A list row's binding, held by its view holder (written from `app.listing.ItemBindingAdapter`). */
class Holder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

/** What a list's rows report to their screen; no caller hands one yet (they pass null). */
interface ItemListener

/**
 * Base of the data-binding list adapters (written from `app.listing.ItemBindingAdapter` and its callers): the
 * subclass makes a row's binding and binds an item to it; [updateList] hands the list a new content, diffed.
 */
abstract class ItemBindingAdapterBase<T : Any>(
    context: Context,
    diffCallback: DiffUtil.ItemCallback<T>,
    val listener: ItemListener?,
) : ListAdapter<T, Holder>(diffCallback) {
    private val layoutInflater = LayoutInflater.from(context)

    abstract fun bind(item: T, holder: Holder)

    abstract fun createBinding(layoutInflater: LayoutInflater, parent: ViewGroup?): Holder

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder = createBinding(layoutInflater, parent)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        bind(getItem(position), holder)
        holder.binding.executePendingBindings()
    }

    fun updateList(items: List<T>?) = submitList(items)
}
