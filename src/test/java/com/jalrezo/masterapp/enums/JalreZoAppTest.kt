/*
 * Checks that the density and refractometer units SharedPreferencesUtil starts with are the
 * initial units in the config of JalreZoApp.currentApp. It also checks that a unit's custom
 * parameter is written under SharedPreferencesUtil.tdsCustomParameter in the app preferences file
 * and is read back through customParameterOfUnit.
 */
package com.jalrezo.masterapp.enums

import androidx.test.core.app.ApplicationProvider
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.utils.SharedPreferencesUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class JalreZoAppTest {

    @Test
    fun theBuiltAppsConfigGivesTheUnitsThePreferencesStartWith() {
        ApplicationProvider.getApplicationContext<MasterApp>()
        val app = JalreZoApp.currentApp
        assertEquals(JalreZoApp.proofMeister, app)
        assertEquals(app.appConfig.initialUnitDensity, SharedPreferencesUtil.densityDefinedUnit)
        assertEquals(app.appConfig.initialUnitRefractometer, SharedPreferencesUtil.refractiveIndexDefinedUnit)
        assert(SharedPreferencesUtil.densityDefinedUnit in app.appConfig.supportedUnits)
    }

    @Test
    fun aUnitsCustomParameterIsKeptUnderItsPreferencesKey() {
        val context = ApplicationProvider.getApplicationContext<MasterApp>()
        SharedPreferencesUtil.setCustomParameterOfUnit(0.82f, UnitEnum.tds)
        val stored = context.getSharedPreferences(SharedPreferencesUtil.appPreferencesFileName, 0)
        // Mode 0 is Context.MODE_PRIVATE. The NaN default makes a missing key fail the comparison,
        // since NaN equals no float even with a zero delta.
        assertEquals(0.82f, stored.getFloat(SharedPreferencesUtil.tdsCustomParameter, Float.NaN), 0f)
        assertEquals(0.82f, SharedPreferencesUtil.customParameterOfUnit(UnitEnum.tds), 0f)
    }
}
