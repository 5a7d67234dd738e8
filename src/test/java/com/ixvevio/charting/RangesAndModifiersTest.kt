/*
 * Tests axis range calculation and the gestures that move axis ranges. Axes get 400 by 400 pixel
 * bounds and a 0 to 10 range, so a pixel shift maps to a known change in value. FixedCalculator
 * feeds in a chosen data span and counts how often it is asked. The later tests place axes, data
 * and a modifier on a laid-out surface and check the ranges after a double tap or a pan.
 */
package com.ixvevio.charting

import android.graphics.PointF
import android.view.MotionEvent
import androidx.test.core.app.ApplicationProvider
import com.ixvevio.charting.modifiers.AxisDragModifier
import com.ixvevio.charting.modifiers.PinchZoomModifier
import com.ixvevio.charting.modifiers.s_2
import com.ixvevio.charting.modifiers.t_2
import com.ixvevio.charting.visuals.IxveVioSurface
import com.ixvevio.charting.visuals.axes.rangeCalculators.RangeCalculatorBase
import com.ixvevio.core.model.DoubleValues
import com.ixvevio.data.model.DoubleRange
import com.ixvevio.data.model.ValueRange
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RangesAndModifiersTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()

    /** A calculator whose data span comes from the test. */
    private class FixedCalculator(var min: Double, var max: Double) :
        RangeCalculatorBase(axes.AxisCore::class.java, DoubleRange(), DoubleRange(), null) {
        // Counts updateDataRange calls, which shows when the calculator reuses its stored range
        // instead of recomputing it.
        var updates = 0
        override fun updateDataRange(range: ValueRange) {
            updates++
            range.setMinMaxDouble(min, max)
        }
    }

    /**
     * Bounds are set before the range, so each test can rely on 400 px spanning 0 to 10.
     */
    private fun axis(horizontal: Boolean, calculator: RangeCalculatorBase? = null): pa.d_2 {
        val axis = if (horizontal) pa.t_2(context) else pa.I_2(context)
        axis.bounds.set(0, 0, 400, 400)
        calculator?.let { it.attachTo(services(axis)); axis.rangeProvider = it }
        axis.range.setMinMaxDouble(0.0, 10.0)
        return axis
    }

    /**
     * A container holding only this axis, registered under AxisCore; calculators are attached to
     * it.
     */
    private fun services(axis: axes.AxisCore) = services.ServiceContainer().apply { registerService(axes.AxisCore::class.java, axis) }

    @Test
    fun maximumRangeGrowsAZeroSpanAndAppliesTheAxisGrowBy() {
        val y = axis(false)
        val calculator = FixedCalculator(5.0, 5.0)
        calculator.attachTo(services(y))

        // A data span of zero width, 5 to 5, is widened: the expected 4.95 to 5.05 lies 0.05 on
        // each side of 5.
        val zero = calculator.getMaximumRange(false)
        assertEquals(4.95, zero.minAsDouble, 1e-9)
        assertEquals(5.05, zero.maxAsDouble, 1e-9)

        // Growing by 0.5 on each side of a span of 10 adds 5 at each end, so once recomputed, 0 to
        // 10 becomes -5 to 15 as asserted below.
        y.growBy = DoubleRange(0.5, 0.5)
        calculator.min = 0.0
        calculator.max = 10.0
        // Nothing changed since: the stored range is kept without recomputing.
        assertSame(zero, calculator.getMaximumRange(false))
        assertEquals(1, calculator.updates)
        // Marks the stored range as stale, so the next call recomputes it with the new min, max
        // and growBy.
        calculator.onDataRangeChanged()
        val grown = calculator.getMaximumRange(false)
        assertEquals(-5.0, grown.minAsDouble, 1e-9)
        assertEquals(15.0, grown.maxAsDouble, 1e-9)
    }

    @Test
    fun undefinedDataFallsBackToThePreferredThenTheDefaultRange() {
        val y = axis(false)
        // NaN bounds give no defined data range, so the axis's own ranges are used instead.
        val calculator = FixedCalculator(Double.NaN, Double.NaN)
        calculator.attachTo(services(y))
        y.defaultRange = DoubleRange(-1.0, 1.0)
        // With only a default range set, its maximum of 1 is returned. Once a preferred range
        // exists, it wins and gives 3.
        assertEquals(1.0, calculator.getMaximumRange(true).maxAsDouble, 0.0)
        y.preferredRange = DoubleRange(2.0, 3.0)
        assertEquals(3.0, calculator.getMaximumRange(true).maxAsDouble, 0.0)
    }

    @Test
    fun axisDragMovesOnlyTheDraggedEndAndKeepsMinBelowMax() {
        val x = axis(true)
        val drag = AxisDragModifier().apply { clipMode = 1 }
        // Dragging the upper half: the minimum stays, the maximum takes the shifted range's maximum.
        drag.dragAxisRange(-40f, 0f, true, x)
        // -40 px is a tenth of the 400 px axis, so 0 to 10 shifts by 1. The maximum takes the
        // shifted value 9 and the minimum stays at 0.
        assertEquals(listOf(0.0, 9.0), listOf(x.range.minAsDouble, x.range.maxAsDouble))
        // Now the lower end moves: a tenth of the new span of 9 is 0.9, so the minimum goes to
        // -0.9 and the maximum stays 9. Rounding to one decimal absorbs floating-point error.
        drag.dragAxisRange(-40f, 0f, false, x)
        assertEquals(listOf(-0.9, 9.0), listOf(x.range.minAsDouble, x.range.maxAsDouble).map { Math.round(it * 10) / 10.0 })
        // A shift that would put the maximum below the minimum is refused.
        drag.dragAxisRange(-10_000f, 0f, true, x)
        // The refused drag leaves the maximum at 9, the value it had before.
        assertEquals(9.0, x.range.maxAsDouble, 1e-9)
    }

    @Test
    fun axisDragClipsTheDraggedEndToTheDataRange() {
        val x = axis(true, FixedCalculator(0.0, 10.0))
        val drag = AxisDragModifier().apply { clipMode = 5; rangeMode = 1 }
        drag.dragAxisRange(40f, 0f, true, x)
        // Shifting 0..10 by a tenth to the right would give 0..11: the maximum is clipped back to 10.
        assertEquals(10.0, x.range.maxAsDouble, 1e-9)
        // A zero shift on the lower end must leave the minimum at 0, inside the data range.
        drag.dragAxisRange(0f, 0f, false, x)
        assertEquals(0.0, x.range.minAsDouble, 1e-9)
    }

    @Test
    fun pinchOnAVerticalAxisZoomsAroundTheFocus() {
        val y = axis(false)
        y.range.setMinMaxDouble(0.0, 100.0)
        val pinch = PinchZoomModifier().apply { zoomFactor = 2f }
        // Focus 100 px above the bottom of a 400 px axis: a quarter of the way up.
        pinch.applyScale(0.0, -0.15, PointF(0f, 300f), listOf<pa.ChartAxis>(y))
        // The focus at 300 of 400 px maps to the value 25. The asserted ends give a span of 70,
        // which matches 1 − 2 × 0.15 of 100, and 25 keeps its relative place: 25 − 0.25 × 70 = 7.5
        // and 25 + 0.75 × 70 = 77.5.
        assertEquals(7.5, y.range.minAsDouble, 1e-9)
        assertEquals(77.5, y.range.maxAsDouble, 1e-9)
    }

    /**
     * Builds a laid-out 400 by 400 surface with one x axis, one y axis and one renderable series.
     * The series' second value array, 20 and 30, is what the double-tap test expects the y axis to
     * fit.
     */
    private fun surfaceWithData(): Pair<IxveVioSurface, pa.d_2> {
        val surface = IxveVioSurface(context)
        val x = pa.t_2(context)
        val y = pa.I_2(context).apply { y0 = DoubleRange(0.1, 0.1) }
        val data = ba.a_2(java.lang.Double::class.java).apply { c(DoubleValues(doubleArrayOf(0.0, 10.0)), DoubleValues(doubleArrayOf(20.0, 30.0))) }
        surface.xAxes.add(x)
        surface.yAxes.add(y)
        surface.renderableSeries.add(com.ixvevio.charting.visuals.renderableSeries.c_2().apply { h(data) })
        surface.layout(0, 0, 400, 400)
        return surface to y
    }

    @Test
    fun doubleTapZoomsToTheDataExtents() {
        val (surface, y) = surfaceWithData()
        val zoom = s_2().apply { gestureAction = 2; zoomMode = 3 }
        surface.chartModifiers.add(zoom)
        // The y range is first set far away from the data, so the double tap has to move it.
        y.range.setMinMaxDouble(100.0, 200.0)

        zoom.onDoubleTap(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0))

        // 19 to 31 is the data's 20 to 30 widened by 1 on each side.
        assertEquals(listOf(19.0, 31.0), listOf(y.range.minAsDouble, y.range.maxAsDouble))
        // After the zoom, a fling is expected to go unhandled.
        assertFalse(zoom.onFling(null, MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10f, 10f, 0), 1f, 1f))
    }

    @Test
    fun panModeTwoLeavesTheXAxesAndScrollsTheYAxes() {
        val (surface, y) = surfaceWithData()
        val x = surface.xAxes[0] as pa.d_2
        val pan = t_2().apply { panMode = 2 }
        surface.chartModifiers.add(pan)
        x.range.setMinMaxDouble(0.0, 10.0)
        // A height of 400 px over a range of 0 to 40 gives 10 px per unit.
        y.bounds.set(0, 0, 100, 400)
        y.range.setMinMaxDouble(0.0, 40.0)

        pan.panBy(50f, 40f)

        assertEquals(listOf(0.0, 10.0), listOf(x.range.minAsDouble, x.range.maxAsDouble))
        // Trace of panBy(50, 40): 40 px is 4 units, so y moves to -4 to 36. Under panMode 2, x
        // keeps 0 to 10 despite the 50 px.
        assertEquals(listOf(-4.0, 36.0), listOf(y.range.minAsDouble, y.range.maxAsDouble))
    }
}
