/*
 * Launches the app, opens the tools tab, then navigates directly to the wine multi-conversion
 * destination through the nav host's controller. Typing a specific gravity must update the Oechsle
 * field in the same recomposition pass, with no button pressed.
 */
package com.jalrezo.masterapp.tools.items

import android.os.Looper
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performTextInput
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import cloudstub.CloudStubRule
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.tools.definitions.WineMultiConversionTool
import com.jalrezo.masterapp.tools.items.wine_multi_conversion.WineMultiConversionFragment
import java.util.Locale
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WineGravityConverterTest {
    companion object { @ClassRule @JvmField val cloud = CloudStubRule() }

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * From the start: the tools tab, the wine gravity converter's destination (the wine app's row; this build's app
     * lists it in no row), a specific gravity typed; the Oechsle field shows it at once.
     */
    @Test
    fun aSpecificGravityTypedShowsInOechsle() {
        // The expected "80.0" uses a decimal point, so the locale is set before the activity
        // starts.
        Locale.setDefault(Locale.US)
        // Manual clock, so frames and looper tasks advance only through `idle`.
        compose.mainClock.autoAdvance = false
        // Five rounds of one Compose frame followed by draining the main looper, enough for
        // navigation and text changes to settle.
        fun idle() = repeat(5) { compose.mainClock.advanceTimeByFrame(); shadowOf(Looper.getMainLooper()).idle() }
        fun string(id: Int) = MasterApp.context.getString(id)
        // `use` closes the scenario at the end of the block, also on a failed assertion.
        ActivityScenario.launch<MainActivity>(
            MasterApp.context.packageManager.getLaunchIntentForPackage(MasterApp.context.packageName)!!).use { scenario ->
            scenario.onActivity { it.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.tools }
            idle()
            // Opens the tool's destination by its navigation id, as its row would.
            scenario.onActivity {
                (it.supportFragmentManager.findFragmentById(R.id.navHostContainer) as NavHostFragment).navController
                    .navigate(WineMultiConversionTool.navigation)
            }
            idle()
            // Checks that the converter screen is shown before any field is looked up.
            scenario.onActivity { assertTrue(it.currentShownFragment is WineMultiConversionFragment) }
            // Acting on this field fails unless exactly one editable node is labelled specific
            // gravity.
            compose.onNode(hasSetTextAction() and hasText(string(R.string.specific_gravity))).performTextInput("1.0800")
            // 1.0800 gives (1.0800 − 1) × 1000 = 80, shown with one decimal as "80.0".
            idle()
            // (SG − 1) × 1000
            assertTrue(compose.onAllNodes(hasSetTextAction() and hasText(string(R.string.tool_unit_oechsle)) and hasText("80.0"))
                .fetchSemanticsNodes().isNotEmpty())
        }
    }
}
