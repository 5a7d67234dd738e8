package com.jalrezo.masterapp.recipes.detail

import com.jalrezo.masterapp.projects.ProjectsTabWalk.openBatchDetail
import com.jalrezo.masterapp.projects.ProjectsTabWalk.runUntil
import com.jalrezo.masterapp.projects.ProjectsTabWalk.shown
import com.jalrezo.masterapp.projects.ProjectsTabWalk.tap
import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performClick
import app.brewing.project.Recipe
import com.jalrezo.masterapp.data.model.local.Style
import app.brewing.project.ZenmeVanEntity
import app.repository.ProjectRepositoryImpl
import cloudstub.CloudStubRule
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.db.AppDatabase
import com.jalrezo.masterapp.enums.MeasureType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A recipe's detail over the running app: its card, notes and batches, and the delete from the menu. */
@RunWith(RobolectricTestRunner::class)
class RecipeDetailFromTheStartTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    companion object {
        @ClassRule
        @JvmField
        val cloud = CloudStubRule()
    }

    @Test
    fun aRecipeShowsItsNotesAndBatchesAndTheMenuDeletesIt() {
        val recipe = Recipe(name = "House Pale", notes = "Dry hop on day 4", fermentationDays = 12)
        val batch = ZenmeVanEntity(name = "Pale batch 1", measureType = MeasureType.densitymeter, recipeId = recipe.id)
        val gone = ZenmeVanEntity(name = "Old batch", measureType = MeasureType.densitymeter, recipeId = recipe.id,
            deletedAt = 1L)
        val recipes = AppDatabase.getInstance(MasterApp.context)!!.recipeDao()
        runBlocking {
            recipes.insert(recipe)
            val projects = (MasterApp.context as MasterApp).appContainer.configRepository.get() as ProjectRepositoryImpl
            projects.insert(batch)
            projects.insert(gone)
        }

        // The batch's row opens its detail; the recipe section's button opens the recipe.
        val (activity) = openBatchDetail(compose, "Pale batch 1")
        tap(compose, "Show", scroll = true, among = 2)
        runUntil { shown(activity) is RecipeDetailFragment }
        val fragment = shown(activity)
        assertTrue(fragment is RecipeDetailFragment)

        runUntil { (fragment as RecipeDetailFragment).viewModel.currentRecipe.value != null }
        compose.onNodeWithText("Pale batch 1").assertExists()
        compose.onNodeWithText("Dry hop on day 4").assertExists()
        compose.onNodeWithText("12 days").assertExists()
        // The card, the notes and the batches scroll as one column: some lie below the screen. The deleted batch isn't listed.
        assertEquals(0, compose.onAllNodesWithTextCount("Old batch"))

        shadowOf(activity).clickMenuItem(R.id.delete)
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().last()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        runUntil { runBlocking { recipes.numberOfRecipes() } == 0L && shown(activity) !is RecipeDetailFragment }
        // Marked deleted and sent to the cloud, which confirms it: the recipe is in no list any more.
        assertTrue(runBlocking { recipes.getAll() }.none { it.id == recipe.id })
        val stored = runBlocking { recipes.get(recipe.id) }
        assertTrue(stored == null || stored.deletedAt != null)
        // Deleted, the screen goes back to where it came from.
        assertTrue(shown(activity) !is RecipeDetailFragment)
    }

    @Test
    fun aRecipeRenamedAndStyledInTheMenusEditFormKeepsBoth() {
        val recipe = Recipe(name = "House Pale", originalGravitySG = 1.05, finalGravitySG = 1.01, fermentationDays = 12)
        val recipes = AppDatabase.getInstance(MasterApp.context)!!.recipeDao()
        runBlocking {
            AppDatabase.getInstance(MasterApp.context)!!.styleDao().upsert(listOf(Style("Pilsner", category = "Pale Lager", group = "Lagers")))
            recipes.insert(recipe)
            ((MasterApp.context as MasterApp).appContainer.configRepository.get() as ProjectRepositoryImpl)
                .insert(ZenmeVanEntity(name = "Pale batch 2", measureType = MeasureType.densitymeter, recipeId = recipe.id))
        }
        val (activity) = openBatchDetail(compose, "Pale batch 2")
        tap(compose, "Show", scroll = true, among = 2)
        runUntil { (shown(activity) as? RecipeDetailFragment)?.viewModel?.currentRecipe?.value != null }

        // The menu's edit opens the recipe's form filled in; its style picker (a group, then a style) lands in the form,
        // and a new name saved shows on the detail.
        shadowOf(activity).clickMenuItem(R.id.edit)
        runUntil { compose.onAllNodes(hasSetTextAction() and hasText("House Pale")).fetchSemanticsNodes().isNotEmpty() }
        tap(compose, "Pick a recipe (optional)")
        tap(compose, "Lagers")
        tap(compose, "Pilsner")
        runUntil { compose.onAllNodes(hasSetTextAction() and hasText("House Pale")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction() and hasText("House Pale")).performTextReplacement("House Amber")
        tap(compose, "Save")
        val title = activity.findViewById<android.widget.TextView>(R.id.title)
        runUntil { title.text.toString() == "House Amber" && compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isEmpty() }
        // The detail's title follows the stored recipe; the form is closed.
        assertEquals("House Amber", title.text.toString())
        assertEquals("House Amber", runBlocking { recipes.get(recipe.id) }!!.name)
        assertEquals("Pilsner", runBlocking { recipes.get(recipe.id) }!!.styleName)
        assertEquals(0, compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size)
    }

    private fun androidx.compose.ui.test.junit4.ComposeTestRule.onAllNodesWithTextCount(text: String) =
        onAllNodes(androidx.compose.ui.test.hasText(text)).fetchSemanticsNodes().size
}
