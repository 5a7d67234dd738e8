/*
 * Carries an updated GraphDataSeries as a BaseMeasurementViewModelFragment subtype.
 */
package app.graph

data class UpdateTemperatureGraphSeries(
    val graphDataSeries: GraphDataSeries
) : BaseMeasurementViewModelFragment()
