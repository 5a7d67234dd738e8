/*
 * Reaches the EasyDens temperature coefficient screen from the settings tab by way of the
 * calculations screen, asserting the graph destination at each step. It then checks saving with
 * and without premium. With premium, the typed value is clamped, stored, and the screen navigates
 * back. Without premium, Save leads to the premium destination and the stored coefficient equals
 * the standard value that reset put in the field.
 */
package com.jalrezo.masterapp.settings.calculations

import cloudstub.CloudStubRule
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.settings.SettingsTabWalk
import com.jalrezo.masterapp.settings.calculations.easydens.views.TemperatureCoefficientFragment
import com.jalrezo.masterapp.settings.calculations.views.CalculationsFragment
import com.jalrezo.masterapp.utils.SharedPreferencesUtil
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The settings tab's calculations row, and the EasyDens temperature coefficient that it leads to. */
@RunWith(RobolectricTestRunner::class)
class TemperatureCoefficientFromSettingsTest {
    companion object { @ClassRule @JvmField val cloud = CloudStubRule() }

    private fun coefficientScreen(): Pair<com.jalrezo.masterapp.MainActivity, TemperatureCoefficientFragment> {
        val activity = SettingsTabWalk.launch()
        // phoneField is the settings row that opens the calculations screen.
        SettingsTabWalk.settingsTab(activity).binding.phoneField.root.performClick()
        SettingsTabWalk.idle()
        assertEquals(R.id.calculationsFragment, SettingsTabWalk.destination(activity))
        (activity.currentShownFragment as CalculationsFragment).binding.fragmentCalculationsEasydens.temperatureCoefficientButton.performClick()
        SettingsTabWalk.idle()
        assertEquals(R.id.temperatureCoefficientFragment, SettingsTabWalk.destination(activity))
        return activity to activity.currentShownFragment as TemperatureCoefficientFragment
    }

    @Test
    fun aCoefficientTypedWithPremiumIsClampedStoredAndTheScreenCloses() {
        SharedPreferencesUtil.setIsPremiumMember(true)
        val (activity, screen) = coefficientScreen()
        // Typed with a comma as the decimal separator. 1,5 is expected to be read as 1.5 and
        // clamped to 1, as asserted below.
        screen.binding.customParameterValue.setText("1,5")
        screen.binding.saveButton.performClick()
        // Navigation back after Save is polled until the destination changes, for up to the
        // default 5 s.
        SettingsTabWalk.runUntil { SettingsTabWalk.destination(activity) == R.id.calculationsFragment }
        assertEquals(1f, SharedPreferencesUtil.getAlphaCoefficient(), 0f)
        assertEquals(R.id.calculationsFragment, SettingsTabWalk.destination(activity))
    }

    @Test
    fun withoutPremiumSavingOpensThePaywallAndResetGivesTheStandardValue() {
        SharedPreferencesUtil.setIsPremiumMember(false)
        val (activity, screen) = coefficientScreen()
        screen.binding.customParameterValue.setText("0.5")
        // Reset replaces the typed 0.5 with the standardAlpha string before Save is tried.
        screen.binding.resetButton.performClick()
        SettingsTabWalk.idle()
        assertEquals(activity.getString(R.string.standardAlpha), screen.binding.customParameterValue.text.toString())
        screen.binding.saveButton.performClick()
        SettingsTabWalk.idle()
        assertEquals(R.id.premiumProFragment, SettingsTabWalk.destination(activity))
        // Without premium, the stored coefficient still equals standardAlpha parsed as a float.
        assertEquals(activity.getString(R.string.standardAlpha).toFloat(), SharedPreferencesUtil.getAlphaCoefficient(), 0f)
    }
}
