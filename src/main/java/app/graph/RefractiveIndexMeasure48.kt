package app.graph

/**
 * The graph screen's state (GraphViewModel's DataViewModel state), written from its callers: the modes and filters
 * offered and chosen, whether the filter panel shows, and the four series the chart draws (measurement,
 * temperature, ABV, and the timestamps they share).
 */
data class RefractiveIndexMeasure48(
    val graphModes: GraphModes,
    val graphFilters: GraphFilters,
    val showFilters: Boolean,
    val measurementSeries: GraphDataSeries,
    val temperatureSeries: GraphDataSeries,
    val abvSeries: GraphDataSeries,
    val timestampSeries: GraphDataSeries,
)
