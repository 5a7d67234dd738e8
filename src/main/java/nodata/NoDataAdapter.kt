/*
 * Shows ABVCalculationMethod values in a RecyclerView, one two-line platform row per method, with
 * its localized title above its description. Each submitted list is diffed through the callback
 * below, and a tapped row passes its method to itemListener.D.
 */
package nodata

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ble.coroutines.MeasurementSettingsRepository
import app.bridge.BridgeCallback
import com.jalrezo.masterapp.enums.ABVCalculationMethod

/**
 * The ABV recording detail's calculation-method list (written from `ZenmeVanFragment`): one row per method with
 * its title and description; a tap hands the method to [itemListener] (`MultiCallbackAdapter` kind 26).
 */
class NoDataAdapter(
    private val context: Context,
    val settingsRepository: MeasurementSettingsRepository,
    private val itemListener: BridgeCallback,
) : ListAdapter<ABVCalculationMethod, NoDataAdapter.Holder>(object : DiffUtil.ItemCallback<ABVCalculationMethod>() {
    /**
     * Methods are compared by equality alone, so an unchanged method keeps its row and is not
     * rebound.
     */
    override fun areItemsTheSame(oldItem: ABVCalculationMethod, newItem: ABVCalculationMethod) = oldItem == newItem
    override fun areContentsTheSame(oldItem: ABVCalculationMethod, newItem: ABVCalculationMethod) = oldItem == newItem
}) {
    class Holder(view: View) : RecyclerView.ViewHolder(view)

    // attachToRoot is false because RecyclerView attaches the row itself.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false))

    // Views are looked up on each bind because Holder keeps no references.
    override fun onBindViewHolder(holder: Holder, position: Int) {
        val method = getItem(position)
        holder.itemView.findViewById<TextView>(android.R.id.text1).text = method.localizedTitle(context)
        holder.itemView.findViewById<TextView>(android.R.id.text2).text = method.description
        /**
         * The listener captures this bind's method, so a recycled row reports the method it now
         * shows.
         */
        holder.itemView.setOnClickListener { itemListener.D(method) }
    }
}
