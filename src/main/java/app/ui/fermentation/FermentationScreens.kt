/*
 * Shows the fermentation settings screen: a list of fermentation cards, then an editable numeric
 * standard with Reset and Save buttons. FermentationSelectionScreen reads the view model's flow
 * and its shared inputState and passes them to the stateless FormulaSelector. FormulaSelector lays
 * out the cards and hands the input callbacks down to FermentationStandardRow. Selecting a card
 * and saving the standard both launch work in the view model's scope, through
 * SaveFermentationLambda and ValidateStandardLambda. Only a save that passes validation reaches
 * onSaveSuccess.
 */
package app.ui.fermentation

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.ui2.Dimens
import com.jalrezo.masterapp.extensions.stringify as formatNumber
import app.shapes.AppShapes
import app.ui2.TextStyleConfig
import app.ui2.TextColor
import app.ui2.TextSize
import app.ui2.TextWeight
import app.ui2.Button as CustomButton
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.FermentationEnum
import kotlinx.coroutines.launch

/**
 * Binds WineStandardViewModel to FormulaSelector. The text field reads and writes
 * viewModel.inputState directly, so every edit recomposes this screen and the Save button state
 * follows the field.
 */
@Composable
fun FermentationSelectionScreen(
    viewModel: WineStandardViewModel = hiltViewModel(),
    onSaveSuccess: () -> Unit
) {
    // Starts as null until the flow's first emission, which keeps the content hidden rather than
    // showing a default value.
    val wineStandard =
        viewModel.wineStandardFlow.collectAsState(initial = null).value
    val keyboardController = LocalSoftwareKeyboardController.current
    // Remembered per view model so the lambda is not rebuilt on each recomposition. Launching in
    // viewModelScope lets the save and sync finish even if this screen leaves composition.
    val onSelectFormula: (FermentationEnum) -> Unit = remember(viewModel) {
        { fermentation ->
            viewModel.viewModelScope.launch { SaveFermentationLambda(viewModel, fermentation) }
        }
    }
    // The controller can be null when no software keyboard is available, and then hiding is
    // skipped.
    val hideKeyboard: () -> Unit = remember(keyboardController) {
        { keyboardController?.hide() }
    }
    // Switches from nothing to the selector once a value has arrived; there is no separate loading
    // view.
    AnimatedContent(targetState = wineStandard != null) { isLoaded ->
        if (isLoaded) {
            // The cast yields null unless the emitted value is a FermentationEnum, and a null
            // selection leaves every card unmarked.
            FormulaSelector(
                selectedFermentation = wineStandard as? FermentationEnum,
                onSelectFormula = onSelectFormula,
                wineStandardInput = viewModel.inputState.value,
                isSaveWineStandardButtonEnabled = viewModel.inputState.value.isNotEmpty(),
                onChangeWineStandardInput = { viewModel.inputState.value = it },
                onSaveWineStandardInput = {
                    hideKeyboard()
                    val newWineStandard = viewModel.inputState.value.toDoubleOrNull()
                        ?: FermentationEnum.wineStandardConstant.toDouble()
                    viewModel.viewModelScope.launch {
                        // Unparseable text falls back to wineStandardConstant before this call.
                        // onSaveSuccess runs only if validation saves: for "140" the field is
                        // rewritten to 136 and nothing is saved or reported, so the user must
                        // press Save again.
                        ValidateStandardLambda(viewModel, newWineStandard) { onSaveSuccess() }
                    }
                },
                onResetWineStandardInput = {
                    viewModel.inputState.value = FermentationEnum.wineStandardConstant.formatNumber()
                },
                onLearnMoreClicked = {}
            )
        }
    }
}

/**
 * Everything this list shows comes from its parameters, and every user action goes back out
 * through the callbacks. An empty or missing fermentation list in the app config leaves only the
 * standard row.
 */
@Composable
fun FormulaSelector(
    fermentations: List<FermentationEnum> = JalreZoApp.currentApp.appConfig.fermentations.orEmpty(),
    selectedFermentation: FermentationEnum?,
    onSelectFormula: (FermentationEnum) -> Unit,
    wineStandardInput: String,
    isSaveWineStandardButtonEnabled: Boolean,
    onChangeWineStandardInput: (String) -> Unit,
    onSaveWineStandardInput: () -> Unit,
    onResetWineStandardInput: () -> Unit,
    onLearnMoreClicked: () -> Unit,
) {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(color = colorResource(id = R.color.backgroundScreen)),
        contentPadding = PaddingValues(Dimens.padding)
    ) {
        // Items are keyed by enum ordinal, so the list must not hold the same constant twice,
        // because LazyColumn requires unique keys.
        itemsIndexed(
            items = fermentations,
            key = { _, fermentation -> fermentation.ordinal })
        { index, fermentation ->
            FermentationCard(
                fermentation = fermentation,
                selectedFermentation = selectedFermentation,
                onSelectFermentation = { selected ->
                    onSelectFormula(selected)
                },
                onLearnMoreClicked = onLearnMoreClicked
            )
        }

        // Added after all cards, so the standard input always sits at the bottom of the list.
        item {
            FermentationStandardRow(
                wineStandard = wineStandardInput,
                isSaveWineStandardButtonEnabled = isSaveWineStandardButtonEnabled,
                onChangeWineStandardInput = onChangeWineStandardInput,
                onSaveWineStandardInput = onSaveWineStandardInput,
                onResetWineStandardInput = onResetWineStandardInput
            )
        }
    }
}

/**
 * The field shows only what the caller stores from onChangeWineStandardInput; if that update were
 * dropped, the text would not change.
 */
@Composable
private fun FermentationStandardRow(
    wineStandard: String,
    isSaveWineStandardButtonEnabled: Boolean,
    onChangeWineStandardInput: (String) -> Unit,
    onSaveWineStandardInput: () -> Unit,
    onResetWineStandardInput: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = Dimens.padding),
        verticalArrangement = Arrangement.spacedBy(Dimens.spacing)
    ) {
        Text(
            text = stringResource(R.string.standard_formula),
            style = TextStyleConfig(fontSize = TextSize.small, color = TextColor.secondary).toTextStyle(),
        )
        // The number keyboard limits the on-screen keys but does not stop non-numeric text;
        // parsing and validation handle that later.
        TextField(
            value = wineStandard,
            onValueChange = {
                onChangeWineStandardInput(it)
            },
            modifier = Modifier.fillMaxWidth(),
            textStyle = TextStyleConfig(color = TextColor.input, fontWeight = TextWeight.semiBold).toTextStyle(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            singleLine = true,
            shape = AppShapes.input,
            colors = TextFieldDefaults.colors(
                focusedContainerColor = colorResource(id = R.color.backgroundProjectListScreen),
                unfocusedContainerColor = colorResource(id = R.color.backgroundProjectListScreen),
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent
            ),
        )
        Row(
            modifier = Modifier.align(Alignment.CenterHorizontally)
        ) {
            // Reset only rewrites the field to the default and does not save.
            CustomButton(text = stringResource(R.string.reset),
                onClick = {
                    onResetWineStandardInput()
                })
            CustomButton(text = stringResource(R.string.general_save),
                enabled = isSaveWineStandardButtonEnabled,
                onClick = {
                    onSaveWineStandardInput()
                })
        }
        // Shows 125 and 136 as the allowed range; these must match the bounds
        // ValidateStandardLambda clamps to.
        Text(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            text = stringResource(
                R.string.custom_parameter_description,
                125.0f,
                136.0f
            ),
            style = TextStyleConfig(fontSize = TextSize.tiny).toTextStyle()
        )
    }
}
