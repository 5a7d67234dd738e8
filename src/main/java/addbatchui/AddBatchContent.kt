package addbatchui

import addbatch.navigation.AddBatch
import addbatch.navigation.AddBatchChooseRecipeDialog
import addbatch.navigation.AddBatchViewModel
import addbatch.navigation.BatchAddTopBarActions
import addbatch.navigation.AssociateInstrumentDialog
import addbatch.navigation.BarcodeDialog
import addbatch.navigation.BatchDetailContent
import addbatch.navigation.BottomSheetBuilder
import addbatch.navigation.ChooseIconDialog
import addbatch.navigation.PremiumDialogRoute
import addbatch.navigation.RecipeSelectionSheet
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.brewing.project.Device2
import app.brewing.project.Recipe
import app.brewing.project.RecipeState
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.utils.SharedPreferencesUtil
import java.util.UUID

/**
 * The add-batch sheet's content, written from its callers (AddBatchDialogFragment; the flow's routes, which
 * `DestinationFactory` kind 14 lists): the flow's own nav host. It starts at the form (`AddBatch`, shown by
 * BatchDetailContent kind 0 as MeasureSetupScreen over the entry's AddBatchViewModel, [batchId] its batch); the form's
 * rows open the flow's sheets: the style icon (`ChooseIconDialog`, NavigationLambda kind 0), the recipe
 * (NavigationLambda kind 1: `AddBatchChooseRecipeDialog`, the recipes list, for a premium user, else the premium
 * sheet `PremiumDialogRoute`), the barcode (`BarcodeDialog`, NavControllerAction kind 13) and the instrument
 * (`AssociateInstrumentDialog`, ActionLambda kind 2, premium too). A sheet's result (BottomSheetBuilder's hand-offs)
 * comes back to the form; the form's close, or its save (a new batch's create) once stored, closes the sheet through [onClick]. The premium
 * flag is the stored one the gates read (as the batches list's ten-batch gate). [measureType] other than none picks
 * the new batch's device group. [viewModel]: its caller passes none; the form takes its entry's.
 */
@Composable
fun AddBatchContent(viewModel: AddBatchViewModel?, batchId: UUID?, measureType: MeasureType, onClick: () -> Unit) {
    val navController = rememberNavController()
    val isPremium = remember { mutableStateOf(SharedPreferencesUtil.getIsPremiumMember()) }
    val iconName = remember { mutableStateOf("") }
    val subtitle = remember { mutableStateOf("") }
    val recipe = remember { mutableStateOf<Recipe?>(null) }
    val device = remember { mutableStateOf<Device2?>(null) }
    val sheetShown: State<Boolean> = remember { mutableStateOf(true) }
    val form = remember(batchId, measureType) {
        BatchDetailContent(measureType, navController, isPremium, batchId, { _: Boolean -> onClick() }, iconName, subtitle, recipe, device)
    }
    NavHost(navController, startDestination = AddBatch(batchId?.toString())) {
        composable<AddBatch> { entry ->
            val formViewModel = viewModel ?: hiltViewModel<AddBatchViewModel>()
            LaunchedEffect(measureType) { measureType.deviceGroup?.let { formViewModel.deviceGroupState.value = it } }
            LaunchedEffect(entry) {
                entry.savedStateHandle.getStateFlow<String?>("iconName", null).collect { if (it != null) iconName.value = it }
            }
            LaunchedEffect(entry) {
                entry.savedStateHandle.getStateFlow<String?>("scannedBarcode", null).collect { if (it != null) formViewModel.barcode.value = it }
            }
            Column {
                // The form's check saves an existing batch; a new one is created by BatchAddTopBarActions' create,
                // shown once the name is valid.
                if (batchId == null) {
                    val owner = LocalLifecycleOwner.current
                    val valid = formViewModel.nameValid.observeAsState(false).value
                    Row { remember(valid) { BatchAddTopBarActions(valid, false) { formViewModel.saveProject(owner) { onClick() } } }.invoke(this, null, 0) }
                }
                form(null, entry)
            }
        }
        sheet<ChooseIconDialog>(navController, sheetShown, 0)
        sheet<BarcodeDialog>(navController, sheetShown, 2)
        sheet<AssociateInstrumentDialog>(navController, sheetShown, 3)
        sheet<PremiumDialogRoute>(navController, sheetShown, 4)
        composable<AddBatchChooseRecipeDialog> {
            RecipeSelectionSheet(
                onClose = { navController.popBackStack() },
                onSelectRecipe = { picked: Any? ->
                    recipe.value = (picked as RecipeState).recipe
                    navController.popBackStack()
                },
                onCreateRecipeClicked = {},
            )
        }
    }
}

/** A sheet of the flow (BottomSheetBuilder's [index]) at its route [T]. */
private inline fun <reified T : Any> NavGraphBuilder.sheet(navController: NavHostController, shown: State<Boolean>, index: Int) {
    val content = BottomSheetBuilder(navController, shown, index)
    composable<T> { entry -> Column { content(this, entry) } }
}
