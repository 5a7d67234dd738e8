package com.jalrezo.masterapp.measurement.abv

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import app.brewing.project.ZenmeVanEntity
import app.repository.ProjectRepositoryImpl
import cloudstub.CloudStubRule
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.bluetooth.Instruments
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.ProjectState
import com.jalrezo.masterapp.measurement.abv.views.MeasureAbvFragment
import com.jalrezo.masterapp.projects.ProjectsTabWalk.projectsTab
import com.jalrezo.masterapp.projects.ProjectsTabWalk.runUntil
import com.jalrezo.masterapp.projects.ProjectsTabWalk.shown
import com.jalrezo.masterapp.projects.ProjectsTabWalk.tap
import com.jalrezo.masterapp.projects.detail.BatchDetailFragment
import instrumentstub.FakeEasyDens2
import instrumentstub.FakeSmartRef
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import com.jalrezo.masterapp.enums.ABVCalculationMethod
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.measurement.abv.views.ABVCalculationMethodDialogFragment
import com.jalrezo.masterapp.utils.SharedPreferencesUtil
import org.junit.Before
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** ABV measuring on the navigation generation's ABV screen, opened from a batch's "Learn more", with both instruments. */
@RunWith(RobolectricTestRunner::class)
class AbvMeasuringFromTheStartTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    companion object {
        @ClassRule
        @JvmField
        val cloud = CloudStubRule()
    }

    private val projects get() = (MasterApp.context as MasterApp).appContainer.configRepository.get() as ProjectRepositoryImpl

    @Before
    fun noBatchesYet() = runBlocking { projects.projectDao.deleteAllProjects() }

    /** Projects tab → the batch → "Learn more": the ABV screen, its connection view tapped until both instruments are in. */
    private fun abvScreen(): MeasureAbvFragment {
        FakeEasyDens2().apply { density = 1.0100f; temperature = 20.0f }.advertise()
        FakeSmartRef().apply { refractiveIndex = 1.3420f; temperature = 20.0f }.advertise()
        Instruments.bluetoothOn()
        runBlocking { projects.insert(ZenmeVanEntity(name = "Kölsch", measureType = MeasureType.densitymeter, state = ProjectState.fermenting)) }
        val activity = projectsTab()
        tap(compose, "Kölsch")
        runUntil { (shown(activity) as? BatchDetailFragment)?.viewModel?.projectDetailsLiveData?.value != null }
        tap(compose, "Learn more", scroll = true)
        runUntil { (shown(activity) as? MeasureAbvFragment)?.view != null }
        val screen = shown(activity) as MeasureAbvFragment
        screen.binding.mDevicesConnectionBinding.root.performClick()
        runUntil { screen.viewModel.isFermenting.value && screen.viewModel.isAltGravityVisible.value }
        return screen
    }

    /** Its start tapped: both instruments measure, and once the line's animation ends the result shows. */
    private fun measure(screen: MeasureAbvFragment) {
        screen.binding.mStartBinding.root.performClick()
        runUntil { screen.viewModel.isSampleSaved.value && !screen.viewModel.thirdReading.isNaN() && !screen.viewModel.startReading.isNaN() }
    }

    private fun shownAbv(screen: MeasureAbvFragment) = screen.binding.mMeasureResultBinding.resultValue.text.toString()

    @Test
    fun aBeerReadByBothInstrumentsShowsItsAlcohol() {
        val screen = abvScreen()
        measure(screen)
        // nD 1.3420 and 1.0100 g/cm³ at 20 °C, the app's default method (beer): 4.19 % ABV, 3.27 % ABW
        assertEquals("4.19", shownAbv(screen))
        assertEquals("3.27", screen.viewModel.sampleNameState.value)
        assertTrue(screen.viewModel.hasValidAbv())
    }

    @Test
    fun aMethodPickedInTheMethodDialogIsTheMethodTheAlcoholIsComputedWith() {
        val screen = abvScreen()
        measure(screen)
        screen.binding.mMeasureResultBinding.mBeerButton.performClick()
        val activity = screen.requireActivity() as MainActivity
        runUntil { (shown(activity) as? ABVCalculationMethodDialogFragment)?.view != null }
        val list = (shown(activity) as ABVCalculationMethodDialogFragment).binding.header.listView.apply { measure(0, 0); layout(0, 0, 1080, 2000) }
        runUntil { list.findViewHolderForAdapterPosition(ABVCalculationMethod.strongBeer.ordinal) != null }
        list.findViewHolderForAdapterPosition(ABVCalculationMethod.strongBeer.ordinal)!!.itemView.performClick()
        runUntil { (shown(activity) as? MeasureAbvFragment)?.view != null && shownAbv(screen) != "4.19" }
        // The same readings computed as a strong beer
        assertEquals(ABVCalculationMethod.strongBeer, screen.viewModel.methodState.value)
        assertEquals("4.11", shownAbv(screen))
    }

    @Test
    fun pastTheFreeTiersMonthlyLimitTheAlcoholIsHidden() {
        // Eleven ABV measurements this month (stored a millisecond apart at least), no premium: past the free tier's ten
        repeat(11) { SharedPreferencesUtil.addAbvMeasurement(); Thread.sleep(2) }
        val screen = abvScreen()
        measure(screen)
        assertEquals(" ${UnitEnum.NO_VALID_VALUE_PLACEHOLDER} ", shownAbv(screen))
        assertFalse(screen.viewModel.isMeasurementAllowed.value)
        assertFalse(SharedPreferencesUtil.canSeeABVMeasurement())
    }
}
