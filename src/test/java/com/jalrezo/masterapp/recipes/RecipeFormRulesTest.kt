/*
 * Checks the add-recipe view model's validation and save against the app's own repositories and
 * Room database, under Robolectric. Both tests go through filled, which sets the four form fields,
 * calls validate and drains the main looper so validity is read after the work posted to it has
 * run. The save test then sets further fields, saves under a fresh UUID and reads the row back
 * through the recipe DAO.
 */
package com.jalrezo.masterapp.recipes

import android.os.Looper
import app.ble.coroutines.MeasurementSettingsRepository
import app.recipe.ui.AddRecipeViewModel
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.data.db.AppDatabase
import com.jalrezo.masterapp.projects.ProjectsTabWalk.runUntil
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The add-recipe form's rules (AddRecipeViewModel.validate and save), on the view model the form takes from Koin. */
@RunWith(RobolectricTestRunner::class)
class RecipeFormRulesTest {
    /**
     * Built from the application's container, so validate and save use the same repositories and
     * database the app itself uses.
     */
    private val container = (MasterApp.context as MasterApp).appContainer
    private val form = AddRecipeViewModel(container.provideLoginRepository(), container.provideRecordRepository(),
        container.dataStoreRepository.get() as MeasurementSettingsRepository)

    /**
     * Returns the form itself, so a test can read validity straight off the result or go on
     * setting fields.
     */
    private fun filled(name: String?, originalGravity: String) = form.apply {
        batchSizeState.value = name
        originalGravityText.value = originalGravity
        finalGravityText.value = "1.010"
        fermentationDaysText.value = "14"
        validate()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aRecipeNeedsANameAndItsGravitiesInRange() {
        // A null name fails while both gravities are in range, so this case isolates the name
        // rule.
        assertFalse(filled(null, "1.050").validity.value!!)
        assertTrue(filled("Summer Ale", "1.050").validity.value!!)
        // Out of the original gravity's range 1.000 – 1.200
        assertFalse(filled("Summer Ale", "1.300").validity.value!!)
    }

    @Test
    fun theTypedValuesAreStoredAsTheRecipes() {
        filled("Summer Ale", "1.050")
        form.mashTemperatureText.value = "5.2"
        form.boilTemperatureText.value = "35"
        form.pitchRateText.value = "https://example.org/summer-ale"
        // A fresh id lets the stored row be fetched back by exactly that key.
        val id = UUID.randomUUID()
        var saved = false
        // The first emission sets saved, and runUntil waits on that flag so the database read
        // below comes after the save.
        form.save(id).observeForever { saved = true }
        runUntil { saved }
        val stored = runBlocking { AppDatabase.getInstance(MasterApp.context)!!.recipeDao().get(id) }!!
        assertEquals("Summer Ale", stored.name)
        // The text put in mashTemperatureText and boilTemperatureText comes back as abv and
        // bitternessIBU, compared as doubles within 1e-9: "5.2" reads back as 5.2 and "35" as
        // 35.0.
        assertEquals(5.2, stored.abv!!, 1e-9)
        assertEquals(35.0, stored.bitternessIBU!!, 1e-9)
        assertEquals(14, stored.fermentationDays)
        assertEquals("https://example.org/summer-ale", stored.url)
    }
}
