/*
 * Checks the ZalraNex factor screen against the value held in SharedPreferencesUtil. Saving stores
 * the typed factor and a reopened screen shows it. Reset stores 1.03, even after the field was
 * cleared. A blank field disables Save and leaves the stored value as it was. Each test opens a
 * new fragment with open, so the field already shows the stored value when it is read.
 */
package com.jalrezo.masterapp.settings

import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.settings.calculations.smartref.views.ZalraNexFragment
import com.jalrezo.masterapp.utils.SharedPreferencesUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class WortCorrectionSettingTest {
    /**
     * Adds the screen, runs the main looper so its view and binding exist, then flushes the
     * bindings into the views.
     */
    private fun open(activity: MainActivity): ZalraNexFragment {
        val screen = ZalraNexFragment()
        activity.addFragment(screen)
        ShadowLooper.idleMainLooper()
        screen.binding.executePendingBindings()
        return screen
    }

    @Test
    fun enteredFactorIsSavedAndShownAgainWhenTheScreenReopens() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val screen = open(activity)
        assertEquals("1.03", screen.binding.zalraNexInputValue.text.toString())

        screen.binding.zalraNexInputValue.setText("1.25")
        ShadowLooper.idleMainLooper()
        screen.binding.saveButton.performClick()
        // With a delta of 0.0, the stored double must equal 1.25 exactly.
        assertEquals(1.25, SharedPreferencesUtil.zalraNexFactor, 0.0)

        // A new fragment instance is expected to show 1.25, taken from what was saved.
        val reopened = open(activity)
        assertEquals("1.25", reopened.binding.zalraNexInputValue.text.toString())
        reopened.binding.resetButton.performClick()
        assertEquals(1.03, SharedPreferencesUtil.zalraNexFactor, 0.0)
    }

    @Test
    fun blankFactorDisablesSaveAndStoresNothing() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val screen = open(activity)
        screen.binding.zalraNexInputValue.setText("")
        ShadowLooper.idleMainLooper()
        screen.binding.executePendingBindings()
        assertFalse(screen.binding.saveButton.isEnabled)
        // The click is still issued on the disabled button, and the factor must stay at 1.03
        // afterwards.
        screen.binding.saveButton.performClick()
        assertEquals(1.03, SharedPreferencesUtil.zalraNexFactor, 0.0)
    }

    @Test
    fun resetAfterClearingTheFactorStoresTheDefault() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Stores a value other than the default first, so the reset has something to change.
        SharedPreferencesUtil.zalraNexFactor = 1.25
        val screen = open(activity)
        screen.binding.zalraNexInputValue.setText("")
        ShadowLooper.idleMainLooper()
        screen.binding.resetButton.performClick()
        assertEquals(1.03, SharedPreferencesUtil.zalraNexFactor, 0.0)
    }
}
