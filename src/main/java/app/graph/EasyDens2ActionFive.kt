package app.graph

/**
 * The graph event that CollectSeriesContinuation sends when the batch has an original gravity, written from that
 * caller: the ABV line can then be computed, so the ABV mode is offered beside the temperature.
 */
object EasyDens2ActionFive : BaseMeasurementViewModelFragment()
