/*
 * Checks that with the instruments already connected, SharedOnboardingABVViewModel prepares only
 * two steps, starting with preparing the sample. It also checks that OnboardingABVStepViewModel
 * formats the last step's counter and title from its index and the step count.
 */
package com.jalrezo.masterapp.measurement

import androidx.test.core.app.ApplicationProvider
import com.jalrezo.masterapp.measurement.measure_abv.viewmodels.OnboardingABVStepViewModel
import com.jalrezo.masterapp.measurement.measure_abv.viewmodels.SharedOnboardingABVViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OnboardingAbvTest {
    @Test
    fun stepsSkipConnectingWhenTheInstrumentsAreConnected() {
        val shared = SharedOnboardingABVViewModel()
        shared.prepareSteps(connected = true)
        val first = shared.steps.first()
        assertEquals(SharedOnboardingABVViewModel.prepareSampleStep, first)
        // nextStep returns the following step, and null after the last one.
        val last = shared.nextStep(first)!!
        assertNull(shared.nextStep(last))

        val page = OnboardingABVStepViewModel()
        // The index is zero-based: index 1 with steps.size 2 gives "Step 2 of 2".
        page.setupWithStep(last, 1, shared.steps.size, ApplicationProvider.getApplicationContext())
        assertEquals("Step 2 of 2", page.stepCount)
        assertEquals("Measure the sample", page.title)
    }
}
