/*
 * Checks the style guide with Robolectric and an empty Compose rule, which finds whatever Compose
 * content the activity under test sets. The first test writes three styles through the style DAO
 * and launches MainActivity with the launcher intent. It then opens the styles dialog by its
 * global navigation action, clicks a group and then a style, and reads the ranges shown. The
 * second test renders StyleColorRow alone in a plain ComponentActivity to check how a colour range
 * is converted.
 */
package com.jalrezo.masterapp.styles

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.db.AppDatabase
import com.jalrezo.masterapp.data.model.local.Style
import com.jalrezo.masterapp.enums.ColorUnit
import app.style.detail.StyleColorRow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The style guide over the running app: the styles of the database by group and a style's detail. */
@RunWith(RobolectricTestRunner::class)
class StyleGuideTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun aGroupListsItsStylesAndAStyleShowsItsRanges() {
        // runBlocking makes the upsert finish before the activity starts, so the dialog reads all
        // three styles.
        runBlocking {
            AppDatabase.getInstance(MasterApp.context)!!.styleDao().upsert(listOf(
                Style("Dry Stout", category = "Irish Beer", group = "Dark ales", minOriginalGravitySG = 1.036, maxOriginalGravitySG = 1.044,
                    minBitternessIBU = 25, maxBitternessIBU = 40, lastUsedAt = 3),
                Style("Robust Porter", category = "American Porter", group = "Dark ales"),
                Style("Pilsner", category = "Pale Lager", group = "Lagers"),
            ))
        }
        val intent = MasterApp.context.packageManager.getLaunchIntentForPackage(MasterApp.context.packageName)!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // Nothing in the build opens the style guide yet (the recipes list, which does, is out): its global action
        activity.navController.navigate(R.id.action_global_stylesDialog)
        shadowOf(Looper.getMainLooper()).idle()
        // Navigation has to have settled on the styles dialog before any node is looked up.
        assertEquals(R.id.stylesDialog, activity.navController.currentDestination!!.id)

        // Dark ales holds two of the styles, so after opening the group Robust Porter must show,
        // and Dry Stout leads to its detail.
        compose.onNodeWithText("Dark ales").performClick()
        compose.onNodeWithText("Robust Porter").assertIsDisplayed()
        compose.onNodeWithText("Dry Stout").performClick()

        compose.onNodeWithText("Irish Beer").assertIsDisplayed()
        // The detail shows the gravity bounds with three decimals and the bitterness bounds as
        // whole numbers, joined by an en dash with the unit after them.
        compose.onNodeWithText("1.036 – 1.044 SG").assertIsDisplayed()
        compose.onNodeWithText("25 – 40 IBU").assertIsDisplayed()
    }

    @Test
    fun aStylesColourRowShowsItsRangeInTheChosenUnit() {
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            .setContent { StyleColorRow(Style("Dry Stout", minColorSRM = 10, maxColorSRM = 20), ColorUnit.ebc) }
        // SRM 10 to 20 must show as 20 to 39 EBC; this matches EBC as about 1.97 times SRM,
        // rounded, since 19.7 rounds to 20 and 39.4 rounds to 39.
        compose.onNodeWithText("20 – 39 EBC").assertIsDisplayed()
    }
}
