/*
 * Adds the measurement mode screen to a freshly built MainActivity and clicks its two rows in
 * turn, checking that each click sets MeasurementMode.current. The test also asserts continuous
 * before any click, which pins the starting value.
 */
package com.jalrezo.masterapp.settings

import android.widget.TextView
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.enums.MeasurementMode
import com.jalrezo.masterapp.settings.measurement_mode.views.MeasurementModeFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class MeasurementModeSettingTest {
    @Test
    fun chosenModeIsKeptAsTheCurrentMode() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val screen = MeasurementModeFragment()
        activity.addFragment(screen)
        ShadowLooper.idleMainLooper()
        val list = screen.binding.formSelection.recyclerView
        // The list has exactly two rows: position 1 sets quick and position 0 sets continuous, as
        // the clicks below assert.
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals(MeasurementMode.continuous, MeasurementMode.current)

        val quickRow = list.findViewHolderForAdapterPosition(1)!!.itemView
        quickRow.performClick()
        assertEquals(MeasurementMode.quick, MeasurementMode.current)

        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(MeasurementMode.continuous, MeasurementMode.current)
    }
}
