package app.recipe.ui

import P2.N_2
import P2.Q
import addbatch.navigation.NavigationContent
import androidx.compose.runtime.b0_2
import androidx.compose.runtime.f0_2
import destinations.StyleDestinationContent
import layout.ContentWrapper
import p1.G_2
import screens.RecipeDestinationContent
import util.NavTransitions

/**
 * One function object whose behaviour is chosen by kind. The constructor slots are cast to
 * different types per kind. Arguments that don't match the kind throw ClassCastException.
 */
class AddRecipeNavGraph(
    val viewModelFactory: Any?,
    val unitFieldsFirst: Any?,
    val unitFieldsSecond: Any?,
    val unitFieldsThird: Any?,
    val unitFieldsFourth: Any?,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Kind 0 builds the add-recipe navigation graph, any other kind stores measured text layout values
        when (kind) {
            0 -> {
                // Kind 0 registers four destinations on this builder: add recipe, choose icon,
                // choose style group, choose style.
                val graphBuilder = p1 as N_2
                val controller = viewModelFactory as Q
                val onResult = unitFieldsFirst as (Any?) -> Unit
                // The same two b0_2 states are handed to both the add-recipe and the style-group
                // content, so both screens read and write them.
                val secondState = unitFieldsSecond as b0_2
                val thirdState = unitFieldsThird as b0_2
                val addRecipeContent =
                    C0.c_2(RecipeDestinationContent(controller, onResult, secondState, thirdState), -1380662900, true)
                val provider = graphBuilder.g
                val addRecipeDestination = Q2.j_2(
                    provider.b(z.c_2.j(Q2.i_2::class.java)) as Q2.i_2,
                    AddRecipeRoute::class,
                    addRecipeContent,
                )
                addRecipeDestination.i = null
                addRecipeDestination.j = null
                addRecipeDestination.k = null
                addRecipeDestination.l = null
                graphBuilder.d(addRecipeDestination)

                val iconContent = C0.c_2(NavigationContent(controller, secondState, 5), -1224530488, true)
                val enterTransition = NavTransitions.enter
                val exitTransition = NavTransitions.exit
                val wrappedIconContent = C0.c_2(ContentWrapper(iconContent, 2), 367333813, true)
                val chooseIconDestination = Q2.j_2(
                    provider.b(z.c_2.j(Q2.i_2::class.java)) as Q2.i_2,
                    ChooseIcon::class,
                    wrappedIconContent,
                )
                // Only this destination gets the shared enter and exit values, in all four slots.
                // The other three set every slot to null.
                chooseIconDestination.i = enterTransition
                chooseIconDestination.j = exitTransition
                chooseIconDestination.k = enterTransition
                chooseIconDestination.l = exitTransition
                graphBuilder.d(chooseIconDestination)

                // The fourth state is shared by the style-group and style screens only.
                val fourthState = unitFieldsFourth as b0_2
                val styleGroupContent =
                    C0.c_2(RecipeDestinationContent(controller, thirdState, secondState, fourthState, 2), -581183293, true)
                val chooseStyleGroupDestination = Q2.j_2(
                    provider.b(z.c_2.j(Q2.i_2::class.java)) as Q2.i_2,
                    ChooseStyleGroup::class,
                    styleGroupContent,
                )
                chooseStyleGroupDestination.i = null
                chooseStyleGroupDestination.j = null
                chooseStyleGroupDestination.k = null
                chooseStyleGroupDestination.l = null
                graphBuilder.d(chooseStyleGroupDestination)

                val styleContent = C0.c_2(StyleDestinationContent(controller, thirdState, fourthState, 4), -317486268, true)
                val chooseStyleDestination = Q2.j_2(
                    provider.b(z.c_2.j(Q2.i_2::class.java)) as Q2.i_2,
                    ChooseStyle::class,
                    styleContent,
                )
                chooseStyleDestination.i = null
                chooseStyleDestination.j = null
                chooseStyleDestination.k = null
                chooseStyleDestination.l = null
                graphBuilder.d(chooseStyleDestination)
            }

            else -> {
                val result = p1 as G_2
                val paragraph = result.b
                val lineCount = paragraph.f
                (viewModelFactory as f0_2).h(lineCount)
                val lineValue = paragraph.b(0)
                val input = result.a
                (unitFieldsFirst as MutableMap<Int, Float>)[1] = lineValue - with(input.g) { input.b.a.b.toPx() }
                (unitFieldsSecond as MutableMap<Int, Float>)[1] = paragraph.d(0)
                (unitFieldsThird as MutableMap<Int, Float>)[1] = paragraph.b(0)
                (unitFieldsFourth as MutableMap<Int, Float>)[1] = result.e
            }
        }
        // Both kinds return Unit.
        return Unit
    }
}
