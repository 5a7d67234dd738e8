package com.jalrezo.masterapp.measurement.views

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import cloudstub.CloudStubRule
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.bluetooth.Instruments
import com.jalrezo.masterapp.bluetooth.ui.views.FoundBluetoothDevicesFragment
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.enums.DeviceGroup
import com.jalrezo.masterapp.custom_views.adapters.LayoutFormSelectionRecyclerViewAdapter
import androidx.recyclerview.widget.RecyclerView
import instrumentstub.FakeEasyDens2
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode

/**
 * The measure tab from the start: the connect screen connects the density-meter stand-in and moves on to the measure
 * graph's root (`measureRootFragment`), whose first page measures with the density meter.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class MeasureRootFromTheStartTest {
    companion object {
        @ClassRule
        @JvmField
        val cloud = CloudStubRule()
    }

    private val meter = FakeEasyDens2()

    private fun run(millis: Long) {
        val end = System.currentTimeMillis() + millis
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
    }

    private fun runUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) run(0)
    }

    private fun views(view: View): Sequence<View> = sequenceOf(view) +
        ((view as? ViewGroup)?.let { group -> (0 until group.childCount).asSequence().flatMap { views(group.getChildAt(it)) } } ?: emptySequence())

    private fun composeRoot(view: View): RootForTest? = when (view) {
        is RootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun theConnectedMeterLeadsToTheMeasuringPageWhichShowsItsReading() {
        UnitEnum.setDefinedUnit(UnitEnum.specificGravityBeerCoefficient.configName)
        meter.density = 1.0500f
        meter.temperature = 20.0f
        meter.advertise()
        Instruments.bluetoothOn()
        val intent = MasterApp.context.packageManager.getLaunchIntentForPackage(MasterApp.context.packageName)!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        run(0)
        val connect = activity.currentShownFragment as ConnectFragment
        val button = composeRoot(connect.requireView())!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).first {
            it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "Connect" && it.config.getOrNull(SemanticsActions.OnClick) != null
        }
        button.config[SemanticsActions.OnClick].action!!.invoke()
        // The scan's end lists what it found; the meter is picked and connected
        runUntil { activity.navController.currentDestination!!.id == R.id.foundDevicesDialog }
        run(200)
        val dialog = activity.currentShownFragment as FoundBluetoothDevicesFragment
        dialog.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        dialog.binding.fragmentFoundBluetoothDevicesConnect.performClick()
        runUntil { activity.navController.currentDestination!!.id == R.id.measureRootFragment }
        assertEquals(R.id.measureRootFragment, activity.navController.currentDestination!!.id)
        run(500)
        val root = activity.currentShownFragment as MeasurementRootFragment
        val page = root.currentFragment() as MeasurementFragment
        assertEquals(DeviceGroup.easydens, page.deviceGroup)
        page.binding.fragmentMeasurementInitialHomeView.connectButton.performClick()
        runUntil { page.viewModel.deviceReady.get() }
        page.binding.fragmentMeasurementStartView.view.performClick()
        runUntil { page.viewModel.measureResultsAvailable.get() && page.viewModel.measurementResultValue.get() != UnitEnum.NO_VALID_VALUE_PLACEHOLDER }
        page.binding.executePendingBindings()
        val result = page.binding.fragmentMeasurementResultView
        // 1.0500 g/cm³ at 20 °C: SG 20/20 1.0519, shown with three decimals
        assertEquals("1.052", result.primaryUnitValue.text.toString())

        // The unit picker: °Plato picked, the shown value follows
        result.primaryUnit.root.performClick()
        run(0)
        val list = views(activity.findViewById(R.id.activity_main_bottom_sheet_container)).filterIsInstance<RecyclerView>().first()
        val adapter = list.adapter as LayoutFormSelectionRecyclerViewAdapter<*>
        list.measure(0, 0); list.layout(0, 0, 1080, 5000)
        list.findViewHolderForAdapterPosition(adapter.currentList.indexOf(UnitEnum.plato))!!.itemView.performClick()
        run(0)
        page.binding.executePendingBindings()
        assertEquals("12.8", result.primaryUnitValue.text.toString())
        assertEquals("°P", result.primaryUnit.unitFirstLine)
    }
}
