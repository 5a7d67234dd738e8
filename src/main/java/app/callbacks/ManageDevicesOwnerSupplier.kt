/*
 * Supplies, by index, the hosting activity's ViewModelStore (0), default creation extras (1) or
 * default factory (2), and otherwise the fragment itself; indexes 0 to 2 throw if the fragment is
 * not attached.
 */
package app.callbacks

import com.jalrezo.masterapp.settings.devicesettings.views.ManageDevicesComposeFragment

class ManageDevicesOwnerSupplier(
    private val fragment: ManageDevicesComposeFragment,
    private val index: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (index) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            else -> fragment
        }
    }
}
