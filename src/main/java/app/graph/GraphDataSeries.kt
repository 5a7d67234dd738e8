/*
 * One chart series: its values, string-resource ids for unit and name, and a resolution.
 */
package app.graph

import androidx.annotation.StringRes

data class GraphDataSeries(
    val values: Ba.b_2,
    @StringRes val unit: Int?,
    @StringRes val seriesName: Int,
    val resolution: Int,
)
