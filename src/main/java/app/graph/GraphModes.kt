/*
 * Holds the set of graph modes on offer together with the one currently selected.
 */
package app.graph

data class GraphModes(val options: Set<GraphMode>, val selectedMode: GraphMode)
