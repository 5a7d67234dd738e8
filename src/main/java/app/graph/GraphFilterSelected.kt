/*
 * Carries a selected GraphFilter value as a BaseMeasurementViewModelFragment subtype.
 */
package app.graph

data class GraphFilterSelected(
    val graphFilter: GraphFilter
) : BaseMeasurementViewModelFragment()
