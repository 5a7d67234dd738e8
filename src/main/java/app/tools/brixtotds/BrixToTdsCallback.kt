/*
 * Handles two kinds of change on the Brix-to-TDS tool. Kind 0 takes a method change and clears the
 * view model's cached values. Any other kind passes the changed input item to the fragment. It
 * always returns Unit.
 */
package app.tools.brixtotds

import com.jalrezo.masterapp.tools.items.brix_to_tds.ToolBrixToTdsFragment
import com.jalrezo.masterapp.tools.items.brix_to_tds.ToolBrixToTdsInputItem
import com.jalrezo.masterapp.tools.items.brix_to_tds.ToolBrixToTdsMethod

class BrixToTdsCallback(
    val fragment: ToolBrixToTdsFragment,
    val kind: Int
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val it = p1 as ToolBrixToTdsMethod
                fragment.viewModel.valueCache.clear()
            }

            else -> {
                val it = p1 as ToolBrixToTdsInputItem
                fragment.onInputItemChanged(it)
            }
        }
        return Unit
    }
}
