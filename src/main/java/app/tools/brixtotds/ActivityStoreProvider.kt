/*
 * Supplies the hosting activity's view model store, creation extras or factory for kinds 0 to 2,
 * and the fragment itself for any other kind. requireActivity throws when the fragment isn't
 * attached.
 */
package app.tools.brixtotds

import com.jalrezo.masterapp.tools.items.brix_to_tds.ToolBrixToTdsFragment

class ActivityStoreProvider(
    val fragment: ToolBrixToTdsFragment,
    val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            else -> fragment
        }
    }
}
