/*
 * Carries an updated GraphDataSeries as a BaseMeasurementViewModelFragment subtype.
 */
package app.graph

data class UpdateAbvGraphSeries(
    val graphDataSeries: GraphDataSeries
) : BaseMeasurementViewModelFragment()
