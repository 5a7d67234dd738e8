/*
 * Launches MainActivity from its launch intent and navigates to the info bottom sheet with
 * ActionGlobalInfoBottomSheet through FragmentNavigator. It then reads the sheet's bound views and
 * closes it. Each navigation or click is followed by idling the main looper, so the posted
 * navigation and dismissal work has run before the next check.
 */
package com.jalrezo.masterapp.customviews.bottomsheets

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.navigation.FragmentNavigator
import cloudstub.CloudStubRule
import com.jalrezo.masterapp.ActionGlobalInfoBottomSheet
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.InfoBottomSheetType
import com.jalrezo.masterapp.enums.JalreZoApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InfoBottomSheetTest {
    /**
     * A JUnit class rule, applied once around all tests of this class.
     */
    companion object { @ClassRule @JvmField val cloud = CloudStubRule() }

    /**
     * From the start: the graph's info sheet as the ABV screen's invalid-value "learn more" opens it (the same
     * directions); it shows the title, text and button passed, and its close button closes it.
     */
    @Test
    fun theInvalidValueSheetShowsItsTextsAndCloses() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // use closes the scenario when the block ends, even if an assertion fails.
        ActivityScenario.launch<MainActivity>(context.packageManager.getLaunchIntentForPackage(context.packageName)!!).use { scenario ->
            shadowOf(Looper.getMainLooper()).idle()
            scenario.onActivity {
                // Navigation starts from the primary fragment of the host's child fragment
                // manager, the screen the graph currently shows.
                val host = it.supportFragmentManager.findFragmentById(R.id.navHostContainer) as NavHostFragment
                // The arguments are, in order, title, sheet type, description, button text, 0,
                // DeviceType.NONE and the current app's learn-more link; the assertions check the
                // first, third and fourth.
                FragmentNavigator.navigate(host.childFragmentManager.primaryNavigationFragment!!, ActionGlobalInfoBottomSheet(
                    context.getString(R.string.value_not_valid), InfoBottomSheetType.info,
                    context.getString(R.string.abv_value_not_valid_warning_sheet), context.getString(R.string.learn_more), 0,
                    DeviceType.NONE, JalreZoApp.currentApp.invalidABVMeasurementLearnMoreLink), null)
            }
            shadowOf(Looper.getMainLooper()).idle()
            scenario.onActivity {
                // The cast fails the test unless the sheet is now the shown fragment.
                val sheet = it.currentShownFragment as InfoBottomSheetFragment
                assertEquals(context.getString(R.string.value_not_valid), sheet.binding.title.text.toString())
                assertEquals(context.getString(R.string.abv_value_not_valid_warning_sheet), sheet.binding.description.text.toString())
                assertEquals(context.getString(R.string.learn_more), sheet.binding.primaryButton.text.toString())
                // The close click only posts the dismissal; the idle that follows lets it run.
                sheet.binding.closeContainer.performClick()
            }
            shadowOf(Looper.getMainLooper()).idle()
            // After idling, the shown fragment must be something other than the sheet.
            scenario.onActivity { assertTrue(it.currentShownFragment !is InfoBottomSheetFragment) }
        }
    }
}
