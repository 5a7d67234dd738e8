/*
 * Carries a selected GraphMode value as a BaseMeasurementViewModelFragment subtype.
 */
package app.graph

data class GraphModeSelected(
    val graphMode: GraphMode
) : BaseMeasurementViewModelFragment()
