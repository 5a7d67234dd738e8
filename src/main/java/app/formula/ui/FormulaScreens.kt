/*
 * Shows a project's formula choice. ProjectScreen hands its project id to ProjectViewModel once,
 * collects the view model's formula flow, and switches between a progress indicator and
 * FormulaSelector depending on whether that flow has produced a non-null value. Picking a formula
 * calls updateFormula, which writes the project through the repository. The repository's live
 * project then flows back through uiState, so the newly selected row is marked. The learn-more row
 * opens FORMULA_INFO_URL through the platform URI handler.
 */
package app.formula.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui2.Dimens
import theme.topBarColors
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.FermentationEnum
import org.koin.androidx.compose.koinViewModel
import java.util.UUID

/**
 * A row is marked selected when it equals currentFormula. The formula list defaults to the current
 * app's configured fermentations, and when none are configured it is empty, so only the learn-more
 * row is shown.
 */
@Composable
fun FormulaSelector(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(Dimens.screenPadding),
    formulas: List<FermentationEnum> = JalreZoApp.currentApp.appConfig.fermentations.orEmpty(),
    currentFormula: FermentationEnum,
    onSelectFormula: (FermentationEnum) -> Unit,
    onLearnMoreClicked: () -> Unit,
) {
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        contentPadding = contentPadding,
    ) {
        // Each row's click lambda captures its own formula, so the callback receives the tapped
        // entry.
        items(formulas) { formula ->
            FormulaItem(
                formula = formula,
                selected = formula == currentFormula,
                onClick = { onSelectFormula(formula) },
            )
        }
        // Always the last row, after every formula, even when the list is empty.
        item {
            LearnMoreItem(onClick = onLearnMoreClicked)
        }
    }
}

@Composable
fun ProjectScreen(
    projectId: UUID?,
    viewModel: ProjectViewModel = koinViewModel(),
    onClose: () -> Unit,
) {
    // Because the initial value is null, the first frames show the progress indicator until
    // uiState emits.
    val uiState = viewModel.uiState.collectAsState(initial = null)
    val uriHandler = LocalUriHandler.current
    val onSelectFormula: (FermentationEnum) -> Unit = { formula -> viewModel.updateFormula(formula) }
    val onLearnMoreClicked: () -> Unit = { uriHandler.openUri(FORMULA_INFO_URL) }
    // Keyed on Unit, so this runs once when the screen enters composition. A different projectId
    // passed later to the same instance is not applied, and the id is only set after the first
    // composition.
    LaunchedEffect(Unit) {
        viewModel.selectedProjectId.value = projectId
    }
    Scaffold(
        topBar = { TopBar(onClose) },
        containerColor = colorResource(R.color.backgroundScreen),
    ) { paddingValues ->
        AnimatedContent(
            targetState = uiState.value != null,
            content = formulaSelectionContent(paddingValues, uiState, onSelectFormula, onLearnMoreClicked),
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun TopBar(onClose: () -> Unit) {
    TopAppBar(
        title = { Text(text = stringResource(R.string.formula)) },
        navigationIcon = {
            IconButton(onClick = onClose) {
                // The close icon has no content description.
                Icon(imageVector = Icons.Default.Close, contentDescription = null)
            }
        },
        windowInsets = WindowInsets(top = 0.dp),
        colors = topBarColors(),
    )
}
