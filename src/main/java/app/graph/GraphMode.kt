package app.graph

/** What the graph shows beside the measurement: the temperature or the ABV. */
enum class GraphMode {
    temperature,
    abv,
}
