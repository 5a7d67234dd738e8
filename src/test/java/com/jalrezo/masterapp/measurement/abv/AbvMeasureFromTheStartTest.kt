/*
 * Measures ABV on the ABV screen opened from a batch. It checks the shown result for the methods
 * picked in the method dialog, and the free tier's monthly limit. Before each test the projects
 * table is cleared and one fermenting densitymeter batch is inserted. measured() opens the screen
 * with both instruments' readings through AbvScreenWalk and asserts neither reading is NaN. pick()
 * clicks the method button, waits for ABVCalculationMethodDialogFragment, lays out its list so
 * rows get view holders, taps the method's row by enum ordinal, then waits for the ABV screen to
 * return.
 */
package com.jalrezo.masterapp.measurement.abv

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import app.brewing.project.ZenmeVanEntity
import app.repository.ProjectRepositoryImpl
import cloudstub.CloudStubRule
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.enums.ABVCalculationMethod
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.ProjectState
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.measurement.abv.views.ABVCalculationMethodDialogFragment
import com.jalrezo.masterapp.measurement.abv.AbvScreenWalk.measuredFrom
import com.jalrezo.masterapp.measurement.abv.views.MeasureAbvFragment
import com.jalrezo.masterapp.projects.ProjectsTabWalk.runUntil
import com.jalrezo.masterapp.projects.ProjectsTabWalk.shown
import com.jalrezo.masterapp.utils.SharedPreferencesUtil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** ABV measuring on the navigation generation's ABV screen (projects tab → batch → "Learn more") with both instruments. */
@RunWith(RobolectricTestRunner::class)
class AbvMeasureFromTheStartTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    companion object {
        // Class rule: one cloud stub shared by all tests of the class.
        @ClassRule
        @JvmField
        val cloud = CloudStubRule()
    }

    private val projects get() = (MasterApp.context as MasterApp).appContainer.configRepository.get() as ProjectRepositoryImpl

    @Before
    fun oneBatch() = runBlocking {
        // Clearing first leaves "Kölsch" as the only batch when the walk looks it up by name.
        projects.projectDao.deleteAllProjects()
        projects.insert(ZenmeVanEntity(name = "Kölsch", measureType = MeasureType.densitymeter, state = ProjectState.fermenting))
    }

    /** The batch's ABV screen with both readings (AbvScreenWalk). */
    private fun measured(): MeasureAbvFragment {
        val (_, screen) = measuredFrom(compose, "Kölsch")
        // If either reading is NaN, the message names what was missing.
        assertFalse("both instruments' readings", screen.viewModel.thirdReading.isNaN() || screen.viewModel.startReading.isNaN())
        return screen
    }

    /**
     * Reads the result as formatted text, for example "4.19", rather than as a number.
     */
    private fun shownAbv(screen: MeasureAbvFragment) = screen.binding.mMeasureResultBinding.resultValue.text.toString()

    @Test
    fun bothInstrumentsGiveTheAbvOfTheMethodPickedInTheMethodDialog() {
        val screen = measured()
        // nD 1.3420 and 1.0100 g/cm³ at 20 °C, the app's default method (liqueur)
        assertEquals("4.19", shownAbv(screen))
        // The method button names the method the ABV is computed by
        assertEquals("for Liqueur", screen.binding.mMeasureResultBinding.mBeerButton.text.toString())
        screen.binding.mMeasureResultBinding.mBeerButton.performClick()
        val activity = screen.requireActivity() as MainActivity
        runUntil { (shown(activity) as? ABVCalculationMethodDialogFragment)?.view != null }
        // Under Robolectric the list has no size. Measuring it and laying it out at 1080×2000
        // makes the RecyclerView bind rows; otherwise findViewHolderForAdapterPosition stays null.
        // Rows are looked up by the method's enum ordinal as the adapter position.
        val list = (shown(activity) as ABVCalculationMethodDialogFragment).binding.header.listView.apply { measure(0, 0); layout(0, 0, 1080, 2000) }
        runUntil { list.findViewHolderForAdapterPosition(ABVCalculationMethod.strongBeer.ordinal) != null }
        list.findViewHolderForAdapterPosition(ABVCalculationMethod.strongBeer.ordinal)!!.itemView.performClick()
        // Waits for the screen's view and for the text to leave "4.19", since the result text
        // changes only after the dialog has closed.
        runUntil { (shown(activity) as? MeasureAbvFragment)?.view != null && shownAbv(screen) != "4.19" }
        assertEquals(ABVCalculationMethod.strongBeer, screen.viewModel.methodState.value)
        // The same readings give 4.11 under strong beer against 4.19 under liqueur.
        assertEquals("4.11", shownAbv(screen))
        assertEquals("for Strong beer", screen.binding.mMeasureResultBinding.mBeerButton.text.toString())
    }

    /** The method button → the method's row in the dialog; returns once the ABV screen is back. */
    private fun pick(screen: MeasureAbvFragment, method: ABVCalculationMethod) {
        val activity = screen.requireActivity() as MainActivity
        screen.binding.mMeasureResultBinding.mBeerButton.performClick()
        runUntil { (shown(activity) as? ABVCalculationMethodDialogFragment)?.view != null }
        val list = (shown(activity) as ABVCalculationMethodDialogFragment).binding.header.listView.apply { measure(0, 0); layout(0, 0, 1080, 2000) }
        runUntil { list.findViewHolderForAdapterPosition(method.ordinal) != null }
        list.findViewHolderForAdapterPosition(method.ordinal)!!.itemView.performClick()
        // This waits only for the screen to return, not for the text to change. The callers assert
        // right after.
        runUntil { (shown(activity) as? MeasureAbvFragment)?.view != null }
    }

    @Test
    fun eachMethodPickedShowsAtOnceWithTheAbvOfItsFormula() {
        val screen = measured()
        pick(screen, ABVCalculationMethod.strongBeer)
        // Comparing pairs puts both the button label and the value into one failure message.
        assertEquals("for Strong beer" to "4.11", screen.binding.mMeasureResultBinding.mBeerButton.text.toString() to shownAbv(screen))
        // Cider computes with the beer's formula, as liqueur does
        pick(screen, ABVCalculationMethod.cider)
        assertEquals("for Cider" to "4.19", screen.binding.mMeasureResultBinding.mBeerButton.text.toString() to shownAbv(screen))
    }

    @Test
    fun pastTheFreeTiersMonthlyLimitTheAbvIsHidden() {
        // Eleven ABV measurements this month (a few milliseconds apart: one counts a millisecond), no premium
        repeat(11) { SharedPreferencesUtil.addAbvMeasurement(); Thread.sleep(2) }
        val screen = measured()
        // Past the limit the result shows the no-value placeholder padded with spaces, and the
        // view model reports measuring as not allowed.
        assertEquals(" ${UnitEnum.NO_VALID_VALUE_PLACEHOLDER} ", shownAbv(screen))
        assertFalse(screen.viewModel.isMeasurementAllowed.value)
    }
}
