/*
 * Holds the time filters offered to the user and the one currently selected.
 */
package app.graph

data class GraphFilters(
    val options: Set<GraphFilter>,
    val selectedFilter: GraphFilter,
)
