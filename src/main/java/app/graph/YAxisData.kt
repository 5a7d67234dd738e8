/*
 * Plain value holder for a chart Y axis's name, range, label format and placement.
 */
package app.graph

import com.ixvevio.charting.visuals.axes.AxisAlignment

data class YAxisData(
    val axisName: String,
    val pufferRange: com.ixvevio.data.model.b_2,
    val formatting: String,
    val alignment: AxisAlignment,
    val gravity: Int,
)
