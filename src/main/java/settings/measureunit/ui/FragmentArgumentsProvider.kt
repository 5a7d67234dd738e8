/*
 * Supplies, by mode, either the dialog fragment's arguments bundle (mode 0, throwing if it is
 * null) or the fragment itself (any other mode) when invoked.
 */
package settings.measureunit.ui

import com.jalrezo.masterapp.settings.measurementunit.views.MeasureUnitConfigurationDialogFragment

class FragmentArgumentsProvider(
    private val fragment: MeasureUnitConfigurationDialogFragment,
    private val mode: Int
) : () -> Any {

    override fun invoke(): Any {
        return when (mode) {
            0 -> {
                fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
            }
            else -> {
                fragment
            }
        }
    }
}
