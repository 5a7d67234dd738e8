package com.jalrezo.masterapp.measurement.views

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.bluetooth.FakeEasyDens2
import com.jalrezo.masterapp.bluetooth.Instruments
import com.jalrezo.masterapp.custom_views.adapters.LayoutFormSelectionRecyclerViewAdapter
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.UnitEnum
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import java.time.Duration

/** Live measuring from the start: the measure tab's measuring screen reads the meter, the unit picker changes the unit. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class LiveMeasuringTest {

    private fun runUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(5)
        }
    }

    private fun recyclerIn(view: View): RecyclerView? = view as? RecyclerView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { recyclerIn(group.getChildAt(it)) } }

    @Test
    fun aReadingShowsAsSgAndFollowsTheUnitPickedInThePicker() {
        UnitEnum.setDefinedUnit(UnitEnum.specificGravityBeerCoefficient.configName)
        FakeEasyDens2().apply { density = 1.0500f; temperature = 20.0f }.advertise()
        Instruments.bluetoothOn()
        val intent = MasterApp.context.packageManager.getLaunchIntentForPackage(MasterApp.context.packageName)!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val screen = activity.currentShownFragment as MeasurementFragment
        val binding = screen.binding

        binding.fragmentMeasurementInitialHomeView.connectButton.performClick()
        runUntil { screen.viewModel.deviceReady.get() }
        binding.fragmentMeasurementStartView.view.performClick()
        runUntil { screen.viewModel.measureResultsAvailable.get() && screen.viewModel.measurementResultValue.get() != UnitEnum.NO_VALID_VALUE_PLACEHOLDER }
        shadowOf(Looper.getMainLooper()).idle()
        binding.executePendingBindings()
        val result = binding.fragmentMeasurementResultView
        // 1.0500 g/cm³ at 20 °C: SG 20/20 1.0519 (water is 0.99820 g/cm³), shown with three decimals (the finer resolution is premium)
        assertEquals("1.052", result.primaryUnitValue.text.toString())

        // Tap the unit: the picker lists the meter's units; pick °Plato
        result.primaryUnit.root.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val list = recyclerIn(activity.findViewById(R.id.activity_main_bottom_sheet_container))
        val adapter = list!!.adapter as LayoutFormSelectionRecyclerViewAdapter<*>
        assertEquals(UnitEnum.getUnits(MeasureType.densitymeter), adapter.currentList)
        val plato = adapter.currentList.indexOf(UnitEnum.plato)
        list.measure(0, 0); list.layout(0, 0, 1080, 5000)
        list.findViewHolderForAdapterPosition(plato)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        binding.executePendingBindings()

        assertEquals(UnitEnum.plato, UnitEnum.getDefinedUnit(MeasureType.densitymeter))
        assertEquals("12.8", result.primaryUnitValue.text.toString())
        assertEquals("°P", result.primaryUnit.unitFirstLine)
    }
}
