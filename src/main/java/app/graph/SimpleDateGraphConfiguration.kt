package app.graph

import android.content.Context

/** Simple configuration of a SimpleDateGraph. */
data class SimpleDateGraphConfiguration(
    val surface: na.n_2,
    val context: Context,
    val supportsFullInteractivity: Boolean,
    val primaryDataSeries: GraphDataSeries,
    val secondaryDataSeries: GraphDataSeries,
    val timestampDataSeries: GraphDataSeries,
)
