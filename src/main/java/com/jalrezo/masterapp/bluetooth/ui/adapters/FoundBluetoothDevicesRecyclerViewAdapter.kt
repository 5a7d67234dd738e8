/*
 * Feeds FoundBluetoothDevice items to BaseAdapter and matches rows by Bluetooth address. Each bind
 * builds a new item view model from the device's selected and disabled flags. A click changes
 * those flags in place on the listed items, rebuilds listOfAddresses and redraws every row.
 */
package com.jalrezo.masterapp.bluetooth.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil

import com.jalrezo.masterapp.base.BaseAdapter
import com.jalrezo.masterapp.base.BaseViewHolder
import com.jalrezo.masterapp.bluetooth.ui.viewmodels.FoundBluetoothDevicesItemViewModel
import com.jalrezo.masterapp.bluetooth.ui.views.FoundBluetoothDevice
import com.jalrezo.masterapp.databinding.ItemViewFoundBluetoothDevicesBinding

class FoundBluetoothDevicesRecyclerViewAdapter(
    private val context: Context,
    clickListener: BaseAdapter.ClickListener<FoundBluetoothDevice>
) :
    BaseAdapter<FoundBluetoothDevice, ItemViewFoundBluetoothDevicesBinding>(
        context,
        Diff(),
        clickListener
    ) {

    companion object {
        /**
         * Rows match by address. Contents compare with data class equals, which ignores the
         * selected and disabled flags, so flag changes alone never count as changes.
         */
        class Diff : DiffUtil.ItemCallback<FoundBluetoothDevice>() {
            override fun areItemsTheSame(
                oldItem: FoundBluetoothDevice,
                newItem: FoundBluetoothDevice
            ): Boolean {
                return oldItem.bluetoothDevice.address == newItem.bluetoothDevice.address
            }

            override fun areContentsTheSame(
                oldItem: FoundBluetoothDevice,
                newItem: FoundBluetoothDevice
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * Addresses of the currently selected devices, rebuilt on every accepted click.
     */
    var listOfAddresses = mutableSetOf<String>()

    override fun create(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<ItemViewFoundBluetoothDevicesBinding> {
        return BaseViewHolder(
            ItemViewFoundBluetoothDevicesBinding.inflate(
                layoutInflater,
                parent,
                false
            )
        )
    }

    override fun bind(
        item: FoundBluetoothDevice,
        holder: BaseViewHolder<ItemViewFoundBluetoothDevicesBinding>
    ) {
        // A fresh view model per bind keeps a recycled holder from showing the previous item's
        // state.
        val foundDevicesItemViewModel = FoundBluetoothDevicesItemViewModel(item)
        holder.binding.viewModel = foundDevicesItemViewModel
        foundDevicesItemViewModel.setup(context)
    }

    override fun onViewHolderClick(item: FoundBluetoothDevice) {
        // Flags and listOfAddresses are updated before the base class handles the click.
        onClickHandler(item)
        super.onViewHolderClick(item)
    }

    // Toggles the clicked device; other devices of the same group are disabled while it is selected.
    fun onClickHandler(item: FoundBluetoothDevice) {
        if (item.disabled) return
        // Example: A and B share a group, C does not; clicking unselected A selects A, disables B
        // and leaves C alone, giving {A}; clicking A again clears both flags.
        val wasSelected = item.selected
        listOfAddresses.clear()
        for (foundDevice in currentList) {
            if (foundDevice == item) foundDevice.selected = !wasSelected
            else if (foundDevice.type.deviceGroup == item.type.deviceGroup) foundDevice.disabled =
                !wasSelected
            if (foundDevice.selected) listOfAddresses.add(foundDevice.bluetoothDevice.address)
        }
        // A full redraw is needed because the diff cannot see flag changes.
        notifyDataSetChanged()
    }
}
