package fermentation

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.fermentation.FermentationSelectionScreen
import app.ui.fermentation.WineStandardViewModel

/** The wine-standard (EasyDens alcohol formula) route: the formula selection, back once a value is saved. */
@Composable
fun wineStandardRoute(viewModel: WineStandardViewModel?, onClickBack: () -> Unit) {
    FermentationSelectionScreen(viewModel ?: hiltViewModel(), onSaveSuccess = onClickBack)
}
