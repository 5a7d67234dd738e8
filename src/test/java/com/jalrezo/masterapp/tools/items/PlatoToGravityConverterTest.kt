/*
 * Launches the app, opens the tools tab, then navigates straight to the Plato-to-gravity
 * destination through the nav host's controller. Typing 12 °P must show SG 1.0484 in the specific
 * gravity field. That is the same value the input item's `converted` gives when called directly.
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
import com.jalrezo.masterapp.tools.definitions.PlatoToSgTool
import com.jalrezo.masterapp.tools.items.plato_to_sg.PlatoToSgConversionFragment
import java.util.Locale
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PlatoToGravityConverterTest {
    companion object { @ClassRule @JvmField val cloud = CloudStubRule() }

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * From the start: the tools tab, the Plato-to-gravity tool's destination (the beer app's row; this build's app
     * lists it in no row), 12 °Plato typed; the specific gravity field shows it at once.
     */
    @Test
    fun platoTypedShowsAsSpecificGravity() {
        // Pinned before launch, so the screen formats with a decimal point from its first frame.
        Locale.setDefault(Locale.US)
        // Manual clock: frames advance only inside `idle`, giving a fixed sequence of
        // recompositions.
        compose.mainClock.autoAdvance = false
        fun idle() = repeat(5) { compose.mainClock.advanceTimeByFrame(); shadowOf(Looper.getMainLooper()).idle() }
        fun string(id: Int) = MasterApp.context.getString(id)
        // `use` closes the scenario when the block ends, even when an assertion fails.
        ActivityScenario.launch<MainActivity>(
            MasterApp.context.packageManager.getLaunchIntentForPackage(MasterApp.context.packageName)!!).use { scenario ->
            scenario.onActivity { it.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.tools }
            idle()
            // Navigates by the tool's navigation id, the destination its row would open.
            scenario.onActivity {
                (it.supportFragmentManager.findFragmentById(R.id.navHostContainer) as NavHostFragment).navController
                    .navigate(PlatoToSgTool.navigation)
            }
            idle()
            // Confirms the destination before typing, so a wrong screen fails here rather than at
            // a missing field.
            scenario.onActivity { assertTrue(it.currentShownFragment is PlatoToSgConversionFragment) }
            // The Plato field is found by its label. Acting on it fails unless exactly one
            // editable node matches.
            compose.onNode(hasSetTextAction() and hasText(string(R.string.plato))).performTextInput("12")
            idle()
            // 12 °P must read "1.0484" in at least one editable node labelled specific gravity.
            assertTrue(compose.onAllNodes(hasSetTextAction() and hasText(string(R.string.specific_gravity)) and hasText("1.0484"))
                .fetchSemanticsNodes().isNotEmpty())
        }
    }
}
