package addbatch.navigation

import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import androidx.navigation.NavDestination.Companion.hasRoute
import com.jalrezo.masterapp.MasterApp
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The add-batch form's recipe step (NavigationLambda kind 1, the form's recipe row; the running app shows no such row,
 * it supports no recipes): a premium user goes to the recipes (`AddBatchChooseRecipeDialog`), a free one to the
 * premium sheet (`PremiumDialogRoute`), over the flow's routes as the sheet's nav host serializes them.
 */
@RunWith(RobolectricTestRunner::class)
class AddBatchRecipeStepTest {
    private fun stepTo(premium: Boolean): NavHostController {
        val navController = NavHostController(MasterApp.context)
        navController.navigatorProvider.addNavigator(ComposeNavigator())
        navController.graph = navController.createGraph(startDestination = AddBatch(null)) {
            composable<AddBatch> {}
            composable<AddBatchChooseRecipeDialog> {}
            composable<PremiumDialogRoute> {}
        }
        NavigationLambda(navController, mutableStateOf(premium), 1).invoke()
        return navController
    }

    @Test
    fun thePremiumFlagPicksTheRecipesOrThePremiumSheet() {
        assertTrue(stepTo(true).currentDestination!!.hasRoute<AddBatchChooseRecipeDialog>())
        assertTrue(stepTo(false).currentDestination!!.hasRoute<PremiumDialogRoute>())
    }
}
