package com.jalrezo.masterapp.measurement.measure_abv

import android.os.Looper
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.bluetooth.Instruments
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.measurement.measure_abv.views.MeasureAbvFragment
import com.jalrezo.masterapp.measurement.measure_abv.views.OnboardingABVFragment
import com.jalrezo.masterapp.measurement.measure_abv.views.OnboardingABVStepFragment
import com.jalrezo.masterapp.measurement.views.MeasureTabWalk
import com.jalrezo.masterapp.utils.SharedPreferencesUtil
import instrumentstub.FakeEasyDens2
import instrumentstub.FakeSmartRef
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import com.jalrezo.masterapp.enums.ABVBeerStyle
import cloudstub.CloudStubRule
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import java.time.Duration

/** ABV measuring from the measuring screen's ABV button: both instruments read the same beer; its onboarding; the free tier's monthly limit. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class AbvMeasuringTest {
    companion object {
        @ClassRule
        @JvmField
        val cloud = CloudStubRule()
    }

    private fun runUntil(seconds: Long = 30, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(5)
        }
    }

    /** Starts the app, walks to the measuring screen (MeasureTabWalk), taps its ABV button, connects both instruments and measures. */
    private fun measureAbv(): MeasureAbvFragment {
        FakeEasyDens2().apply { density = 1.0100f; temperature = 20.0f }.advertise()
        FakeSmartRef().apply { refractiveIndex = 1.3420f; temperature = 20.0f }.advertise()
        Instruments.bluetoothOn()
        val intent = MasterApp.context.packageManager.getLaunchIntentForPackage(MasterApp.context.packageName)!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        MeasureTabWalk.measuringPage(activity).binding.fragmentMeasurementStartView.measureAbvButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val screen = activity.currentShownFragment as MeasureAbvFragment

        screen.binding.connectionView.root.performClick()
        runUntil { screen.viewModel.easyDensReady.get() && screen.viewModel.smartRefReady.get() }
        screen.binding.startView.root.performClick()
        runUntil { screen.viewModel.measureResultAvailable.get() }
        shadowOf(Looper.getMainLooper()).idle()
        return screen
    }

    @Test
    fun aBeerReadByBothInstrumentsShowsItsAlcohol() {
        val screen = measureAbv()
        // nD 1.3420 and 1.0100 g/cm³ at 20 °C, the beer style: 4.2 % ABV, 3.3 % ABW (AbvFromTwoReadingsTest)
        assertEquals("4.2", screen.viewModel.resultAbvToShow.get())
        assertEquals("3.3", screen.viewModel.resultAbwToShow.get())
        assertTrue(screen.viewModel.canSaveMeasurement.get())
    }

    @Test
    fun aStylePickedInTheResultsPickerIsTheStyleTheAlcoholIsComputedFor() {
        val screen = measureAbv()
        screen.binding.measureResults.beerTypeButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val list = screen.requireActivity().findViewById<android.view.ViewGroup>(R.id.activity_main_bottom_sheet_container)
            .findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView).apply { measure(0, 0); layout(0, 0, 1080, 2000) }
        list.findViewHolderForAdapterPosition(ABVBeerStyle.strongBeer.ordinal)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ABVBeerStyle.strongBeer, screen.viewModel.currentBeerStyle.get())
        // The same readings computed as a strong beer: 4.1 % instead of the beer style's 4.2 %
        assertEquals("4.1", screen.viewModel.resultAbvToShow.get())
    }

    @Test
    fun theOnboardingPagesThroughItsSteps() {
        FakeEasyDens2().advertise()
        Instruments.bluetoothOn()
        val intent = MasterApp.context.packageManager.getLaunchIntentForPackage(MasterApp.context.packageName)!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        MeasureTabWalk.measuringPage(activity).binding.fragmentMeasurementStartView.measureAbvButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val abvScreen = activity.currentShownFragment as MeasureAbvFragment

        // No instrument connected: the onboarding starts with its introduction, then three steps (connecting first)
        abvScreen.binding.learnMoreABV.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val intro = activity.supportFragmentManager.findFragmentById(R.id.activity_main_overlay_fragment_holder) as OnboardingABVFragment
        intro.binding.continueButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val titles = mutableListOf<String>()
        repeat(3) {
            val step = activity.currentShownFragment as OnboardingABVStepFragment
            titles.add(step.viewModel.stepCount)
            step.binding.continueButton.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(listOf("Step 1 of 3", "Step 2 of 3", "Step 3 of 3"), titles)
        // The last step's continue closes the onboarding's overlay (README: its steps stay as screens)
        assertNull(activity.supportFragmentManager.findFragmentById(R.id.activity_main_overlay_fragment_holder))
    }

    @Test
    fun pastTheFreeTiersMonthlyLimitTheAlcoholIsHidden() {
        // Stored as a set of millisecond timestamps: two in one millisecond count once
        repeat(11) { SharedPreferencesUtil.addAbvMeasurement(); Thread.sleep(2) }
        assertFalse(SharedPreferencesUtil.canSeeABVMeasurement())
        val screen = measureAbv()
        assertEquals(" ${UnitEnum.NO_VALID_VALUE_PLACEHOLDER} ", screen.viewModel.resultAbvToShow.get())
        assertFalse(screen.viewModel.canSaveMeasurement.get())
        // Its free-trial button opens the premium page over the screen (the unpaid store leaves the gate shut).
        screen.binding.startFreeTrialButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val premium = screen.requireActivity().supportFragmentManager.findFragmentById(R.id.activity_main_overlay_fragment_holder)
        assertTrue(premium is com.jalrezo.masterapp.iap.views.PremiumMembershipFragment && premium.view != null)
        assertFalse(SharedPreferencesUtil.canSeeABVMeasurement())
    }
}
