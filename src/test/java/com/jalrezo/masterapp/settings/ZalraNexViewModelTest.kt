/*
 * Sets the view model's text factor directly and checks how it is treated. Values outside 0.01 to
 * 2.00 are clamped and shown with two decimals (2.5 becomes 2.00, 0.0005 becomes 0.01). A value
 * inside the range stays as typed, and blank text marks the input invalid.
 */
package com.jalrezo.masterapp.settings

import com.jalrezo.masterapp.settings.calculations.smartref.viewmodels.ZalraNexViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ZalraNexViewModelTest {
    @Test
    fun factorIsKeptInsideItsRangeAndBlankInputIsInvalid() {
        val viewModel = ZalraNexViewModel()
        viewModel.zalraNexFactor = "2.5"
        assertEquals("2.00", viewModel.zalraNexFactor)
        viewModel.zalraNexFactor = "0.0005"
        assertEquals("0.01", viewModel.zalraNexFactor)
        viewModel.zalraNexFactor = "1.2"
        // Idles the main looper before isInputValid is read, so any update posted there has run.
        ShadowLooper.idleMainLooper()
        assertEquals("1.2", viewModel.zalraNexFactor)
        assertEquals(true, viewModel.isInputValid.value)
        viewModel.zalraNexFactor = " "
        ShadowLooper.idleMainLooper()
        assertEquals(false, viewModel.isInputValid.value)
    }
}
