/*
 * Tests a tooltip modifier on a drawn surface. Adding the modifier to chartModifiers is expected
 * to hand the surface's series and axis lists to the two behaviours given to its constructor, and
 * removing it takes them back. Touch events on the surface drive the series hit test. A tooltip
 * provider set on the series records each request, which shows that drawing the surface asks it
 * for the tooltip.
 */
package com.ixvevio.charting

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.MotionEvent
import androidx.test.core.app.ApplicationProvider
import com.ixvevio.charting.modifiers.AxisTooltipModifier
import com.ixvevio.charting.modifiers.behaviors.c_2
import com.ixvevio.charting.modifiers.behaviors.i_2
import com.ixvevio.charting.visuals.IxveVioSurface
import com.ixvevio.core.model.DoubleValues
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TooltipModifierTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    private val seriesTooltip = i_2()
    private val axisTooltips = c_2()
    private val modifier = object : AxisTooltipModifier(seriesTooltip, axisTooltips) {
        // The y axes come from the parent surface, cast to na.ChartView.
        override fun getYAxesWithOverlays() = (parentSurface as na.ChartView).yAxes
    }

    private val asked = mutableListOf<Pair<Class<*>, Double?>>()
    private val provider = object : va.c_2() {
        // Records which modifier class asked, then returns what the base class builds.
        override fun e(context: android.content.Context, seriesInfo: va.k_2, modifierType: Class<*>): wa.b_2 {
            asked += modifierType to seriesInfo.Y
            return super.e(context, seriesInfo, modifierType)
        }
    }

    /**
     * Draws onto a 400 by 400 ARGB bitmap, the same size as the layout.
     */
    private fun draw(surface: IxveVioSurface) = surface.draw(Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)))

    private fun surface() = IxveVioSurface(context).apply {
        xAxes.add(pa.t_2(context))
        yAxes.add(pa.I_2(context))
        val data = ba.a_2(java.lang.Double::class.java)
        data.c(DoubleValues(doubleArrayOf(0.0, 5.0, 10.0)), DoubleValues(doubleArrayOf(20.0, 25.0, 30.0)))
        renderableSeries.add(com.ixvevio.charting.visuals.renderableSeries.c_2().apply { h(data); i(provider) })
        layout(0, 0, 400, 400)
        // Drawn once before any modifier is added, so each test starts from a surface that is laid
        // out and drawn.
        draw(this)
    }

    @Test
    fun followsTheSurfaceSeriesAndAxesAndFindsThePointUnderTheFinger() {
        val surface = surface()
        surface.chartModifiers.add(modifier)
        assertSame(surface.renderableSeries, seriesTooltip.observableSeries)
        assertSame(surface.xAxes, axisTooltips.c.axes)
        assertSame(surface.yAxes, axisTooltips.d.axes)

        // Two pixels inside the right edge of the plot area, where the last point lies; its value
        // of 30 is the expected hit.
        val right = surface.plotArea.right - 2
        surface.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, right, 100f, 0))
        assertEquals(30.0, seriesTooltip.hits.single().Y!!, 0.0)
        // The series' tooltip provider makes the tooltip the surface draws.
        draw(surface)
        // One request, from this modifier's class, for the point valued 30.
        assertEquals(listOf<Pair<Class<*>, Double?>>(modifier.javaClass to 30.0), asked)
        surface.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, right, 100f, 0))
        // Lifting the finger clears the tooltip's point.
        assertNull(seriesTooltip.point)
    }

    @Test
    fun aHiddenTooltipObservesNoSeriesAndHiddenLabelsDisableTheAxisTooltips() {
        // Set before the modifier is added, so the series list is never handed over.
        modifier.showTooltip = false
        val surface = surface()
        surface.chartModifiers.add(modifier)
        assertNull(seriesTooltip.observableSeries)

        modifier.showAxisLabels = false
        // Hiding the axis labels is expected to disable the axis tooltips, and removing the
        // modifier leaves them with no axes.
        assertFalse(axisTooltips.isEnabled)
        surface.chartModifiers.remove(modifier)
        assertNull(axisTooltips.c.axes)
    }
}
