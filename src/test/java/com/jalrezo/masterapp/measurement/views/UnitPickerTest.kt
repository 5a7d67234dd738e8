/*
 * Drives the unit picker dialog inside a fully started MainActivity under Robolectric's paused
 * looper. It checks that a tapped row is written to the settings repository and changes how the
 * units factory converts a reading. Each test instance builds its own activity in a property
 * initializer. The settings repository and the units factory come from view models keyed to that
 * activity. Each test opens the picker through the navigation controller and taps a row by
 * matching its adapter item. It then polls with runUntil, because the settings write lands later,
 * and only reads the converted value or the destination once the saved unit matches.
 */
package com.jalrezo.masterapp.measurement.views

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.measure2.MeasurementViewModel
import app.measure3.SettingsSyncStore
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.custom_views.adapters.LayoutFormSelectionItem
import com.jalrezo.masterapp.custom_views.adapters.LayoutFormSelectionRecyclerViewAdapter
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.UnitEnum
import measureviews.MeasurementUnitDialogFragmentArgs
import measureviews.UnitHeader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import java.time.Duration

/**
 * The navigation generation's unit picker (MeasurementUnitDialogFragment, `unitPickerDialog` of the measure graph)
 * from the started app: the unit picked is the unit the measuring code shows the reading in.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class UnitPickerTest {
    /**
     * Launching through the package's launcher intent starts the activity as the launcher would.
     * Idling the main looper after setup lets posted startup work run before any view is looked
     * up; in paused mode that work would otherwise wait.
     */
    private val activity: MainActivity = run {
        val intent = MasterApp.context.packageManager.getLaunchIntentForPackage(MasterApp.context.packageName)!!
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }
    }
    /**
     * Both helpers are read from view models owned by this activity, so the assertions below see
     * what the picker saved through that scope.
     */
    private val settings = ViewModelProvider(activity)[SettingsSyncStore::class.java].dataStoreRepository
    private val units = ViewModelProvider(activity)[MeasurementViewModel::class.java].measureUnitsFactory

    /**
     * Polls done, advancing the paused main looper 10 ms and sleeping 5 ms per round so background
     * threads can post. After 20 seconds it returns without failing, leaving the caller's
     * assertion to report the failure.
     */
    private fun runUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)); Thread.sleep(5)
        }
    }

    /**
     * The measure tab (its connect screen), then the picker as the measuring screen's unit title opens it: that screen
     * (app/measure3/MeasureFragment) is not in the build yet, so the test navigates the measure graph to it.
     */
    private fun openPicker(args: MeasurementUnitDialogFragmentArgs): MeasurementUnitDialogFragment {
        // Setting the selected item goes through the bottom navigation's own listener. The
        // assertion after it makes sure the measure graph is current before the navigate call
        // below.
        activity.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.measure
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.connectFragment, activity.navController.currentDestination!!.id)
        // Arguments go through toBundle, the bundle form navigation passes, so the dialog reads
        // them as it would from a real navigation.
        activity.navController.navigate(R.id.unitPickerDialog, args.toBundle())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.unitPickerDialog, activity.navController.currentDestination!!.id)
        // The cast throws at once if the current fragment is not the picker.
        return activity.currentShownFragment as MeasurementUnitDialogFragment
    }

    /** Taps the picker's row of [item]. */
    private fun pick(picker: MeasurementUnitDialogFragment, item: (LayoutFormSelectionItem) -> Boolean) {
        val list: RecyclerView = picker.binding.formSelection.recyclerView
        // The list is measured and laid out by hand in a 1080 by 20000 box so rows get view
        // holders without a real window. The second layout after scrolling puts the target row's
        // holder in place.
        list.measure(0, 0); list.layout(0, 0, 1080, 20000)
        val rows = (list.adapter as LayoutFormSelectionRecyclerViewAdapter<*>).currentList
        // With no match, row is -1 and no holder is found for it, so the !! below throws instead
        // of tapping a wrong row.
        val row = rows.indexOfFirst(item)
        list.scrollToPosition(row); list.layout(0, 0, 1080, 20000)
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
    }

    /**
     * Converts a raw reading with the unit set the factory resolves at call time, so the result
     * follows whichever unit was last saved.
     */
    private fun shown(raw: Double, device: DeviceType) = units.createForDevice(raw, 20.0, device).calculate(1.0)

    @Test
    fun theUnitPickedIsTheUnitTheReadingIsShownIn() {
        val picker = openPicker(MeasurementUnitDialogFragmentArgs(MeasureType.densitymeter))
        pick(picker) { it == UnitEnum.specificGravityBeerCoefficient }
        runUntil { settings.getDefaultUnit(MeasureType.densitymeter) == UnitEnum.specificGravityBeerCoefficient }
        // 1.0500 g/cm³ at 20 °C as SG 20/20 and, once °Plato is picked, as °Plato
        assertEquals(1.0519, shown(1.05, DeviceType.ED2), 1e-4)
        // A second tap on the same dialog replaces the stored default. The same 1.05 reading then
        // converts to about 12.83, accepted within 0.05, where it gave 1.0519 within 1e-4 before.
        pick(picker) { it == UnitEnum.plato }
        runUntil { settings.getDefaultUnit(MeasureType.densitymeter) == UnitEnum.plato }
        assertEquals(12.83, shown(1.05, DeviceType.ED2), 0.05)
        // selected is read off the enum constant itself, so the picked state is checked on that
        // shared value, not on the dialog.
        assertTrue(UnitEnum.plato.selected)
    }

    @Test
    fun withTheTemperatureOfferedItsRowComesLastAndPickedShowsNoSecondUnit() {
        // With includeTemperature the test reads the preferred unit rather than the default one,
        // and it expects a UnitHeader as the last row.
        val picker = openPicker(MeasurementUnitDialogFragmentArgs(MeasureType.densitymeter, includeTemperature = true))
        pick(picker) { it == UnitEnum.brix }
        runUntil { settings.getPreferredUnit(MeasureType.densitymeter) == UnitEnum.brix }
        assertEquals(UnitEnum.brix, settings.getPreferredUnit(MeasureType.densitymeter))
        val rows = (picker.binding.formSelection.recyclerView.adapter as LayoutFormSelectionRecyclerViewAdapter<*>).currentList
        assertTrue(rows.last() is UnitHeader)
        // Tapping the header row is expected to clear the preferred unit to UnitEnum.none.
        pick(picker) { it is UnitHeader }
        runUntil { settings.getPreferredUnit(MeasureType.densitymeter) == UnitEnum.none }
        assertEquals(UnitEnum.none, settings.getPreferredUnit(MeasureType.densitymeter))
    }

    @Test
    fun aProUnitWithoutPremiumOpensThePremiumScreenAndIsNotSaved() {
        // The default is captured before the picker opens, so the last check can show that the
        // refused pick left it unchanged.
        val before = settings.getDefaultUnit(MeasureType.refractometer)
        val picker = openPicker(MeasurementUnitDialogFragmentArgs(MeasureType.refractometer))
        pick(picker) { it == UnitEnum.glucoseConcentration }
        // A single idle is used instead of a poll, because only main-thread navigation is expected
        // here and no settings write.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.premiumProFragment, activity.navController.currentDestination!!.id)
        assertEquals(before, settings.getDefaultUnit(MeasureType.refractometer))
    }
}
