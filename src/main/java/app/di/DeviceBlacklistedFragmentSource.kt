/*
 * Supplier over a fragment whose index picks, at call time, the host activity's ViewModel store,
 * creation extras or factory (0 to 2), the arguments (3), or the fragment itself.
 */
package app.di

import com.jalrezo.masterapp.DeviceBlacklistedFragment

internal class DeviceBlacklistedFragmentSource(
    private val fragment: DeviceBlacklistedFragment,
    private val index: Int,
) : () -> Any {
    override operator fun invoke(): Any =
        when (index) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            // Null arguments throw IllegalStateException instead of being returned.
            3 -> fragment.arguments ?: throw IllegalStateException("Fragment ${fragment} has null arguments")
            else -> fragment
        }
}
