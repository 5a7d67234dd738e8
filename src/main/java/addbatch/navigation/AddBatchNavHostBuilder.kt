/*
 * Registers the add-batch flow's destinations on a NavGraphBuilder when invoked. The details
 * screen is added as a plain composable and six further screens through slideComposable, each
 * keyed by its route type. The states and callbacks are taken once at construction and passed by
 * reference. As a result, every screen reads the same State objects and navigates through the same
 * NavController.
 */
package addbatch.navigation

import androidx.compose.runtime.State
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.ui.navigation.slideComposable
import com.jalrezo.masterapp.enums.MeasureType
import java.util.UUID

class AddBatchNavHostBuilder(
    private val measureType: MeasureType,
    private val navController: NavController,
    private val nameState: State<String?>,
    private val batchId: UUID?,
    private val onNavigateBack: (Any?) -> Unit,
    private val measureTypeState: State<MeasureType>,
    private val loadingState: State<Boolean>,
    private val projectTitleState: State<String?>,
    private val errorState: State<String?>,
    private val createCallback: AddBatchDetailsRoute
) {
    operator fun invoke(navGraphBuilder: NavGraphBuilder) {
        // Only the details screen receives onNavigateBack, batchId and measureType, so leaving the
        // flow as a whole goes through this destination.
        navGraphBuilder.composable<AddBatchDetailsRoute> {
            AddBatchDetailsScreen(
                measureType = measureType,
                navController = navController,
                nameState = nameState,
                batchId = batchId,
                onNavigateBack = onNavigateBack,
                measureTypeState = measureTypeState,
                loadingState = loadingState,
                projectTitleState = projectTitleState,
                errorState = errorState
            )
        }
        // Each of the following screens gets the shared NavController and one of the constructor's
        // State objects, so changes made on a sub-screen are visible to the others.
        navGraphBuilder.slideComposable<IconPickerRoute> {
            IconPickerScreen(navController = navController, state = measureTypeState)
        }
        navGraphBuilder.slideComposable<ValueTypeRoute> {
            ValueTypeScreen(navController = navController, state = projectTitleState)
        }
        navGraphBuilder.slideComposable<ValueRoute> {
            ValueScreen(navController = navController, state = loadingState)
        }
        navGraphBuilder.slideComposable<LinkProjectRoute> {
            LinkProjectScreen(navController = navController, state = errorState)
        }
        navGraphBuilder.slideComposable<CreateProjectRoute> {
            CreateProjectScreen(navController = navController, state = nameState)
        }
        // BarcodeScreen is the only destination given createCallback, the details route value
        // supplied from outside rather than built here.
        navGraphBuilder.slideComposable<BarcodeRoute> {
            BarcodeScreen(
                navController = navController,
                route = createCallback,
                state = projectTitleState
            )
        }
    }
}
