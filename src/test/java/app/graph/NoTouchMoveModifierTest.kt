/*
 * Builds a small chart with two points and NoTouchMoveModifier, lays it out and draws it once. It
 * then sends a touch down just inside the plot area's left edge and a move to just inside its
 * right edge. The tooltip behavior's single hit still holds the first point's Y value, 1.0, which
 * shows the move did not carry the tooltip to the second point.
 */
package app.graph

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.MotionEvent
import androidx.test.core.app.ApplicationProvider
import com.ixvevio.charting.modifiers.behaviors.l_2
import com.ixvevio.charting.visuals.IxveVioSurface
import com.ixvevio.core.model.DoubleValues
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NoTouchMoveModifierTest {
    @Test
    fun theTooltipStaysWhereTheFingerWentDown() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val surface = IxveVioSurface(context).apply {
            xAxes.add(pa.t_2(context))
            yAxes.add(pa.I_2(context))
            val data = ba.a_2(java.lang.Double::class.java)
            data.c(DoubleValues(doubleArrayOf(0.0, 10.0)), DoubleValues(doubleArrayOf(1.0, 2.0)))
            renderableSeries.add(com.ixvevio.charting.visuals.renderableSeries.c_2().apply { h(data) })
            chartModifiers.add(NoTouchMoveModifier())
            layout(0, 0, 400, 400)
            // Drawing once fills plotArea, and the touch events below take their x coordinates
            // from its left and right edges.
            draw(Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)))
        }
        val tooltip = surface.behaviors.filterIsInstance<l_2>().single()

        surface.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, surface.plotArea.left + 1, 50f, 0))
        surface.dispatchTouchEvent(MotionEvent.obtain(0, 5, MotionEvent.ACTION_MOVE, surface.plotArea.right - 1, 50f, 0))

        assertEquals(1.0, tooltip.hits.single().Y!!, 0.0)
    }
}
