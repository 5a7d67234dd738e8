/*
 * Tests chart helpers that watch observable collections, and the layered renderer. A helper
 * receives its collection through onCollectionDrasticallyChanged and then reacts to each add or
 * remove: it attaches series and mirrors their selection, or it hands axes to the surface's layout
 * manager. Change events are observed through a ChartNotifier registered in the holder's service
 * container, and redraw requests through invalidateElement. The rendering tests check layer order,
 * rect drawing, and what the render settings do on dispose.
 */
package com.ixvevio.charting

import android.graphics.Canvas
import com.ixvevio.charting.utility.propertyHelpers.PropertyHolder
import com.ixvevio.charting.utility.propertyHelpers.SelectedSeriesPropertyHelper
import com.ixvevio.charting.visuals.renderableSeries.c_2
import com.ixvevio.charting.visuals.rendering.LayeredRenderer
import com.ixvevio.charting.visuals.rendering.RenderSettings
import chart.ChartNotifier
import collections.CollectionChangeArgs
import collections.ObservableCollection
import core.UpdateSuspender
import core.UpdateSuspension
import graphics.RenderContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import services.ServiceContainer

@RunWith(RobolectricTestRunner::class)
class PropertyHelpersAndRenderingTest {
    /** A chart element holding the helpers, counting redraw requests. */
    private class Holder : PropertyHolder {
        /**
         * Registered in the container below, so the helpers reach it through getServices and send
         * their change events to it.
         */
        val notifier = ChartNotifier()
        val container = ServiceContainer().apply { registerService(ChartNotifier::class.java, notifier) }
        /**
         * Counts invalidateElement calls; the first test only requires at least two.
         */
        var invalidations = 0
        override fun getServices() = container
        override fun suspendUpdates(): UpdateSuspender = UpdateSuspension(this)
        override fun resumeUpdates(suspender: UpdateSuspender) {}
        override fun invalidateElement() {
            invalidations++
        }
    }

    @Test
    fun seriesAttachAndTheSelectedOnesAreMirroredIntoTheSelectionList() {
        val holder = Holder()
        val events = mutableListOf<Pair<Int, CollectionChangeArgs?>>()
        holder.notifier.addListener { id, args -> events += id to args }
        val selected = ObservableCollection()
        // The helper reports under 7 and the selection list under 8, as the expected event ids
        // below show.
        val helper = SelectedSeriesPropertyHelper(holder, 7, selected, 8)
        val series = ObservableCollection()
        // Hands the helper its series collection; this reset is the first event, sent under 7.
        helper.onCollectionDrasticallyChanged(null, series)
        val first = c_2().apply { setIsSelected(true) }
        val second = c_2()

        // A series that is already selected when added is put into the selection list at once.
        series.addAll(listOf(first, second))
        assertTrue(first.isAttached && second.isAttached)
        assertEquals(listOf<Any>(first), selected.toList())

        // While a series is attached, each change of its selected flag updates the list, so
        // afterwards only second remains.
        second.setIsSelected(true)
        first.setIsSelected(false)
        assertEquals(listOf<Any>(second), selected.toList())

        // Removing a series detaches it and drops it from the selection. As with the add, the
        // expected events put the selection change (8) before the series change (7), which gives
        // 7, 8, 7, 8, 8, 8, 7 overall.
        series.remove(second)
        assertFalse(second.isAttached)
        assertTrue(selected.isEmpty())
        // The reset and the series changes go out under the helper's id, the selection changes under their own.
        assertEquals(listOf(7, 8, 7, 8, 8, 8, 7), events.map { it.first })
        assertTrue(holder.invalidations >= 2)
    }

    @Test
    fun axesGoToTheSurfaceLayoutManagerInsteadOfBeingAttached() {
        val context = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.content.Context>()
        val surface = com.ixvevio.charting.visuals.IxveVioSurface(context)
        val overlays = com.ixvevio.charting.utility.propertyHelpers.LayoutManagerPropertyHelper(surface, 3, true)
        val axes = ObservableCollection()
        val y = pa.I_2(context)
        overlays.onCollectionDrasticallyChanged(null, axes)
        // The axis is expected in the manager's overlayAxes instead of being attached, and
        // removing it empties that list again.
        axes.add(y)
        val manager = surface.layoutManager as com.ixvevio.charting.layoutManagers.LayoutManagerBase
        assertEquals(listOf<Any>(y), manager.overlayAxes)
        axes.remove(y)
        assertTrue(manager.overlayAxes.isEmpty())
        // Outside a collection callback the helper holds no layout manager.
        assertEquals(null, overlays.layoutManager)
    }

    @Test
    fun layersDrawInTheirFixedOrderWhateverTheEnqueueOrder() {
        // Layers are looked up by the renderer's constants. Each enqueued lambda appends its name,
        // so the draw order can be read back.
        val renderer = LayeredRenderer()
        val drawn = mutableListOf<String>()
        renderer.get(LayeredRenderer.RENDERABLE_SERIES).enqueue { _, _ -> drawn += "series" }
        renderer.get(LayeredRenderer.AXIS_MAJOR_GRID_LINES).enqueue { _, _ -> drawn += "major" }
        renderer.get(LayeredRenderer.AXIS_BANDS).enqueue { _, _ -> drawn += "bands" }
        renderer.onDraw(RenderContext(Canvas()), null)
        // The lambdas were enqueued as series, major and bands but drew as bands, major and
        // series, so the order comes from the layer and not from the enqueue call.
        assertEquals(listOf("bands", "major", "series"), drawn)

        // After dispose, a draw is expected to run none of the lambdas enqueued earlier.
        renderer.dispose()
        drawn.clear()
        renderer.onDraw(RenderContext(Canvas()), null)
        assertTrue(drawn.isEmpty())
    }

    @Test
    fun rectsAreFilledWithThePaintGiven() {
        val paint = android.graphics.Paint()
        val drawn = mutableListOf<Any>()
        // A Canvas whose drawRect records its arguments instead of drawing.
        val canvas = object : Canvas() {
            override fun drawRect(left: Float, top: Float, right: Float, bottom: Float, p: android.graphics.Paint) {
                drawn.addAll(listOf(left, top, right, bottom, p))
            }
        }
        // The four floats 1, 2, 3 and 4 must arrive unchanged as one drawRect call's left, top,
        // right and bottom, together with the same paint object.
        app.arrays.ArrayHelper(26).drawRects(drawing.RenderContext(canvas), paint, floatArrayOf(1f, 2f, 3f, 4f), 0, 4)
        assertEquals(listOf(1f, 2f, 3f, 4f, paint), drawn)
    }

    @Test
    fun disposingTheSettingsInvalidatesEachQueuedAxisOnce() {
        val context = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.content.Context>()
        val y = pa.I_2(context)
        val calls = intArrayOf(0)
        // Counts onDataRangeChanged calls, which shows how often dispose notifies the axis.
        y.rangeCalculator = object : com.ixvevio.charting.visuals.axes.rangeCalculators.RangeCalculatorBase(axes.AxisCore::class.java, com.ixvevio.data.model.DoubleRange(), com.ixvevio.data.model.DoubleRange(), null) {
            override fun updateDataRange(range: com.ixvevio.data.model.ValueRange) {}
            override fun onDataRangeChanged() {
                calls[0]++
            }
        }
        val settings = RenderSettings()
        // The axis is queued twice and null once, yet dispose is expected to notify it exactly
        // once, so duplicates collapse and null adds nothing.
        settings.notifyDataRangeChanged(y)
        settings.notifyDataRangeChanged(y)
        settings.notifyDataRangeChanged(null)
        settings.addError("bad data")
        settings.dispose()
        assertEquals(1, calls[0])
        // Errors added before dispose can still be read afterwards.
        assertEquals(listOf("bad data"), settings.errors)
    }
}
