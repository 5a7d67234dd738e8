/*
 * Opens the older units screen on top of the settings tab and checks where a chosen unit takes
 * effect. In one test it is the unit of a simulated EasyDens reading. In the other it is a pro
 * unit, whose choice waits until the shared premium state turns true. openUnits creates the
 * activity and stores it in a field, so every test calls it before touching activity. Under the
 * paused looper, nothing posted to the main thread runs until idle or runUntil drives it.
 */
package com.jalrezo.masterapp.settings

import android.os.Looper
import android.view.View
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.bluetooth.Instruments
import com.jalrezo.masterapp.enums.DeviceGroup
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.iap.viewmodels.SharedPremiumViewModel
import com.jalrezo.masterapp.measurement.views.MeasurementFragment
import com.jalrezo.masterapp.settings.measurement_unit.views.MeasurementUnitFragment
import com.jalrezo.masterapp.settings.views.SettingsFragment
import com.jalrezo.masterapp.utils.SharedPreferencesUtil
import instrumentstub.FakeEasyDens2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import java.time.Duration

/** Units chosen on the settings tab: the unit the measuring screen shows, and the premium gate of the pro units. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class UnitsFromTheSettingsTabTest {
    /**
     * Set by openUnits; reading it before that throws UninitializedPropertyAccessException.
     */
    private lateinit var activity: MainActivity

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls done while moving the paused main looper's clock forward in 10 ms steps, sleeping 5 ms
     * each time so work on other threads can progress. After 30 s of wall time it gives up without
     * failing, so a timeout surfaces in the assertion that follows.
     */
    private fun runUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(5)
        }
    }

    private fun openUnits(): MeasurementUnitFragment {
        val intent = MasterApp.context.packageManager.getLaunchIntentForPackage(MasterApp.context.packageName)!!
        activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.settings
        idle()
        activity.addFragment(MeasurementUnitFragment()) // the older units screen (the units row opens the newer MeasureUnitFragment)
        idle()
        return activity.currentShownFragment as MeasurementUnitFragment
    }

    private fun tap(units: MeasurementUnitFragment, measureType: MeasureType, unit: UnitEnum) {
        // Only densitymeter maps to the density section; every other MeasureType falls to the
        // refractive-index section.
        val section = if (measureType == MeasureType.densitymeter) units.binding.densityUnits else units.binding.refractiveIndexUnits
        val list = section.formSelection.recyclerView
        // Lays the list out 10000 px tall so every row gets a view holder. The adapter position is
        // the unit's index in UnitEnum.getUnits, so the list must show units in that order.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 10000)
        list.findViewHolderForAdapterPosition(UnitEnum.getUnits(measureType).indexOf(unit))!!.itemView.performClick()
        idle()
    }

    @Test
    fun theUnitChosenOnTheSettingsTabIsTheUnitOfTheNextReading() {
        // Starts from a density unit other than plato, so the tap is a real change.
        UnitEnum.setDefinedUnit(UnitEnum.specificGravityBeerCoefficient.configName)
        tap(openUnits(), MeasureType.densitymeter, UnitEnum.plato)

        // A density of 1.0500 at 20.0 degrees is expected to read as 12.8 °P once plato is the
        // chosen unit.
        val meter = FakeEasyDens2().apply { density = 1.0500f; temperature = 20.0f }
        meter.advertise()
        Instruments.bluetoothOn()
        val screen = MeasurementFragment.newInstance(DeviceGroup.easydens)
        activity.addFragment(screen)
        idle()
        screen.binding.fragmentMeasurementInitialHomeView.connectButton.performClick()
        // Each phase waits for a view model flag: first the device is ready, then a result is
        // available and is no longer the placeholder.
        runUntil { screen.viewModel.deviceReady.get() }
        screen.binding.fragmentMeasurementStartView.view.performClick()
        runUntil { screen.viewModel.measureResultsAvailable.get() && screen.viewModel.measurementResultValue.get() != UnitEnum.NO_VALID_VALUE_PLACEHOLDER }
        idle()
        // Flushes the binding so the result view's texts show the final view model values.
        screen.binding.executePendingBindings()
        val result = screen.binding.fragmentMeasurementResultView
        assertEquals("12.8", result.primaryUnitValue.text.toString())
        assertEquals("°P", result.primaryUnit.unitFirstLine)
    }

    @Test
    fun aProUnitWaitsForPremiumAndIsAppliedOnceBought() {
        // Premium is off, so choosing the pro unit must not apply it yet.
        SharedPreferencesUtil.setIsPremiumMember(false)
        val units = openUnits()
        val before = UnitEnum.getDefinedUnit(MeasureType.refractometer)
        val pro = UnitEnum.getUnits(MeasureType.refractometer).first { it.isPro }

        tap(units, MeasureType.refractometer, pro)
        assertEquals(before, UnitEnum.getDefinedUnit(MeasureType.refractometer))
        // Instead of changing the unit, the tap makes the activity's overlay holder visible.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.activity_main_overlay_fragment_holder).visibility)

        // The purchase as the store's answer delivers it to the app.
        SharedPreferencesUtil.setIsPremiumMember(true)
        // activityViewModels gives the activity-scoped instance, which is the one the units screen
        // observes. Setting it to true and idling applies the waiting pro unit.
        val premium: SharedPremiumViewModel by units.activityViewModels()
        premium.isPremium.value = true
        idle()
        assertEquals(pro, UnitEnum.getDefinedUnit(MeasureType.refractometer))
        // Clears the stored premium flag again once the test has checked the unit.
        SharedPreferencesUtil.setIsPremiumMember(false)
    }
}
