package app.chart

import android.graphics.Canvas
import android.view.View
import android.widget.FrameLayout
import com.ixvevio.core.model.FloatValues
import com.ixvevio.core.model.IntValues

/** A layer of a chart that draws its content on a canvas. */
interface ChartLayer {
    fun drawContent(canvas: Canvas)
}

/** An annotation's label: its view and the layout (gravity, margins) it is placed by. */
class AnnotationLabel(val view: View, val layout: FrameLayout.LayoutParams)

/**
 * The labels of a chart's annotations: the ids shown, each one's bounds (left, top, right, bottom at id * 4), the
 * labels by id and the rotation of the labels in degrees.
 */
class AnnotationLabelLayer {
    val visibleIds = IntValues()
    val bounds = FloatValues()
    val labels: MutableMap<Int, AnnotationLabel> = HashMap()
    var rotation: Int = 0
}
