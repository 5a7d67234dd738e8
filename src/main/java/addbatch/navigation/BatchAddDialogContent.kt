/*
 * Supplies the bottom content for two screens from one class. The private constructor stores a
 * kind code, and each public constructor fixes that code and pairs it with the matching view model
 * type. invoke then branches on kind. Kind 0 builds a bottom sheet wired to an AddBatchViewModel.
 * Kind 1 builds an add-to-list bar wired to an AddRecipeViewModel. The casts inside each branch
 * depend on that pairing made by the constructors.
 */
package addbatch.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.lifecycle.LifecycleOwner
import app.promotion.ActionLambda
import app.recipe.ui.AddRecipeViewModel
import app.recipe.ui.AddToListBar
import app.viewmodel2.SortingViewModel
import java.util.UUID

/**
 * Bottom content; [kind] 0 serves the add-batch screen, 1 the add-recipe screen.
 */
class BatchAddDialogContent private constructor(val kind: Int, val batchUuid : UUID?, val visibleState: State<Boolean>, val viewModel : SortingViewModel, val viewModelOwner : LifecycleOwner, val onAction: (Any?) -> Unit
) {

    /**
     * This add-batch overload always stores kind 0 with an AddBatchViewModel, and the cast in
     * invoke's first branch relies on that.
     */
    constructor( batchUuid : UUID?,
        onAction: (Any?) -> Unit ,viewModel : AddBatchViewModel,
viewModelOwner : LifecycleOwner, visibleState: State<Boolean>):this(0,batchUuid,visibleState,viewModel,viewModelOwner,onAction)
    /**
     * This add-recipe overload always stores kind 1 with an AddRecipeViewModel, which the cast in
     * the second branch needs.
     */
    public constructor( batchUuid : UUID?,
                        visibleState: State<Boolean>,viewModel : AddRecipeViewModel,
                        viewModelOwner : LifecycleOwner, onAction: (Any?) -> Unit ):this(1,batchUuid,visibleState,viewModel,viewModelOwner,onAction)

    @Composable
    operator fun invoke() {
        if (kind == 0) {
            // The sheet is expanded whenever a batch UUID exists, while visibleState controls only
            // whether it can be dismissed.
            val batchVisible = batchUuid != null
            val sheetVisible = visibleState.value

            // remember keeps the CallbackInvoker across recompositions and rebuilds it only when
            // onAction changes.
            val onContentClick = remember(onAction) { CallbackInvoker(onAction, 0) }
            val viewModel = viewModel as AddBatchViewModel
            // This wrapper is rebuilt when the view model, the owner or onAction changes, so it
            // never holds a stale one of the three.
            val onDismiss = remember(viewModel, viewModelOwner, onAction) {
                ActionLambda(viewModel, viewModelOwner, onAction, 3)
            }
            BottomSheetLayout(
                isExpanded = batchVisible,
                isDismissable = sheetVisible,
                content = { onContentClick.invoke() },
                onDismiss = { onDismiss.invoke() },
            )
        } else {
            // The bar is enabled only when a UUID is present, and its visibility comes straight
            // from visibleState.
            AddToListBar(
                isEnabled = batchUuid != null,
                isVisible = (visibleState.value == true),
                onClick = remember(viewModel, viewModelOwner, onAction) {
                    // This cast holds because only the recipe constructor stores kind 1.
                    ActionLambda(viewModel as AddRecipeViewModel, viewModelOwner, onAction, 10)
                }::invoke, onDismiss = remember(onAction) { CallbackInvoker(onAction, 1) }::invoke)

        }
    }

}
