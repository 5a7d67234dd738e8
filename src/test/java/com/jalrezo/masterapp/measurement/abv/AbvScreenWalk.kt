package com.jalrezo.masterapp.measurement.abv

import androidx.compose.ui.test.junit4.ComposeTestRule
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.bluetooth.Instruments
import com.jalrezo.masterapp.measurement.abv.views.MeasureAbvFragment
import com.jalrezo.masterapp.projects.ProjectsTabWalk.openBatchDetail
import com.jalrezo.masterapp.projects.ProjectsTabWalk.runUntil
import com.jalrezo.masterapp.projects.ProjectsTabWalk.shown
import com.jalrezo.masterapp.projects.ProjectsTabWalk.tap
import instrumentstub.FakeEasyDens2
import instrumentstub.FakeSmartRef

/** The navigation generation's ABV screen, reached the way a user does from a batch. */
object AbvScreenWalk {
    /**
     * [batch]'s detail → "Learn more" → the ABV screen; its connection view connects both instruments (1.0100 g/cm³
     * and nD 1.3420, both at 20 °C), its start measures. Returns once the screen holds both readings, or gave up.
     */
    fun measuredFrom(compose: ComposeTestRule, batch: String): Pair<MainActivity, MeasureAbvFragment> {
        FakeEasyDens2().apply { density = 1.0100f; temperature = 20.0f }.advertise()
        FakeSmartRef().apply { refractiveIndex = 1.3420f; temperature = 20.0f }.advertise()
        Instruments.bluetoothOn()
        val (activity) = openBatchDetail(compose, batch)
        tap(compose, "Learn more", scroll = true)
        runUntil { (shown(activity) as? MeasureAbvFragment)?.view != null }
        val screen = shown(activity) as MeasureAbvFragment
        screen.binding.mDevicesConnectionBinding.root.performClick()
        runUntil { screen.viewModel.isFermenting.value && screen.viewModel.isAltGravityVisible.value }
        screen.binding.mStartBinding.root.performClick()
        runUntil { screen.viewModel.isSampleSaved.value && !screen.viewModel.thirdReading.isNaN() && !screen.viewModel.startReading.isNaN() }
        return activity to screen
    }
}
