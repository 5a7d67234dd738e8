/*
 * The details screen is the hub: it pushes each step route onto the NavController. Every step
 * screen returns with popBackStack, while the details screen leaves through onNavigateBack with
 * null. All step screens share one private layout that prints their state's value as text, so they
 * differ only in the State type they take.
 */
package addbatch.navigation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.ui2.TextButton
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.MeasureType
import kotlinx.serialization.Serializable
import java.util.UUID

/*
 * The routes and screens the add-batch nav host (AddBatchNavHostBuilder) names, written from that caller in their
 * plainest form: each screen shows the state the host hands it and goes back; the details screen leads to the others.
 */

@Serializable object AddBatchDetailsRoute

/**
 * Routes are serializable objects so navigate can take them as type-safe destinations. navigate
 * throws if the host has no destination for one.
 */
@Serializable object IconPickerRoute

@Serializable object ValueTypeRoute

@Serializable object ValueRoute

@Serializable object LinkProjectRoute

@Serializable object CreateProjectRoute

@Serializable object BarcodeRoute

@Composable
fun AddBatchDetailsScreen(
    measureType: MeasureType,
    navController: NavController,
    nameState: State<String?>,
    batchId: UUID?,
    onNavigateBack: (Any?) -> Unit,
    measureTypeState: State<MeasureType>,
    loadingState: State<Boolean>,
    projectTitleState: State<String?>,
    errorState: State<String?>,
) {
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // The bar appears only while loading, and the rest of the screen is still drawn.
        if (loadingState.value) LinearProgressIndicator(Modifier.fillMaxWidth())
        // The project title wins over the name; when both are null the text is empty.
        Text(projectTitleState.value ?: nameState.value.orEmpty())
        // A state holding MeasureType.none falls back to the measureType parameter; any other
        // state value is shown instead.
        Text((measureTypeState.value.takeIf { it != MeasureType.none } ?: measureType).name)
        batchId?.let { Text(it.toString()) }
        errorState.value?.let { Text(it) }
        // The buttons follow this list's order, each labelled with its route's class name, for
        // example "IconPickerRoute".
        for (route in listOf(IconPickerRoute, ValueTypeRoute, ValueRoute, LinkProjectRoute, CreateProjectRoute, BarcodeRoute)) {
            TextButton(route::class.simpleName.orEmpty()) { navController.navigate(route) }
        }
        // Leaves the flow without a result.
        TextButton(stringResource(R.string.back)) { onNavigateBack(null) }
    }
}

/** One step of the add-batch flow: the value it is about and a way back. */
@Composable
private fun AddBatchStepScreen(navController: NavController, value: Any?) {
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // A null value shows as empty text.
        Text(value?.toString().orEmpty())
        // Pops this step off the back stack.
        TextButton(stringResource(R.string.back)) { navController.popBackStack() }
    }
}

@Composable
fun IconPickerScreen(navController: NavController, state: State<MeasureType>) = AddBatchStepScreen(navController, state.value)

@Composable
fun ValueTypeScreen(navController: NavController, state: State<String?>) = AddBatchStepScreen(navController, state.value)

/**
 * The Boolean prints as "true" or "false".
 */
@Composable
fun ValueScreen(navController: NavController, state: State<Boolean>) = AddBatchStepScreen(navController, state.value)

@Composable
fun LinkProjectScreen(navController: NavController, state: State<String?>) = AddBatchStepScreen(navController, state.value)

@Composable
fun CreateProjectScreen(navController: NavController, state: State<String?>) = AddBatchStepScreen(navController, state.value)

@Composable
fun BarcodeScreen(navController: NavController, route: AddBatchDetailsRoute, state: State<String?>) =
    AddBatchStepScreen(navController, state.value)
