package app.graph

/**
 * Time window of the graph: all readings, or the last day, week or 30 days (auto) before the newest.
 */
enum class GraphFilter {
    auto,
    day,
    week,
    all,
}
