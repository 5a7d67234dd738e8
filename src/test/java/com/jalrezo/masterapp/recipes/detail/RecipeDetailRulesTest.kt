package com.jalrezo.masterapp.recipes.detail

import com.jalrezo.masterapp.projects.ProjectsTabWalk.projectsTab
import com.jalrezo.masterapp.projects.ProjectsTabWalk.runUntil
import com.jalrezo.masterapp.projects.ProjectsTabWalk.shown
import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import app.brewing.project.Recipe
import cloudstub.CloudStubRule
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.data.db.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The recipe detail's branches: a recipe without batches, its web address, and a recipe deleted elsewhere. */
@RunWith(RobolectricTestRunner::class)
class RecipeDetailRulesTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    companion object {
        @ClassRule
        @JvmField
        val cloud = CloudStubRule()
    }

    private fun count(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().size

    @Test
    fun withoutBatchesTheEmptyTextShowsAndADeletedRecipeShowsNoBatchSection() {
        val url = "https://recipes.example.org/pale-ale/with/a/rather/long/path"
        val recipe = Recipe(name = "Pale", url = url)
        val recipes = AppDatabase.getInstance(MasterApp.context)!!.recipeDao()
        runBlocking { recipes.insert(recipe) }

        val activity = projectsTab()
        activity.navController.navigate(RecipeDetailFragmentDirections.actionOpenRecipeDetailFragment(recipe.id))
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = shown(activity) as RecipeDetailFragment
        runUntil { fragment.viewModel.currentRecipe.value != null }

        // No batch uses the recipe: the empty text names the app's word for batches.
        compose.onNodeWithText("No Batches with this recipe yet").assertExists()
        // The web address card shows the first 40 characters of the address.
        compose.onNodeWithText("Recipe URL").assertExists()
        compose.onNodeWithText(url.take(40)).assertExists()

        // Deleted elsewhere (a sync), the recipe keeps its card but shows no batch section at all.
        runBlocking { recipes.update(recipe.copy(deletedAt = 1L)) }
        runUntil { fragment.viewModel.currentRecipe.value?.recipe?.isDeleted == true }
        compose.waitForIdle()
        assertEquals(0, count("No Batches with this recipe yet"))
        compose.onNodeWithText("Recipe URL").assertExists()
    }
}
