/*
 * Carries an updated GraphDataSeries as a BaseMeasurementViewModelFragment subtype.
 */
package app.graph

data class UpdateATimestampGraphSeries(
    val graphDataSeries: GraphDataSeries
) : BaseMeasurementViewModelFragment()
