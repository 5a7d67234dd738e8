package com.jalrezo.masterapp.recipes

import account.state.AccountAction
import android.os.Looper
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextInput
import app.ble.coroutines.AnalyticsLogger
import app.ble.coroutines.MeasurementSettingsRepository
import app.di.AppContainer
import auth.SignUpUseCase
import kotlinx.coroutines.Dispatchers
import cloudstub.CloudStubRule
import com.google.firebase.auth.FirebaseAuth
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.db.AppDatabase
import com.jalrezo.masterapp.data.model.local.Style
import com.jalrezo.masterapp.projects.ProjectsTabWalk.runUntil
import com.jalrezo.masterapp.projects.ProjectsTabWalk.tap
import java.util.UUID
import kotlinx.coroutines.runBlocking
import logging.LogRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The recipes list over the running app (nothing in the build opens it yet: the test adds the screen
 * over the app started from the launcher): its add item opens the recipe form, a recipe saved there
 * shows in the list, is stored and reaches the cloud stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class RecipesFromTheStartTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    companion object {
        @ClassRule
        @JvmField
        val cloud = CloudStubRule()
    }

    /** Types [text] into the form's text field number [index]. */
    private fun type(index: Int, text: String) = compose.onAllNodes(hasSetTextAction())[index].performTextInput(text)

    private val app get() = MasterApp.context as MasterApp

    /** Signs a new account in, starts the app from the launcher and adds the recipes list over it. */
    private fun recipesOverTheSignedInApp(): Pair<MainActivity, RecipesFragment> {
        val email = "brewer-${UUID.randomUUID()}@example.org"
        runBlocking {
            FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "hop-secret")
            FirebaseAuth.getInstance().signOut()
            SignUpUseCase(Dispatchers.IO, app.appContainer.dataStoreRepository.get() as MeasurementSettingsRepository,
                app.appContainer.logRepository.get() as LogRepository, AnalyticsLogger, app.appContainer.pageDao,
                AppContainer.provideImageProcessor(app.appContainer)).repository.runAction(AccountAction.SignIn(email, "hop-secret"))
        }
        val intent = MasterApp.context.packageManager.getLaunchIntentForPackage(MasterApp.context.packageName)!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val screen = RecipesFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        runUntil { screen.viewModel.isLoggedIn().value }
        return activity to screen
    }

    @Test
    fun aRecipeAddedInTheFormShowsInTheListAndReachesTheCloud() {
        val (activity, screen) = recipesOverTheSignedInApp()

        shadowOf(activity).clickMenuItem(R.id.add)
        tap(compose, "Recipe name")
        // The form's fields: the name, the original and the final gravity, the fermentation days
        // (this app gives no default)
        type(0, "Summer Ale")
        type(1, "1.050")
        type(2, "1.010")
        type(3, "14")
        runUntil { screen.viewModel.shouldShowCreateDialog.value == true && runCatching { compose.onNode(hasText("Save")).assertIsEnabled() }.isSuccess }
        tap(compose, "Save")

        val recipes = AppDatabase.getInstance(MasterApp.context)!!.recipeDao()
        runUntil { runBlocking { recipes.getAll() }.any { it.name == "Summer Ale" } && screen.viewModel.shouldShowCreateDialog.value == false }
        val stored = runBlocking { recipes.getAll() }.single { it.name == "Summer Ale" }
        assertEquals(1.05, stored.originalGravitySG!!, 1e-9)
        assertEquals(1.01, stored.finalGravitySG!!, 1e-9)
        assertEquals(14, stored.fermentationDays)
        // The list shows the new recipe
        runUntil { runCatching { compose.onNodeWithText("Summer Ale").assertExists() }.isSuccess }
        compose.onNodeWithText("Summer Ale").assertExists()
        runUntil { runBlocking { app.appContainer.createApiService().getRecipes().getOrNull() }.orEmpty().any { it.name == "Summer Ale" } }
        assertTrue(runBlocking { app.appContainer.createApiService().getRecipes().getOrThrow() }.any { it.name == "Summer Ale" })
    }

    @Test
    fun aStylePickedInTheFormsStylePickerLandsInTheForm() {
        runBlocking {
            AppDatabase.getInstance(MasterApp.context)!!.styleDao().upsert(listOf(
                Style("Dry Stout", category = "Irish Beer", group = "Dark ales"), Style("Pilsner", category = "Pale Lager", group = "Lagers")))
        }
        val (activity, _) = recipesOverTheSignedInApp()
        shadowOf(activity).clickMenuItem(R.id.add)
        // The style field opens the add-recipe graph's style picker: a group, then its style
        tap(compose, "Pick a recipe (optional)")
        tap(compose, "Lagers")
        tap(compose, "Pilsner")
        // Back in the form, the style field shows the pick instead of its placeholder
        runUntil { runCatching { compose.onNodeWithText("Recipe name").assertExists(); compose.onNodeWithText("Pilsner").assertExists() }.isSuccess }
        compose.onNodeWithText("Pilsner").assertExists()
        compose.onNodeWithText("Pick a recipe (optional)").assertDoesNotExist()
    }
}

