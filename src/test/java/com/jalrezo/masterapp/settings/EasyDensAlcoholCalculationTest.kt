/*
 * Drives the app from the launcher to the EasyDens alcohol calculation screen and picks the
 * standard wine formula. It then checks that the formula is stored in SharedPreferencesUtil and
 * that its custom parameter field appears. Finally it checks that a constant above the range is
 * clamped when the field loses focus and saved when the screen is left. Each click is followed by
 * an idle of the main looper, so the fragment change has run before currentShownFragment is cast.
 */
package com.jalrezo.masterapp.settings

import android.view.View
import cloudstub.CloudStubRule
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.FermentationEnum
import com.jalrezo.masterapp.settings.alcohol_calculation.views.AlcoholCalculationFragment
import com.jalrezo.masterapp.settings.calculations.views.CalculationsFragment
import com.jalrezo.masterapp.utils.SharedPreferencesUtil
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class EasyDensAlcoholCalculationTest {
    companion object { @ClassRule @JvmField val cloud = CloudStubRule() }

    @Test
    fun theWineStandardFormulaIsStoredAndItsParameterClampedAndSavedOnLeaving() {
        // From the launcher: the settings tab's calculations row, its EasyDens alcohol calculation button
        val activity = SettingsTabWalk.launch()
        // On the settings tab, phoneField's row is the one that leads to CalculationsFragment, as
        // the cast on the next click requires.
        SettingsTabWalk.settingsTab(activity).binding.phoneField.root.performClick()
        ShadowLooper.idleMainLooper()
        (activity.currentShownFragment as CalculationsFragment).binding.fragmentCalculationsEasydens.alcoholCalulationButton.performClick()
        ShadowLooper.idleMainLooper()
        val screen = activity.currentShownFragment as AlcoholCalculationFragment
        // The description layout holds one child per configured formula, which ties the screen to
        // the string array.
        val formulas = FermentationEnum.ofConfigNames(activity.resources.getStringArray(R.array.alcoholCalculationFormula).asList())
        assertEquals(formulas.size, screen.binding.fragmentAlcoholCalculationDescriptionLinearLayout.childCount)

        val list = screen.binding.formSelection.recyclerView
        // The list is measured and laid out by hand so that view holders exist for
        // findViewHolderForAdapterPosition; the 4000-pixel height leaves room for the standard
        // wine row.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 4000)
        list.findViewHolderForAdapterPosition(formulas.indexOf(FermentationEnum.standardWine))!!.itemView.performClick()
        screen.binding.executePendingBindings()
        assertEquals(FermentationEnum.standardWine, SharedPreferencesUtil.alcoholCalculationFormula)
        assertEquals(View.VISIBLE, screen.binding.fragmentAlcoholCustomParameterLayoutContainer.visibility)

        // a constant above the range is clamped when the field loses focus, and stored when the screen is left
        val field = screen.binding.fragmentAlcoholCustomParameterValue
        field.requestFocus()
        field.setText("140")
        field.clearFocus()
        // Typing "140" and dropping focus leaves "136.0": the value is clamped to 136 and written
        // back as a float.
        assertEquals("136.0", field.text.toString())
        activity.onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper()
        // The saved constant is read after back and a looper idle, because it is stored on leaving
        // the screen.
        assertEquals(136f, SharedPreferencesUtil.wineStandardConstant, 0f)
    }
}
