/*
 * Builds the Compose form for adding or editing a recipe, bound throughout to AddRecipeViewModel.
 * RecipeScreen collects the view model's state flows, pushes its navigation arguments into the
 * view model through keyed effects, and hosts the form inside a Scaffold. The form sections read
 * and write the view model's mutable states directly, so an edit updates the view model at once,
 * and most edits then call validate(). There are two parallel layouts: text-entry rows
 * (GravityInputs and its helpers) and slider rows (GravityAndFermentationInputs and its helpers).
 * Each layout picks its middle rows from the JalreZoApp flags.
 */
package app.recipe.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableFloatState
import app.ui.measure.rangeHint
import app.ui2.isMead
import app.ui2.titleString
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.model.local.Style
import com.jalrezo.masterapp.enums.JalreZoApp
import app.ui2.ColorRangeSlider
import app.ui2.ColorRangeSliderWithUnit
import components.FormDivider as Divider
import components.FormDivider as DividerLine
import components.FormRowHorizontalPadding as FormHorizontalPadding
import components.FormRowVerticalPadding as FormVerticalPadding
import components.NotesField
import app.ui2.SelectionField
import app.ui2.labeledText
import app.ui2.textInputField
import app.ui2.TextColor
import dimens.CardCornerRadius
import dimens.ContentPadding
import app.ui.measure.ValueRange
import components.HorizontalSpacer
import app.ui2.TextStyleConfig as TextSettings
import theme.topBarColors as defaultTopAppBarColors
import app.format.UnitFormatter.formatNumber
import org.koin.androidx.compose.koinViewModel
import java.util.UUID

/**
 * Entry composable for the recipe form. The uuid, name and style arguments are forwarded to the
 * view model, and the three click callbacks are handed to the top bar and the body.
 */
@Composable
fun RecipeScreen(
    uuid: UUID,
    name: String,
    style: Style?,
    viewModel: AddRecipeViewModel = koinViewModel(),
    onChooseIconClicked: () -> Unit,
    onChooseStyleClicked: () -> Unit,
    onNavigationItemClicked: (Int) -> Unit
) {
    // Each new emission triggers a recomposition, and the LaunchedEffect keyed on this value then
    // hands the same state back to onStateChanged.
    val state by viewModel.state.collectAsState()
    // Read during composition because composition locals are only available there. It is then
    // passed to RecipeTopBar as a plain argument.
    val lifecycleOwner = LocalLifecycleOwner.current
    // Collected separately from the form state, so the top bar's state can change without
    // replacing the form state.
    val topBarState by viewModel.topBarState.collectAsState()

    // Keep the view model in sync with the screen state and arguments
    LaunchedEffect(state) { viewModel.onStateChanged(state) }
    // Keyed on uuid, so the load runs on first composition and again only when a different uuid
    // arrives. An ordinary recomposition does not repeat it, and a key change cancels the previous
    // effect coroutine before starting a new one.
    LaunchedEffect(uuid) { viewModel.loadRecipe(uuid) }
    // The style argument may be null, and setStyle receives that null as well. The effect reruns
    // only when the style value changes.
    LaunchedEffect(style) { viewModel.setStyle(style) }
    // Same key pattern as above. A new name argument replaces the name in the view model, while
    // recompositions with an equal name do nothing.
    LaunchedEffect(name) { viewModel.setName(name) }

    // The padding that Scaffold computes for the top bar is passed to the body as its first
    // argument. The screen background comes from a color resource, not from the theme.
    Scaffold(
        topBar = {
            RecipeTopBar(uuid, topBarState, viewModel, lifecycleOwner, onNavigationItemClicked)
        },
        containerColor = colorResource(R.color.backgroundScreen)
    ) { padding ->
        RecipeFormBody(padding, state, uuid, name, onChooseIconClicked, style, viewModel, onChooseStyleClicked)
    }
}

/**
 * Top app bar with a back icon, a title and actions. isEnabled goes to both the title and the
 * actions, isVisible only to the actions, and onDismiss only to the navigation icon.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddToListBar(isEnabled: Boolean, isVisible: Boolean, onClick: () -> Unit, onDismiss: () -> Unit) {
    // The top inset is set to zero, so the bar adds no status-bar padding of its own.
    TopAppBar(
        title = { AddToListBarTitle(isEnabled) },
        navigationIcon = { BackNavigationIcon(onDismiss) },
        actions = { AddToListBarActions(isEnabled, isVisible, onClick) },
        windowInsets = WindowInsets(top = 0.dp),
        colors = defaultTopAppBarColors()
    )
}

/**
 * Slider section for the BrewMeister flavor: two slider fields followed by a color field. Every
 * value it edits lives in the view model's mutable states.
 */
@Composable
fun BasicInputs(viewModel: AddRecipeViewModel) {
    // The slider is bounded by colorRangeState while it writes boilTemperatureValue. The range and
    // the target state are separate view model fields, so changing one here does not change the
    // other.
    EditableValueField(
        stringResource(R.string.abv_percentage),
        viewModel.boilTemperatureValue,
        viewModel.colorRangeState.value
    ) { viewModel.validate() }

    Divider()

    // pitchRateValue is edited within the bounds of fermentationDaysRangeState. As with the field
    // above, every slider move calls validate().
    EditableValueField(
        stringResource(R.string.bitterness_ibu),
        viewModel.pitchRateValue,
        viewModel.fermentationDaysRangeState.value
    ) { viewModel.validate() }

    Divider()

    // Color
    val unit = viewModel.dataStoreRepository.colorUnits.first()
    RangeValueField(
        unit.titleString(LocalContext.current, unit),
        viewModel.colorValue,
        viewModel.batchSizeRangeState.value,
        viewModel
    )
}

/**
 * A header row showing the current value, a 12dp gap, and a color slider that carries a unit. The
 * field takes the whole view model only to read the color units from it.
 */
@Composable
fun RangeValueField(
    header: String,
    floatState: MutableState<Float>,
    minMax: ValueRange,
    viewModel: AddRecipeViewModel
) {
    Column(modifier = Modifier.fillMaxWidth().padding(ContentPadding)) {
        // The header row reads floatState, so it recomposes and shows the new number each time the
        // slider writes the state.
        ReadOnlyValueField(header, floatState, minMax)
        Spacer(Modifier.height(12.dp))
        // The cast requires the state passed in to also be a MutableFloatState, for example one
        // made by mutableFloatStateOf. Any other MutableState<Float> would throw
        // ClassCastException during composition. No change callback is passed, so validate is not
        // called from this field.
        ColorRangeSliderWithUnit(
            floatState = floatState as MutableFloatState,
            minMax = minMax,
            currentColorUnit = viewModel.dataStoreRepository.colorUnits.first()
        )
    }
}

/**
 * Card holding the recipe name input and a style picker row. Both are drawn in a rounded card on
 * the custom card background.
 */
@Composable
fun RecipeNameSection(
    viewModel: AddRecipeViewModel,
    onChooseIconClicked: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(CardCornerRadius))
            .background(colorResource(R.color.backgroundCustomCardView)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = FormVerticalPadding)
                .padding(horizontal = FormHorizontalPadding)
        ) {
            // The name text is bound to batchSizeState. Each keystroke calls validate through the
            // trailing lambda.
            textInputField(
                viewModel.batchSizeState,
                modifier = Modifier.fillMaxWidth(),
                placeholder = stringResource(R.string.recipe_name),
                settings = TextSettings(color = TextColor.primary)
            ) { viewModel.validate() }
        }
        DividerLine()
        // unitSelection.value is cast to Style?, so a null selection gives a null name to
        // SelectionField, with the pick_recipe_optional text also supplied. Any non-null value
        // that is not a Style would throw at this cast. A tap calls onChooseIconClicked.
        SelectionField(
            (viewModel.unitSelection.value as Style?)?.name,
            stringResource(R.string.pick_recipe_optional),
            { onChooseIconClicked() }
        )
    }
}

/**
 * Text-entry counterpart of BasicInputs. It has two labeled numeric rows and ends with the same
 * color range field.
 */
@Composable
fun AbvAndBitternessInputs(viewModel: AddRecipeViewModel) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = FormVerticalPadding)
            .padding(horizontal = FormHorizontalPadding),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        labeledText(stringResource(R.string.abv_percentage), settings = TextSettings(color = TextColor.primary))
        HorizontalSpacer()
        // The placeholder shows the hint for colorRangeState, so an empty field displays the
        // allowed range. The Decimal keyboard permits a decimal separator.
        textInputField(
            viewModel.mashTemperatureText,
            placeholder = viewModel.colorRangeState.value.rangeHint(),
            isNumeric = true,
            settings = TextSettings(color = TextColor.input, textAlign = TextAlign.End),
            keyboardType = KeyboardType.Decimal
        ) { viewModel.validate() }
    }
    Divider()
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = FormVerticalPadding)
            .padding(horizontal = FormHorizontalPadding),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        labeledText(stringResource(R.string.bitterness_ibu), settings = TextSettings(color = TextColor.primary))
        HorizontalSpacer()
        // KeyboardType.Number is used here instead of Decimal, so this field's keyboard is meant
        // for whole numbers.
        textInputField(
            viewModel.boilTemperatureText,
            placeholder = viewModel.fermentationDaysRangeState.value.rangeHint(),
            isNumeric = true,
            settings = TextSettings(color = TextColor.input, textAlign = TextAlign.End),
            keyboardType = KeyboardType.Number
        ) { viewModel.validate() }
    }
    Divider()
    val unit = viewModel.dataStoreRepository.colorUnits.first()
    RangeValueField(
        unit.titleString(LocalContext.current, unit),
        viewModel.colorValue,
        viewModel.batchSizeRangeState.value,
        viewModel
    )
}

/**
 * Text-entry card for gravities, app-specific values and fermentation days. Each numeric field
 * shows its range hint as the placeholder and calls validate on change.
 */
@Composable
fun GravityInputs(viewModel: AddRecipeViewModel) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(CardCornerRadius))
            .background(colorResource(R.color.backgroundCustomCardView)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = FormVerticalPadding)
                .padding(horizontal = FormHorizontalPadding),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            labeledText(
                stringResource(R.string.original_gravity_specific_gravity),
                settings = TextSettings(color = TextColor.primary)
            )
            HorizontalSpacer()
            // originalGravityText is paired with the hint from originalGravityRangeState. The
            // final gravity row below uses the matching final-gravity pair.
            textInputField(
                viewModel.originalGravityText,
                placeholder = viewModel.originalGravityRangeState.value.rangeHint(),
                isNumeric = true,
                settings = TextSettings(color = TextColor.input, textAlign = TextAlign.End),
                keyboardType = KeyboardType.Decimal
            ) { viewModel.validate() }
        }

        Divider()
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = FormVerticalPadding)
                .padding(horizontal = FormHorizontalPadding),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            labeledText(
                stringResource(R.string.final_gravity_specific_gravity),
                settings = TextSettings(color = TextColor.primary)
            )
            HorizontalSpacer()
            textInputField(
                viewModel.finalGravityText,
                placeholder = viewModel.finalGravityRangeState.value.rangeHint(),
                isNumeric = true,
                settings = TextSettings(color = TextColor.input, textAlign = TextAlign.End),
                keyboardType = KeyboardType.Decimal
            ) { viewModel.validate() }
        }
        // This divider and the one after the branch are both always drawn. When neither app flag
        // is set, no rows sit between them, so two dividers appear in a row.
        Divider()
        // App-specific value inputs
        if (JalreZoApp.isBrewMeister) {
            AbvAndBitternessInputs(viewModel)
        } else if (JalreZoApp.isWineMeister) {
            ExtractValueInputs(viewModel)
        }
        Divider()
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = FormVerticalPadding)
                .padding(horizontal = FormHorizontalPadding),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            labeledText(stringResource(R.string.fermentation_days), settings = TextSettings(color = TextColor.primary))
            HorizontalSpacer()
            // The placeholder is the literal "0" rather than a range hint, so this row has no
            // range to suggest.
            textInputField(
                viewModel.fermentationDaysText,
                placeholder = "0",
                isNumeric = true,
                settings = TextSettings(color = TextColor.input, textAlign = TextAlign.End),
                keyboardType = KeyboardType.Number
            ) { viewModel.validate() }
        }
    }
}

/**
 * Five numeric text rows for the WineMeister flavor. Each row pairs a view model text state with a
 * range state, and only that range state supplies the placeholder hint.
 */
@Composable
fun ExtractValueInputs(viewModel: AddRecipeViewModel) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = FormVerticalPadding)
            .padding(horizontal = FormHorizontalPadding),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // The label joins two resource strings as "name (short unit)", so the unit abbreviation
        // appears in parentheses after the field name.
        labeledText(
            "${stringResource(R.string.recording_wine_harvest_brix)} (${stringResource(R.string.measurement_units_brix_short_name)})",
            settings = TextSettings(color = TextColor.primary)
        )
        HorizontalSpacer()
        textInputField(
            viewModel.carbonationText,
            placeholder = viewModel.mashTemperatureRangeState.value.rangeHint(),
            isNumeric = true,
            settings = TextSettings(color = TextColor.input, textAlign = TextAlign.End),
            keyboardType = KeyboardType.Decimal
        ) { viewModel.validate() }
    }
    Divider()
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = FormVerticalPadding)
            .padding(horizontal = FormHorizontalPadding),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        labeledText(stringResource(R.string.potential_alcohol), settings = TextSettings(color = TextColor.primary))
        HorizontalSpacer()
        // volumeText is shown with the hint from pitchRateRangeState. The Number keyboard is used,
        // unlike the Decimal keyboard on the row above.
        textInputField(
            viewModel.volumeText,
            placeholder = viewModel.pitchRateRangeState.value.rangeHint(),
            isNumeric = true,
            settings = TextSettings(color = TextColor.input, textAlign = TextAlign.End),
            keyboardType = KeyboardType.Number
        ) { viewModel.validate() }
    }
    Divider()
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = FormVerticalPadding)
            .padding(horizontal = FormHorizontalPadding),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        labeledText(
            stringResource(R.string.additional_value_total_acid_title),
            settings = TextSettings(color = TextColor.primary)
        )
        HorizontalSpacer()
        textInputField(
            viewModel.colorText,
            placeholder = viewModel.ibuRangeState.value.rangeHint(),
            isNumeric = true,
            settings = TextSettings(color = TextColor.input, textAlign = TextAlign.End),
            keyboardType = KeyboardType.Number
        ) { viewModel.validate() }
    }
    Divider()
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = FormVerticalPadding)
            .padding(horizontal = FormHorizontalPadding),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        labeledText(stringResource(R.string.additional_value_ph_title), settings = TextSettings(color = TextColor.primary))
        HorizontalSpacer()
        // efficiencyText uses the hint from carbonationRangeState and a Decimal keyboard.
        textInputField(
            viewModel.efficiencyText,
            placeholder = viewModel.carbonationRangeState.value.rangeHint(),
            isNumeric = true,
            settings = TextSettings(color = TextColor.input, textAlign = TextAlign.End),
            keyboardType = KeyboardType.Decimal
        ) { viewModel.validate() }
    }
    Divider()
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = FormVerticalPadding)
            .padding(horizontal = FormHorizontalPadding),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        labeledText(
            stringResource(R.string.additional_value_residual_sugar_title),
            settings = TextSettings(color = TextColor.primary)
        )
        HorizontalSpacer()
        textInputField(
            viewModel.alcoholText,
            placeholder = viewModel.volumeRangeState.value.rangeHint(),
            isNumeric = true,
            settings = TextSettings(color = TextColor.input, textAlign = TextAlign.End),
            keyboardType = KeyboardType.Number
        ) { viewModel.validate() }
    }
}

/**
 * Card with a single-line URL field and a notes field below it, separated by a divider line.
 */
@Composable
fun RecipeLinkAndNotes(viewModel: AddRecipeViewModel) {

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(CardCornerRadius))
            .background(colorResource(R.color.backgroundCustomCardView)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = FormVerticalPadding)
                .padding(horizontal = FormHorizontalPadding)
        ) {
            // The URL text is stored in pitchRateText. There is no isNumeric flag or keyboard
            // type, so the field's defaults apply.
            textInputField(
                viewModel.pitchRateText,
                modifier = Modifier.fillMaxWidth(),
                placeholder = stringResource(R.string.recipe_url),
                settings = TextSettings(color = TextColor.primary)
            ) { viewModel.validate() }
        }

        DividerLine()

        // Notes are bound to ibuText, and the third argument is passed as null. Edits call
        // validate, just as the other fields do.
        NotesField(
            viewModel.ibuText,
            stringResource(R.string.notes),
            null,
            { viewModel.validate() }
        )
    }
}

/**
 * Label on the left and the formatted current value on the right, in the ghost text color. It only
 * reads the state and never writes it.
 */
@Composable
fun ReadOnlyValueField(
    header: String,
    floatState: State<Float>,
    minMax: ValueRange
) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        labeledText(header)
        labeledText(
            formatNumber(floatState.value, minMax.decimals ?: 0),
            settings = TextSettings(color = TextColor.ghost)
        )
    }
}

/**
 * Slider form of a value row: the same header as ReadOnlyValueField, an 8dp gap, then a
 * ColorRangeSlider. The slider writes into floatState and calls onChanged.
 */
@Composable
fun EditableValueField(
    header: String,
    floatState: MutableState<Float>,
    minMax: ValueRange,
    onChanged: () -> Unit
) {
    Column(Modifier.fillMaxWidth().padding(ContentPadding)) {
        ReadOnlyValueField(header, floatState, minMax)
        Spacer(Modifier.height(8.dp))
        ColorRangeSlider(
            floatState,
            minMax,
            onChanged
        )
    }
}

/**
 * Slider card that mirrors GravityInputs. The gravities are edited by sliders, the app-specific
 * block uses slider sections, and fermentation days stays a text row.
 */
@Composable
fun GravityAndFermentationInputs(viewModel: AddRecipeViewModel) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(CardCornerRadius))
            .background(colorResource(R.color.backgroundCustomCardView)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        // The original gravity slider writes batchSizeValue and is bounded by
        // originalGravityRangeState. The final gravity slider below writes mashTemperatureValue
        // and is bounded by finalGravityRangeState.
        EditableValueField(
            stringResource(R.string.original_gravity_specific_gravity),
            viewModel.batchSizeValue,
            viewModel.originalGravityRangeState.value
        ) { viewModel.validate() }

        Divider()

        EditableValueField(
            stringResource(R.string.final_gravity_specific_gravity),
            viewModel.mashTemperatureValue,
            viewModel.finalGravityRangeState.value
        ) { viewModel.validate() }

        Divider()
        // App-specific value inputs
        if (JalreZoApp.isBrewMeister) {
            BasicInputs(viewModel)
        } else if (JalreZoApp.isWineMeister) {
            StyleSpecificInputs(viewModel)
        }
        Divider()
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = FormVerticalPadding)
                .padding(horizontal = FormHorizontalPadding),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            labeledText(stringResource(R.string.fermentation_days), settings = TextSettings(color = TextColor.primary))
            HorizontalSpacer()
            textInputField(
                viewModel.fermentationDaysText,
                placeholder = "0",
                isNumeric = true,
                settings = TextSettings(color = TextColor.input, textAlign = TextAlign.End),
                keyboardType = KeyboardType.Number
            ) { viewModel.validate() }
        }
    }
}

/**
 * WineMeister slider rows. Which rows appear depends on the style held in unitSelection, read
 * through a Style? cast at each check.
 */
@Composable
fun StyleSpecificInputs(viewModel: AddRecipeViewModel) {
    // The == true comparison makes a null style count as not mead. For example, with no style
    // selected this check is false and the brix slider is shown.
    if ((viewModel.unitSelection.value as Style?)?.isMead() == true) {
        EditableValueField(
            stringResource(R.string.sugar_in_honey),
            viewModel.carbonationValue,
            viewModel.boilTemperatureRangeState.value
        ) { viewModel.validate() }
    } else {
        EditableValueField(
            stringResource(R.string.recording_wine_harvest_brix),
            viewModel.ibuValue,
            viewModel.mashTemperatureRangeState.value
        ) { viewModel.validate() }
    }
    Divider()

    // The potential alcohol, total acid and pH sliders are always shown, whatever the style.
    EditableValueField(
        stringResource(R.string.potential_alcohol),
        viewModel.attenuationValue,
        viewModel.pitchRateRangeState.value
    ) { viewModel.validate() }


    Divider()

    EditableValueField(
        stringResource(R.string.additional_value_total_acid_title),
        viewModel.volumeValue,
        viewModel.ibuRangeState.value
    ) { viewModel.validate() }


    Divider()

    EditableValueField(
        stringResource(R.string.additional_value_ph_title),
        viewModel.alcoholValue,
        viewModel.carbonationRangeState.value
    ) { viewModel.validate() }



    // Residual sugar appears only when a style is set and it is not mead. Traced out: no style
    // gives brix with no residual row, a mead style gives the honey row with no residual row, and
    // any other style gives brix plus the residual row.
    if ((viewModel.unitSelection.value as Style?) != null && (viewModel.unitSelection.value as Style?)?.isMead() != true) {
        Divider()
        EditableValueField(
            stringResource(R.string.additional_value_residual_sugar_title),
            viewModel.efficiencyValue,
            viewModel.volumeRangeState.value
        ) { viewModel.validate() }
    }
}

/** The form's recipe name and a done button that calls [onDone] (written plain from its restart lambda, `app.callbacks.ComposeSwitchLambda` kind 14). */
@Composable
fun RecipeFormContent(state: recipeform.RecipeFormState, onDone: () -> Unit) {
    // Shows state.name as a label above an OK text button. The button calls onDone directly and
    // changes no state itself.
    Column {
        labeledText(state.name)
        androidx.compose.material3.TextButton(onClick = onDone) { androidx.compose.material3.Text(stringResource(R.string.ok)) }
    }
}
