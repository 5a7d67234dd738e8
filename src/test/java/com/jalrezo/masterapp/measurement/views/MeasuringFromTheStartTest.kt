/*
 * Exercises the older MeasurementFragment, placed over the measure root, with an EasyDens2 meter
 * object advertising over the test Bluetooth. The activity and screen are lateinit fields that
 * start() and openMeasuringScreen() fill. measure() calls them only if they are still unset, so a
 * test may start the app itself first, as the coefficient test does. Worker threads run in real
 * time while the looper is paused, so runUntil alternates idling and sleeping. One test checks
 * that a saved calculation setting changes a reading. Two follow saving through the batch chooser,
 * and one the more-button menu.
 */
package com.jalrezo.masterapp.measurement.views

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.bluetooth.Instruments
import com.jalrezo.masterapp.custom_views.adapters.LayoutFormSelectionRecyclerViewAdapter
import com.jalrezo.masterapp.custom_views.custom_section.CustomFormSingleTextElement
import com.jalrezo.masterapp.database.models.Project
import com.jalrezo.masterapp.database.utils.RoomDB
import com.jalrezo.masterapp.enums.DeviceGroup
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.settings.views.SettingsFragment
import com.jalrezo.masterapp.settings.calculations.views.CalculationsFragment
import com.jalrezo.masterapp.settings.calculations.easydens.views.TemperatureCoefficientFragment
import com.jalrezo.masterapp.utils.SharedPreferencesUtil
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.projects.add_project.views.AddProjectFragment
import com.jalrezo.masterapp.projects.choose_project.views.ChooseProjectFragment
import instrumentstub.FakeEasyDens2
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import com.jalrezo.masterapp.wrappers.c.CalculatorWrapper
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import cloudstub.CloudStubRule
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import java.time.Duration

/**
 * The older generation's measuring screen, from the start to the measure root (MainActivity from the launcher intent,
 * the density-meter stand-in in reach) and put over it (the root pages the newer MeasureFragment, whose reading, unit
 * picker and measuring mode app/measure3/MeasureFragmentReadingTest and MeasuringModeFromTheStartTest walk; the newer
 * page has no save): a calculation setting, and saving the reading to a batch.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class MeasuringFromTheStartTest {
    /**
     * Static cloud stub shared by every test of the class, as in MeasurementRootTest.
     */
    companion object {
        @ClassRule
        @JvmField
        val cloud = CloudStubRule()
    }

    /**
     * Both fields are set lazily; measure() checks isInitialized so it does not launch a second
     * activity or stack a second screen.
     */
    private lateinit var activity: MainActivity
    private lateinit var screen: MeasurementFragment

    /**
     * It gives up silently after 30 s of real time, so on a timeout it is the next assertion that
     * fails. Each pass moves the looper clock 10 ms and sleeps 5 ms so that worker threads can
     * post.
     */
    private fun runUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(5)
        }
    }

    /**
     * Depth-first, lazy walk over a view and all its descendants, parent before children. It is
     * used to find chooser rows and the menu's ListView.
     */
    private fun views(view: View): Sequence<View> = sequenceOf(view) +
        ((view as? ViewGroup)?.let { group -> (0 until group.childCount).asSequence().flatMap { views(group.getChildAt(it)) } } ?: emptySequence())

    /**
     * JUnit makes a new test instance per test, so each test gets its own meter. measure() writes
     * density and temperature onto it, even after start() has advertised it.
     */
    private val meter = FakeEasyDens2()

    /**
     * The meter advertises and Bluetooth is switched on before the activity is built, so the app
     * starts with the instrument already in reach.
     */
    private fun start() {
        meter.advertise()
        Instruments.bluetoothOn()
        val intent = MasterApp.context.packageManager.getLaunchIntentForPackage(MasterApp.context.packageName)!!
        activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Opens the older measuring screen of the density meter over the measure root (MeasureTabWalk.olderMeasuringScreen). */
    private fun openMeasuringScreen() {
        screen = MeasureTabWalk.olderMeasuringScreen(activity)
        assertEquals(DeviceGroup.easydens, screen.deviceGroup)
    }

    /** Connects the meter from the measuring screen and takes one reading (starting the app unless started). */
    private fun measure(density: Float, temperature: Float = 20.0f) {
        // The values are set before anything connects. The order that follows is: start if needed,
        // open the screen if needed, connect, wait for deviceReady, press start, then await the
        // reading.
        meter.density = density
        meter.temperature = temperature
        if (!::activity.isInitialized) start()
        if (!::screen.isInitialized) openMeasuringScreen()
        screen.binding.fragmentMeasurementInitialHomeView.connectButton.performClick()
        runUntil { screen.viewModel.deviceReady.get() }
        screen.binding.fragmentMeasurementStartView.view.performClick()
        awaitReading()
    }

    private fun awaitReading() {
        // A result counts only once it is available and no longer the placeholder. The idle and
        // executePendingBindings then push it into the data-bound text views that the assertions
        // read.
        runUntil { screen.viewModel.measureResultsAvailable.get() && screen.viewModel.measurementResultValue.get() != UnitEnum.NO_VALID_VALUE_PLACEHOLDER }
        shadowOf(Looper.getMainLooper()).idle()
        screen.binding.executePendingBindings()
    }

    private fun tab(id: Int) {
        // The idle lets the tab's fragment become currentShownFragment before callers cast it.
        activity.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = id
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun batch(name: String, type: MeasureType) = runBlocking {
        // Inserts the batch straight into Room with fixed dates and zero data ids, and returns its
        // row id as an Int. It runs inside runBlocking, so the row exists before the test goes on.
        RoomDB.Project.insert(
            Project(name = name, date = 1000L, createdAt = 1000L, lastProjectDataId = 0, notes = null,
                originalGravityDataId = 0, finalGravityDataId = 0, measureType = type)
        ).toInt()
    }

    @Test
    fun aTemperatureCoefficientSavedInTheCalculationsCorrectsTheNextReading() {
        // This unit makes the primary value the temperature-corrected specific gravity, so the
        // coefficient shows in the text.
        UnitEnum.setDefinedUnit(UnitEnum.specificGravityBeerCoefficient.configName)
        SharedPreferencesUtil.setIsPremiumMember(true) // saving a coefficient is premium (TemperatureCoefficientFromSettingsTest)
        start()
        tab(R.id.settings)
        (activity.currentShownFragment as SettingsFragment).binding.phoneField.root.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (activity.currentShownFragment as CalculationsFragment).binding.fragmentCalculationsEasydens.temperatureCoefficientButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (activity.currentShownFragment as TemperatureCoefficientFragment).binding.run { customParameterValue.setText("0,002"); saveButton.performClick() }
        // Waiting for the preference to read 0.002f shows that the comma-decimal input was
        // accepted and saved; otherwise the wait times out and the reading check fails.
        runUntil { SharedPreferencesUtil.getAlphaCoefficient() == 0.002f }

        measure(1.0500f, temperature = 25.0f)
        // 1.0500 g/cm³ at 25 °C corrected with the saved coefficient, not the standard one (0.00033)
        fun corrected(alpha: Double) = "%.3f".format(java.util.Locale.US, CalculatorWrapper.specificGravityBeerCoefficient(1.05, 25.0, alpha))
        assertEquals(corrected(0.002), screen.binding.fragmentMeasurementResultView.primaryUnitValue.text.toString())
        // This guards the first check: if both coefficients gave the same text, it could not tell
        // the saved one from the standard one.
        assertNotEquals(corrected(0.00033), corrected(0.002))
    }

    @Test
    fun aReadingIsSavedToTheBatchChosenInTheChooser() {
        // Both batches are of the densitymeter type; with two of them, saving opens the chooser
        // instead of saving at once.
        val paleAle = batch("Pale ale", MeasureType.densitymeter)
        val stout = batch("Stout", MeasureType.densitymeter)
        measure(1.0500f)

        // Two batches: saving asks which one
        screen.binding.saveButton.performClick()
        runUntil { activity.supportFragmentManager.findFragmentById(R.id.activity_main_overlay_fragment_holder) is ChooseProjectFragment }
        shadowOf(Looper.getMainLooper()).idle()
        val chooser = activity.supportFragmentManager.findFragmentById(R.id.activity_main_overlay_fragment_holder) as ChooseProjectFragment
        // The lookup is a function because rows may be filled in after the chooser opens; runUntil
        // calls it again until the Stout row appears.
        fun row() = views(chooser.binding.fragmentChooseProjectProjectsContainer).filterIsInstance<CustomFormSingleTextElement>()
            .firstOrNull { element -> views(element).any { it is TextView && it.text.toString() == "Stout" } }
        runUntil { row() != null }
        row()!!.performClick()
        // Saving runs in the background, so the test waits until the Stout batch has an active
        // data row in Room.
        runUntil { runBlocking { RoomDB.ProjectData.getAllActiveOfProject(stout) }.isNotEmpty() }
        shadowOf(Looper.getMainLooper()).idle()

        val saved = runBlocking { RoomDB.ProjectData.getAllActiveOfProject(stout) }.single()
        assertEquals(1.05, saved.density, 1e-6)
        // 20.0 is measure()'s default temperature, and the other batch must stay empty.
        assertEquals(20.0, saved.temperature, 1e-6)
        assertEquals(emptyList<Any>(), runBlocking { RoomDB.ProjectData.getAllActiveOfProject(paleAle) })
        runUntil { activity.toastsByView[screen.viewName] != null }
        // The page's popup shows at once: the root's current page is the activity's current screen
        assertTrue(activity.toastsByView[screen.viewName].orEmpty().any { it.label == "Saved to Stout" && it.attached })
    }

    @Test
    fun withoutABatchTheChooserLeadsToAddingOne() {
        // No batch has been inserted, so the chooser's container has no rows.
        measure(1.0500f)
        screen.binding.saveButton.performClick()
        runUntil { activity.supportFragmentManager.findFragmentById(R.id.activity_main_overlay_fragment_holder) is ChooseProjectFragment }
        shadowOf(Looper.getMainLooper()).idle()
        val chooser = activity.supportFragmentManager.findFragmentById(R.id.activity_main_overlay_fragment_holder) as ChooseProjectFragment
        assertEquals(0, views(chooser.binding.fragmentChooseProjectProjectsContainer).filterIsInstance<CustomFormSingleTextElement>().count())

        chooser.binding.createProjectButton.performClick()
        runUntil { activity.supportFragmentManager.findFragmentById(R.id.activity_main_overlay_fragment_holder) is AddProjectFragment }
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.activity_main_overlay_fragment_holder) is AddProjectFragment)
    }

    @Test
    fun cancellingTheZeroAdjustmentLeavesTheMoreButtonUsable() {
        // No reading is needed here, so the app and screen are opened directly rather than through
        // measure().
        start()
        openMeasuringScreen()
        screen.binding.fragmentMeasurementInitialHomeView.connectButton.performClick()
        // The wait also covers moreButtonActive, so the click lands on an enabled button.
        runUntil { screen.viewModel.deviceReady.get() && screen.viewModel.moreButtonActive.get() }
        screen.binding.fragmentMeasurementMoreButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The menu is the latest PopupWindow; item 0 of its first ListView is picked, and the
        // dialog that opens is cancelled with its negative button.
        val window = shadowOf(activity.application).latestPopupWindow
        val list = views(window.contentView).filterIsInstance<android.widget.ListView>().first()
        list.performItemClick(null, 0, 0)
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        dialog.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.viewModel.moreButtonActive.get())
    }
}
