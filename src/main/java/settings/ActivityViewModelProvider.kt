/*
 * Returns one of the hosting activity's view-model store, default creation extras or default
 * factory, depending on kind. Any kind outside 0 to 5 returns the fragment itself.
 */
package settings

import com.jalrezo.masterapp.settings.views.SettingsFragment

class ActivityViewModelProvider(private val fragment: SettingsFragment, private val kind: Int) : () -> Any {

    override fun invoke(): Any {
        // requireActivity throws IllegalStateException while the fragment is not attached.
        return when (kind) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            3 -> fragment.requireActivity().viewModelStore
            4 -> fragment.requireActivity().defaultViewModelCreationExtras
            5 -> fragment.requireActivity().defaultViewModelProviderFactory
            else -> fragment
        }
    }
}
