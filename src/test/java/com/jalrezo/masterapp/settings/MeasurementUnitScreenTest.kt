/*
 * Opens the settings tab, puts MeasurementUnitFragment over it and taps a density unit other than
 * the current one. It checks that UnitEnum then reports that unit as the defined one. Next, the
 * first child of the list footer opens AppsPromotionFragment. Its wine card must be visible and
 * carry the app's description and one child per first unit.
 */
package com.jalrezo.masterapp.settings

import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.settings.measurement_unit.more_units.views.AppsPromotionFragment
import com.jalrezo.masterapp.settings.measurement_unit.views.MeasurementUnitFragment
import com.jalrezo.masterapp.settings.views.SettingsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class MeasurementUnitScreenTest {

    @Test
    fun theSettingsTabOpensTheUnitsWhereATappedUnitIsStoredAndMoreUnitsShowsTheOtherApps() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.settings
        ShadowLooper.idleMainLooper()
        activity.addFragment(MeasurementUnitFragment()) // the older units screen (the units row opens the newer MeasureUnitFragment)
        ShadowLooper.idleMainLooper()
        val units = activity.currentShownFragment as MeasurementUnitFragment

        val list = units.binding.densityUnits.formSelection.recyclerView
        list.measure(0, 0)
        // Measured and laid out by hand with a tall height, so the tapped row has a view holder to
        // click.
        list.layout(0, 0, 1000, 10000)
        val shown = UnitEnum.getUnits(MeasureType.densitymeter)
        val before = UnitEnum.getDefinedUnit(MeasureType.densitymeter)
        // The first unit that is not pro and not the current one is picked, so the change can be
        // seen; its index in getUnits serves as its adapter position.
        val other = shown.first { it != before && !it.isPro }
        list.findViewHolderForAdapterPosition(shown.indexOf(other))!!.itemView.performClick()
        assertEquals(other, UnitEnum.getDefinedUnit(MeasureType.densitymeter))
        assertNotEquals(before, other)

        // The first child of the selection footer is the entry that leads to the promotion screen,
        // as the cast below requires.
        units.binding.densityUnits.formSelection.footerLayout.getChildAt(0).performClick()
        ShadowLooper.idleMainLooper()
        val promotion = activity.currentShownFragment as AppsPromotionFragment
        // Bindings are flushed so the card's description and unit rows are in place before they
        // are read.
        promotion.binding.executePendingBindings()
        // Every app but this one has its card, with its description and its units listed.
        val wine = promotion.binding.wineMeister
        assertEquals(View.VISIBLE, wine.root.visibility)
        assertEquals(JalreZoApp.wineMeister.description(activity), wine.descriptionView.text.toString())
        assertEquals(JalreZoApp.wineMeister.firstUnits().size, wine.firstVerticalLineContainer.childCount)
    }
}
