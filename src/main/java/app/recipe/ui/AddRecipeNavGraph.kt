/*
 * Implements a one-argument function whose behaviour depends on kind. For kind 0 the argument is a
 * NavGraphBuilder, and the five constructor values are read as the nav controller, a UUID callback
 * and three shared MutableStates. From these it registers four composable destinations in a fixed
 * order. For any other kind the argument is a TextLayoutResult, and the same five values are read
 * as an int state and four float maps that receive first-line measurements. The values are untyped
 * and cast on every call, so the caller must pass the types the kind expects, and the function
 * always returns Unit.
 */
package app.recipe.ui

import addbatch.navigation.NavigationContent
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.ComposeNavigatorDestinationBuilder
import app.formula.ui.recipeDestinationContent
import com.jalrezo.masterapp.data.model.local.Style
import destinations.StyleDestinationContent
import layout.ContentWrapper
import screens.RecipeDestinationContent
import util.NavTransitions
import java.util.UUID

/**
 * Each field holds a different type depending on kind; the casts in invoke show which type each
 * one must be for each branch.
 */
class AddRecipeNavGraph(
    val viewModelFactory: Any?,
    val unitFieldsFirst: Any?,
    val unitFieldsSecond: Any?,
    val unitFieldsThird: Any?,
    val unitFieldsFourth: Any?,
    val kind: Int,
) : (Any?) -> Any? {
    /**
     * p1 must be a NavGraphBuilder when kind is 0 and a TextLayoutResult otherwise; any other
     * value, null included, makes the cast throw.
     */
    override fun invoke(p1: Any?): Any? {
        // Kind 0 builds the add-recipe navigation graph, any other kind stores measured text layout values
        when (kind) {
            0 -> {
                val graphBuilder = p1 as NavGraphBuilder
                val controller = viewModelFactory as NavHostController
                // Generic parameter types are erased, so this cast only checks that the value is a
                // one-argument function; a wrong parameter type shows up when the callback is
                // called.
                val onResult = unitFieldsFirst as (UUID) -> Unit
                // The same two states are handed to both the add-recipe and the style-group
                // content, so both screens read and write them.
                val secondState = unitFieldsSecond as MutableState<String?>
                // Holds the chosen Style, or null; besides the add-recipe screen, both style
                // pickers below read and write it.
                val thirdState = unitFieldsThird as MutableState<Style?>
                val addRecipeContent =
                    recipeDestinationContent(controller, onResult, secondState, thirdState)
                val provider = graphBuilder.provider
                // The empty map supplies no custom argument types for the route class.
                val addRecipeDestination = ComposeNavigatorDestinationBuilder(
                    provider.getNavigator(ComposeNavigator::class.java),
                    AddRecipeRoute::class,
                    emptyMap(),
                    addRecipeContent,
                )
                // Null transitions leave this destination to whatever the NavHost uses by default.
                addRecipeDestination.enterTransition = null
                addRecipeDestination.exitTransition = null
                addRecipeDestination.popEnterTransition = null
                addRecipeDestination.popExitTransition = null
                graphBuilder.destination(addRecipeDestination)

                // The icon picker gets only the controller and the second state, so that is the
                // one value it can change.
                val iconContent = NavigationContent(controller, secondState)
                val enterTransition = NavTransitions.enter
                val exitTransition = NavTransitions.exit
                val wrappedIconContent = ContentWrapper(iconContent)
                val chooseIconDestination = ComposeNavigatorDestinationBuilder(
                    provider.getNavigator(ComposeNavigator::class.java),
                    ChooseIcon::class,
                    emptyMap(),
                    wrappedIconContent,
                )
                // This is the only one of the four destinations with its own animation, and it
                // reuses the same pair for pop, so going back animates like going forward.
                chooseIconDestination.enterTransition = enterTransition
                chooseIconDestination.exitTransition = exitTransition
                chooseIconDestination.popEnterTransition = enterTransition
                chooseIconDestination.popExitTransition = exitTransition
                graphBuilder.destination(chooseIconDestination)

                // This state is cast only now, after two destinations have already been added, so
                // a wrong value fails partway through building the graph.
                val fourthState = unitFieldsFourth as MutableState<String?>
                val styleGroupContent =
                    RecipeDestinationContent(controller, thirdState, secondState, fourthState)
                val chooseStyleGroupDestination = ComposeNavigatorDestinationBuilder(
                    provider.getNavigator(ComposeNavigator::class.java),
                    ChooseStyleGroup::class,
                    emptyMap(),
                    styleGroupContent,
                )
                chooseStyleGroupDestination.enterTransition = null
                chooseStyleGroupDestination.exitTransition = null
                chooseStyleGroupDestination.popEnterTransition = null
                chooseStyleGroupDestination.popExitTransition = null
                graphBuilder.destination(chooseStyleGroupDestination)

                // The style picker shares the style state and the fourth state with the
                // style-group picker, so a choice in one is seen by the other.
                val styleContent = StyleDestinationContent(controller, thirdState, fourthState)
                val chooseStyleDestination = ComposeNavigatorDestinationBuilder(
                    provider.getNavigator(ComposeNavigator::class.java),
                    ChooseStyle::class,
                    emptyMap(),
                    styleContent,
                )
                chooseStyleDestination.enterTransition = null
                chooseStyleDestination.exitTransition = null
                chooseStyleDestination.popEnterTransition = null
                chooseStyleDestination.popExitTransition = null
                graphBuilder.destination(chooseStyleDestination)
            }

            else -> {
                // Every measurement comes from the first line (index 0), and each map is written
                // only at key 1, so each layout pass overwrites the previous values.
                val result = p1 as TextLayoutResult
                val paragraph = result.multiParagraph
                val lineCount = paragraph.lineCount
                (viewModelFactory as MutableIntState).intValue = lineCount
                // The font size is converted to pixels with the layout's own density; for example,
                // a baseline at 40px with 16sp text at density 2 and font scale 1 stores 40 − 32 =
                // 8.
                val lineValue = paragraph.getLineBaseline(0)
                val input = result.layoutInput
                (unitFieldsFirst as MutableMap<Int, Float>)[1] = lineValue - with(input.density) { input.style.fontSize.toPx() }
                (unitFieldsSecond as MutableMap<Int, Float>)[1] = paragraph.getLineBottom(0)
                (unitFieldsThird as MutableMap<Int, Float>)[1] = paragraph.getLineBaseline(0)
                (unitFieldsFourth as MutableMap<Int, Float>)[1] = result.firstBaseline
            }
        }
        // The function type returns Any?, so Unit is returned explicitly for both branches.
        return Unit
    }
}
