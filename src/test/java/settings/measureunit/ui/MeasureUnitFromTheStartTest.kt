package settings.measureunit.ui

import androidx.recyclerview.widget.RecyclerView
import cloudstub.CloudStubRule
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.settings.SettingsTabWalk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The settings tab's units row opens the graph's measurementUnitFragment (the first commit's
 * `MeasureUnitFragment`): a tapped unit is marked in the list and stored as the density meter's unit, and the
 * screen opened again shows it chosen, and the measuring screen shows the next reading in it (also a unit that
 * this app's own list lacks, as °Plato); its "more units" row leads to the apps that bring more units.
 */
@RunWith(RobolectricTestRunner::class)
class MeasureUnitFromTheStartTest {
    companion object { @ClassRule @JvmField val cloud = CloudStubRule() }

    private fun openUnits(activity: com.jalrezo.masterapp.MainActivity): MeasureUnitFragment {
        SettingsTabWalk.settingsTab(activity).binding.websiteField.root.performClick()
        SettingsTabWalk.runUntil { SettingsTabWalk.destination(activity) == R.id.measurementUnitFragment }
        SettingsTabWalk.idle()
        return activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment as MeasureUnitFragment
    }

    private fun list(screen: MeasureUnitFragment): RecyclerView =
        screen.binding.densityUnits.formSelection.recyclerView.apply { measure(0, 0); layout(0, 0, 1000, 10000) }

    @Test
    fun aUnitTappedOnTheUnitsScreenIsStoredAndShownChosen() {
        val activity = SettingsTabWalk.launch()
        val screen = openUnits(activity)
        val repository = screen.viewModel.repository
        val units = UnitEnum.getUnits(MeasureType.densitymeter)
        val before = repository.getDefaultUnit(MeasureType.densitymeter)
        assertTrue(before.selected)
        val other = units.first { it != before && !it.isPro }

        list(screen).findViewHolderForAdapterPosition(units.indexOf(other))!!.itemView.performClick()
        SettingsTabWalk.runUntil { repository.getDefaultUnit(MeasureType.densitymeter) == other }
        assertEquals(other, repository.getDefaultUnit(MeasureType.densitymeter))
        assertEquals(listOf(other), units.filter { it.selected })

        activity.onBackPressedDispatcher.onBackPressed()
        SettingsTabWalk.idle()
        units.forEach { it.selected = false }
        val again = openUnits(activity)
        list(again)
        assertEquals(listOf(other), units.filter { it.selected })
    }

    @Test
    fun aUnitChosenOnTheUnitsScreenIsTheUnitTheMeasuringScreenShows() {
        val meter = instrumentstub.FakeEasyDens2()
        meter.density = 1.05f
        meter.temperature = 20f
        meter.advertise()
        com.jalrezo.masterapp.bluetooth.Instruments.bluetoothOn()
        val activity = SettingsTabWalk.launch()
        val screen = openUnits(activity)
        val units = UnitEnum.getUnits(MeasureType.densitymeter)
        assertEquals(UnitEnum.alcoholVolumeDma, screen.viewModel.repository.getDefaultUnit(MeasureType.densitymeter))
        list(screen).findViewHolderForAdapterPosition(units.indexOf(UnitEnum.plato))!!.itemView.performClick()
        SettingsTabWalk.runUntil { screen.viewModel.repository.getDefaultUnit(MeasureType.densitymeter) == UnitEnum.plato }

        // The measure tab, the density meter connected, a reading: 1.0500 g/cm³ at 20 °C is 12.8 °P (in the app's
        // alcoholVolumeDma, the unit before, it is 0.0 % vol)
        val page = com.jalrezo.masterapp.measurement.views.MeasureTabWalk.measuringPage(activity)
        if (page.viewModel.isLoading.value) page.binding.contentLayout.measurementButton.root.performClick()
        page.binding.contentLayout.measurementButton.root.performClick()
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end && !page.binding.titleView.text.startsWith("12.8")) {
            SettingsTabWalk.run(0)
            page.binding.executePendingBindings()
        }
        assertTrue(page.binding.titleView.text.toString(), page.binding.titleView.text.startsWith("12.8"))
    }

    @Test
    fun theMoreUnitsRowOpensTheAppsThatBringMoreUnits() {
        val activity = SettingsTabWalk.launch()
        val screen = openUnits(activity)
        screen.binding.densityUnits.formSelection.headerLayout.getChildAt(0).performClick()
        SettingsTabWalk.runUntil { SettingsTabWalk.destination(activity) == R.id.appsPromotionFragment }
        assertEquals(R.id.appsPromotionFragment, SettingsTabWalk.destination(activity))
        // A card's download button opens that app's store page (it isn't installed).
        SettingsTabWalk.idle()
        val promotion = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment
            as com.jalrezo.masterapp.settings.measurement_unit.more_units.views.AppsPromotionFragment
        promotion.binding.wineMeister.downloadButton.performClick()
        val opened = org.robolectric.Shadows.shadowOf(activity).nextStartedActivity
        assertEquals("market://details?id=" + com.jalrezo.masterapp.enums.JalreZoApp.wineMeister.bundleId, opened.dataString)
    }
}
