/*
 * Walks the ABV onboarding from a batch's ABV screen. Fake EasyDens2 and SmartRef instruments
 * advertise fixed readings, Bluetooth is switched on, and a fermenting batch is inserted and
 * opened. "Learn more" then leads to MeasureAbvFragment. The test connects both instruments
 * through the devices row, measures through the subtitle, and opens the onboarding by clicking the
 * content layout. The onboarding root hosts a NavHostFragment whose last child is the current
 * page. The test checks the intro, backs out, reopens the onboarding, and pages through the steps,
 * collecting each step's status, subtitle and button text before expecting the ABV screen back.
 */
package com.jalrezo.masterapp.measurement.abv

import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.navigation.fragment.NavHostFragment
import app.brewing.project.ZenmeVanEntity
import app.repository.ProjectRepositoryImpl
import cloudstub.CloudStubRule
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.bluetooth.Instruments
import com.jalrezo.masterapp.enums.DeviceGroup
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.ProjectState
import com.jalrezo.masterapp.measurement.abv.views.MeasureAbvFragment
import com.jalrezo.masterapp.measurement.abv.views.OnboardingABVFragment
import com.jalrezo.masterapp.measurement.abv.views.OnboardingABVRootFragment
import com.jalrezo.masterapp.measurement.abv.views.OnboardingABVStepFragment
import com.jalrezo.masterapp.projects.ProjectsTabWalk.openBatchDetail
import com.jalrezo.masterapp.projects.ProjectsTabWalk.runUntil
import com.jalrezo.masterapp.projects.ProjectsTabWalk.shown
import com.jalrezo.masterapp.projects.ProjectsTabWalk.tap
import instrumentstub.FakeEasyDens2
import instrumentstub.FakeSmartRef
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The ABV onboarding of the navigation generation from the projects tab: a batch's "Learn more" opens the newer ABV
 * screen, both instruments measure, and a tap on the result (its content layout, MeasureAbvClickListener 5) opens it;
 * the system's back on its intro leaves it again.
 */
@RunWith(RobolectricTestRunner::class)
class AbvOnboardingFromTheStartTest {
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

    @Test
    fun theOnboardingPagesThroughItsStepsAndEndsAtTheAbvScreen() {
        // Density 1.0100 g/cm³ and nD 1.3420, both at 20 °C, are the same readings that give 4.19
        // on the ABV screen elsewhere.
        FakeEasyDens2().apply { density = 1.0100f; temperature = 20.0f }.advertise()
        FakeSmartRef().apply { refractiveIndex = 1.3420f; temperature = 20.0f }.advertise()
        // Bluetooth is turned on before the screen opens, so connecting from the devices row can
        // reach the advertised fakes.
        Instruments.bluetoothOn()
        runBlocking { projects.insert(ZenmeVanEntity(name = "Kölsch", measureType = MeasureType.densitymeter, state = ProjectState.fermenting)) }
        val (activity, _) = openBatchDetail(compose, "Kölsch")
        tap(compose, "Learn more", scroll = true)
        runUntil { (shown(activity) as? MeasureAbvFragment)?.view != null }
        val screen = shown(activity) as MeasureAbvFragment
        // Connect both instruments, then measure (the subtitle's tap once the density meter reads)
        screen.binding.mDevicesConnectionBinding.root.performClick()
        // The loop polls until both device groups have a device and the Plato value is visible.
        // Only then is the subtitle tap made.
        runUntil { screen.getDevice(DeviceGroup.easydens) != null && screen.getDevice(DeviceGroup.smartref) != null && screen.viewModel.isPlatoVisible.value }
        screen.binding.mSubtitleView.performClick()
        // The onboarding is opened only after the view model reports a valid measurement.
        runUntil { screen.viewModel.isValidMeasurement.value }

        // opened() clicks the content layout and waits for the onboarding root to have a view. It
        // is needed twice because the back press closes the first root.
        fun opened(): OnboardingABVRootFragment {
            screen.binding.mContentLayout.performClick()
            runUntil { (shown(activity) as? OnboardingABVRootFragment)?.view != null }
            return shown(activity) as OnboardingABVRootFragment
        }
        var root = opened()
        // The root's single child is the NavHostFragment. The last fragment of that host's child
        // manager is the page on top.
        fun page() = (root.childFragmentManager.fragments.single() as NavHostFragment).childFragmentManager.fragments.last()
        runUntil { (page() as? OnboardingABVFragment)?.view != null }
        val intro = (page() as OnboardingABVFragment).requireView()
        assertEquals(
            listOf("Measure the alcohol content", "Continue"),
            listOf(intro.findViewById<TextView>(R.id.title).text.toString(), intro.findViewById<TextView>(R.id.continueButton).text.toString()),
        )
        // The system's back on the intro leaves the onboarding
        activity.onBackPressedDispatcher.onBackPressed()
        runUntil { (shown(activity) as? MeasureAbvFragment)?.view != null }
        // root is reassigned to the new onboarding. page() reads the variable each time it is
        // called, so it follows the new root.
        root = opened()
        runUntil { (page() as? OnboardingABVFragment)?.view != null }
        // The intro's continue and each step's forward button send the back press; the host turns it into the next page
        (page() as OnboardingABVFragment).binding.continueButton.performClick()
        val steps = mutableListOf<String>()
        // shownBefore runs through 0, 1 and 2. Each pass waits until the status reads "Step N",
        // with N being shownBefore + 1, so a page left over from the previous step is never read.
        repeat(3) { shownBefore ->
            runUntil { (page() as? OnboardingABVStepFragment)?.binding?.statusView?.text?.startsWith("Step ${shownBefore + 1}") == true }
            val step = page() as OnboardingABVStepFragment
            steps.add("${step.binding.statusView.text}: ${step.binding.subtitleView.text} (${step.binding.titleView.text})")
            // The title view carries the forward text ("Continue" or "Start measuring"). It is the
            // view that moves to the next page, which is why it appears in parentheses in the
            // collected entries.
            step.binding.titleView.performClick()
        }
        assertEquals(
            listOf(
                "Step 1 of 3: Connect both instruments (Continue)",
                "Step 2 of 3: Prepare the sample (Continue)",
                "Step 3 of 3: Measure the sample (Start measuring)",
            ),
            steps,
        )
        // The last step's "Start measuring" closes the onboarding: back at the ABV screen
        runUntil { (shown(activity) as? MeasureAbvFragment)?.view != null }
        // This compares the exact class, so a subclass on top would fail the test.
        assertEquals(MeasureAbvFragment::class.java, shown(activity).javaClass)
    }
}
