package app.recipe.ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import app.brewing.project.Recipe
import app.ui2.ClickableLabel
import com.jalrezo.masterapp.R

/**
 * The recipe card's fermentation item, written from its caller (FermentationItemView): the heading and
 * the recipe's fermentation days ("-" without them).
 */
@Composable
fun FermentationContent(recipe: Recipe) {
    TextHeading(stringResource(R.string.fermentation_days))
    val days = recipe.fermentationDays
    ClickableLabel(if (days != null) pluralStringResource(R.plurals.x_days, days, days) else "-")
}
