package app.chartview

/** A chart element that can be asked to redraw. */
interface ChartElement {
    fun invalidateElement()
}
