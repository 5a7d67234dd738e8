/*
 * Carries an updated GraphDataSeries as a BaseMeasurementViewModelFragment subtype.
 */
package app.graph

data class UpdateMeasurementGraphSeries(
    val graphDataSeries: GraphDataSeries
) : BaseMeasurementViewModelFragment()
