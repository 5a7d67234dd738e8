/*
 * Opens the refractometer alcohol-calculation screen directly on a freshly set-up activity and
 * checks two things. First, there is one description row for each correction formula named in the
 * string array. Second, tapping a list row other than the stored formula stores that formula. The
 * row to tap is found by its index in the formulas list, so the adapter must list formulas in that
 * same order.
 */
package com.jalrezo.masterapp.settings

import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.FermentationEnum
import com.jalrezo.masterapp.settings.calculations.smartref.views.AlcoholCalculationSmartRefFragment
import com.jalrezo.masterapp.utils.SharedPreferencesUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SmartRefAlcoholCalculationTest {

    @Test
    fun theChosenRefractometerFormulaIsStoredAndEachFormulaIsDescribed() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val screen = AlcoholCalculationSmartRefFragment()
        activity.addFragment(screen)
        ShadowLooper.idleMainLooper()
        val formulas = FermentationEnum.ofConfigNames(activity.resources.getStringArray(R.array.refractometerCorrectionFormula).asList())
        assertEquals(formulas.size, screen.binding.alcoholCalculationDescriptionLinearLayout.childCount)

        val list = screen.binding.formSelection.recyclerView
        // A list attached this way has no view holders until it is measured and laid out. The 4000
        // px height leaves room for every row; otherwise findViewHolderForAdapterPosition returns
        // null for rows off screen and the !! throws.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 4000)
        // Picks any formula other than the stored one, so the click makes a visible change. This
        // throws if the array holds only the stored formula.
        val other = formulas.first { it != SharedPreferencesUtil.refractometerCorrectionFormula }
        list.findViewHolderForAdapterPosition(formulas.indexOf(other))!!.itemView.performClick()
        assertEquals(other, SharedPreferencesUtil.refractometerCorrectionFormula)
    }
}
