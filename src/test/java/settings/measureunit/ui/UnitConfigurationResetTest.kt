package settings.measureunit.ui

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import cloudstub.CloudStubRule
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.settings.SettingsTabWalk
import com.jalrezo.masterapp.utils.SharedPreferencesUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The unit configuration dialog (the units screen opens it from a refractometer unit's more-option button, and the
 * screen lists the density meter's units unless told otherwise; here the graph opens it from the settings tab): it shows the stored value of the unit's parameter, and its reset button (the first commit's
 * `MeasureUnitClickListener` kind 2 on the DI graph's view model) stores the parameter's default and shows it.
 */
@RunWith(RobolectricTestRunner::class)
class UnitConfigurationResetTest {
    companion object { @ClassRule @JvmField val cloud = CloudStubRule() }

    @Test
    fun resetStoresTheDefaultOfTheUnitsParameter() {
        val activity = SettingsTabWalk.launch()
        SettingsTabWalk.settingsTab(activity)
        SharedPreferencesUtil.setCustomParameterOfUnit(value = 0.88f, unit = UnitEnum.tds)
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.navHostContainer) as NavHostFragment).navController
        nav.navigate(R.id.measureUnitConfigurationDialog, bundleOf("measureUnit" to UnitEnum.tds))
        SettingsTabWalk.idle()
        SettingsTabWalk.runUntil { "0.88" in SettingsTabWalk.texts(activity) }
        assertTrue("0.88" in SettingsTabWalk.texts(activity))

        val reset = SettingsTabWalk.nodes(activity).first { activity.getString(R.string.reset) in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
        reset.config[SemanticsActions.OnClick].action!!.invoke()
        // the field shows the default at once; the save runs on the view model's IO dispatcher
        SettingsTabWalk.runUntil { SharedPreferencesUtil.customParameterOfUnit(UnitEnum.tds) == 0.85f }
        assertEquals(0.85f, SharedPreferencesUtil.customParameterOfUnit(UnitEnum.tds))
        SettingsTabWalk.runUntil { "0.85" in SettingsTabWalk.texts(activity) }
        assertTrue("0.85" in SettingsTabWalk.texts(activity))
    }
}
