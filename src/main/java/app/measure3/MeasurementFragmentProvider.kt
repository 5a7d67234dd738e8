/*
 * Supplies the fragment's arguments for kind 0, throwing IllegalStateException if they are null.
 * Any other kind gets the fragment itself.
 */
package app.measure3

import com.jalrezo.masterapp.measurement.views.MeasurementUnitDialogFragment

class MeasurementFragmentProvider(
    private val fragment: MeasurementUnitDialogFragment,
    private val kind: Int
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        // Arguments of the fragment, required to be present
        0 -> fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
        else -> fragment
    }
}
