package app.formula.ui

import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.recipe.ui.ChooseStyle
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.model.local.Style
import com.jalrezo.masterapp.enums.FermentationEnum
import com.jalrezo.masterapp.enums.JalreZoApp
import formatting.FermentationItem
import java.util.UUID

// Written from their callers, FormulaScreens and FormulaNavLambda.

/** Where "learn more" of the formula list leads: the running app's formula article, else its help centre. */
internal val FORMULA_INFO_URL: String
    get() = JalreZoApp.currentApp.appConfig.fermentationLearnMoreURLValue ?: JalreZoApp.currentApp.invalidABVMeasurementLearnMoreLink

/** One formula of the list, ticked when [selected]; a tap calls [onClick]. */
@Composable
internal fun FormulaItem(formula: FermentationEnum, selected: Boolean, onClick: () -> Unit) =
    FermentationItem(formula, selected, Modifier) { onClick() }

/** The list's last row: "learn more". */
@Composable
internal fun LearnMoreItem(onClick: () -> Unit) {
    TextButton(onClick = onClick) { Text(stringResource(R.string.learn_more)) }
}

/** Opens the style picker of the recipe form's graph; [group] is the style group it opens on. */
internal fun NavController.navigateToStyles(group: String?) = navigate(ChooseStyle(group))

/**
 * Hands the picked recipe, with the name and note typed so far and the style picked, back to the screen that
 * opened the recipe list, and goes back to it.
 */
internal fun NavController.createProject(recipeId: UUID, name: String?, note: String?, style: Style?) {
    previousBackStackEntry?.savedStateHandle?.let { handle ->
        handle["recipeId"] = recipeId.toString()
        handle["name"] = name
        handle["note"] = note
        handle["style"] = style?.name
    }
    popBackStack()
}
