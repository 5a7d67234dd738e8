package app.ui.base

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.result.ResultState
import com.jalrezo.masterapp.base.BaseAdapter
import com.jalrezo.masterapp.base.BaseViewHolder

/**
 * List adapter of the newer screens (written from its caller, `archive/ArchivedObjectsAdapter`): rows made by
 * [createHolder] and filled by [bind]; a tap on a row goes to [onItemClick]; [handle] shows the list a result
 * state carries.
 */
abstract class BaseListAdapter<T : Any>(
    context: Context,
    diffCallback: DiffUtil.ItemCallback<Any>,
    private val clickListener: BaseAdapter.ClickListener<T>?,
) : ListAdapter<T, BaseViewHolder<*>>(@Suppress("UNCHECKED_CAST") (diffCallback as DiffUtil.ItemCallback<T>)) {

    private val layoutInflater = LayoutInflater.from(context)

    abstract fun createHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<*>

    abstract fun bind(item: T, holder: BaseViewHolder<*>)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> = createHolder(layoutInflater, parent)

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        val item = getItem(position)
        holder.binding.root.setOnClickListener { onItemClick(item) }
        bind(item, holder)
    }

    open fun onItemClick(item: T) {
        clickListener?.onItemClicked(item)
    }

    /** Shows the list of a result state; a state without a list (an error, a first load) leaves the rows as they are. */
    fun handle(state: ResultState<List<T>>?) {
        state?.data?.let { submitList(it) }
    }
}
