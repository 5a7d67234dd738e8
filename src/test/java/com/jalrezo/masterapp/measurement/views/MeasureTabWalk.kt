package com.jalrezo.masterapp.measurement.views

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.measure3.MeasureFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.bluetooth.services.BluetoothDeviceType
import com.jalrezo.masterapp.bluetooth.ui.views.FoundBluetoothDevicesFragment
import com.jalrezo.masterapp.enums.DeviceGroup
import java.time.Duration
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf

/**
 * The user's way to the measuring screen: the measure tab's connect screen, its Connect button, the density meter
 * picked in the found-devices dialog; once it connects the graph moves on to `measureRootFragment`, whose current page
 * is the density meter's measuring screen (the first commit's MeasureFragment). The density-meter stand-in must be advertising.
 */
object MeasureTabWalk {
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

    private fun composeRoot(view: View): RootForTest? = when (view) {
        is RootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
        else -> null
    }

    /** The measure tab, its connect screen's Connect tapped: the found-devices dialog its scan ends on. */
    fun foundDevices(activity: MainActivity): FoundBluetoothDevicesFragment {
        activity.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.measure
        run(0)
        val connect = activity.currentShownFragment as ConnectFragment
        val button = composeRoot(connect.requireView())!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).first {
            it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "Connect" && it.config.getOrNull(SemanticsActions.OnClick) != null
        }
        button.config[SemanticsActions.OnClick].action!!.invoke()
        runUntil { activity.navController.currentDestination!!.id == R.id.foundDevicesDialog }
        run(200)
        return activity.currentShownFragment as FoundBluetoothDevicesFragment
    }

    /** The measuring page of [type] (the root pages one per device group, the user swipes to it). */
    fun measuringPage(activity: MainActivity, type: BluetoothDeviceType = BluetoothDeviceType.ED2): MeasureFragment {
        val dialog = foundDevices(activity)
        val meterRow = dialog.adapter.currentList.indexOfFirst { it.type == type }
        dialog.binding.recyclerView.findViewHolderForAdapterPosition(meterRow)!!.itemView.performClick()
        dialog.binding.fragmentFoundBluetoothDevicesConnect.performClick()
        runUntil { activity.navController.currentDestination!!.id == R.id.measureRootFragment }
        assertEquals(R.id.measureRootFragment, activity.navController.currentDestination!!.id)
        val root = activity.currentShownFragment as MeasurementRootFragment
        root.binding.viewPager.currentItem = type.getDeviceGroup()!!.ordinal
        runUntil { root.currentFragment()?.view != null }
        return root.currentFragment() as MeasureFragment
    }

    /**
     * The older generation's measuring screen of the density meter, which the root no longer pages and nothing in
     * the program opens any more: the walk to the root, then the screen put over it as the older code puts its
     * screens (`MainActivity.addFragment`). Saving and ABV are tested here, since the newer page leads to neither.
     */
    fun olderMeasuringScreen(activity: MainActivity): MeasurementFragment {
        measuringPage(activity)
        val screen = MeasurementFragment.newInstance(DeviceGroup.easydens)
        activity.addFragment(screen)
        runUntil { screen.view != null }
        return screen
    }
}
