/*
 * Runs ChartInitializer on a real chart surface with native graphics and checks what it leaves
 * there. It does this by drawing into a bitmap and counting pixels of exact colors, and by
 * counting the surface's axes, series and modifiers. Each initializer is given two series drawn in
 * red and blue, built from the given values at hourly timestamps. It also gets a
 * SimpleDateGraphConfiguration, and the interactive flag on that configuration is the only thing
 * that differs between the two runs on one surface.
 */
package app.graph

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.Gravity
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.ixvevio.charting.visuals.IxveVioSurface
import com.ixvevio.core.model.DoubleValues
import com.jalrezo.masterapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChartInitializerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val surface = IxveVioSurface(context)
    /**
     * An empty data series, passed for all three of the configuration's series, so only the two
     * lines built by line() carry values.
     */
    private val empty = GraphDataSeries(DoubleValues(), null, R.string.app_name, 0)

    private fun line(color: Int, ys: DoubleArray): com.ixvevio.charting.visuals.renderableSeries.c_2 {
        val times = Ba.a_2(ys.indices.map { Date(1_700_000_000_000L + it * 3_600_000L) })
        val data = ba.a_2(Date::class.java)
        data.c(times, DoubleValues(ys))
        return com.ixvevio.charting.visuals.renderableSeries.c_2().apply {
            h(data)
            d.b(Ja.B_2(6f, color, false))
        }
    }

    private fun yAxis(gravity: Int) = pa.I_2(context).apply { L0.a(gravity) }

    private fun initializer(interactive: Boolean, first: DoubleArray, second: DoubleArray) = ChartInitializer(
        surface, context, pa.t_2(context), yAxis(Gravity.START), yAxis(Gravity.END),
        line(Color.RED, first), line(Color.BLUE, second),
        SimpleDateGraphConfiguration(surface, context, interactive, empty, empty, empty),
    )

    /**
     * Lays the surface out at 400 by 300, draws it into a bitmap of the same size and counts
     * pixels exactly equal to color; blended edge pixels do not match and are not counted.
     */
    private fun pixelsOf(color: Int): Int {
        surface.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        surface.layout(0, 0, 400, 300)
        val bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888)
        surface.draw(Canvas(bitmap))
        val pixels = IntArray(400 * 300)
        bitmap.getPixels(pixels, 0, 400, 0, 0, 400, 300)
        return pixels.count { it == color }
    }

    @Test
    fun drawsBothSeriesAsLinesOnTheGraphBackground() {
        initializer(false, doubleArrayOf(1.050, 1.030, 1.012), doubleArrayOf(18.0, 20.5, 19.0)).run()

        assertTrue(pixelsOf(Color.RED) > 100)
        assertTrue(pixelsOf(Color.BLUE) > 100)
        // Of the 120,000 pixels in a 400 by 300 bitmap, more than 10,000 must carry the graph
        // background color.
        assertTrue(pixelsOf(context.getColor(R.color.graphBackground)) > 10_000)
    }

    @Test
    fun runningAgainReplacesTheChartAndPicksModifiersByInteractivity() {
        initializer(true, doubleArrayOf(1.0, 2.0), doubleArrayOf(3.0, 4.0)).run()
        assertEquals(5, surface.chartModifiers.size)

        // Runs a second initializer on the same surface: one x axis, two y axes and two series
        // must remain, and a single StaticGraphModifier replaces the five modifiers of the
        // interactive run.
        initializer(false, doubleArrayOf(1.0, 2.0), doubleArrayOf(3.0, 4.0)).run()
        assertEquals(listOf(1, 2, 2), listOf(surface.xAxes.size, surface.yAxes.size, surface.renderableSeries.size))
        assertTrue(surface.chartModifiers.single() is StaticGraphModifier)
    }
}
