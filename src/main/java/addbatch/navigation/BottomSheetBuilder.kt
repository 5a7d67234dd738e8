/*
 * Turns an integer index into the body of a bottom sheet. Each body decodes its arguments from the
 * back stack entry, shows one sheet, and passes results to a wrapper that gets the NavController
 * and usually the showSheet state. Every back click goes to PremiumDialogAction. The when runs
 * once per call, so the index fixes which route type toRoute decodes.
 */
package addbatch.navigation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.toRoute
import barcode.BarcodeSheet
import iconpicker.ChooseIconSheet
import instruments.AssociateInstrumentSheet
import app.recipe.ui.ChooseIcon
import java.util.UUID

// Bottom sheet content for the add-batch destinations; any index above 4 shows the icon chooser route.
fun BottomSheetBuilder(
    navController: NavController,
    showSheet: State<Boolean>,
    index: Int
): @Composable ColumnScope.(NavBackStackEntry) -> Unit = when (index) {
    0 -> {
        { backStackEntry: NavBackStackEntry ->
            val iconArgs = backStackEntry.toRoute<ChooseIconDialog>()
            // The icon result goes to bottomSheetResult, which differs from the label handler in
            // the else branch.
            ChooseIconSheet(
                iconArgs.currentIcon,
                null,
                onResultEvent = { iconName: String? -> bottomSheetResult(navController, showSheet, iconName) },
                onBackClick = { PremiumDialogAction(navController) }
            )
        }
    }

    1 -> {
        {
            // This body ignores the back stack entry, and its result handler gets only the
            // NavController, not showSheet.
            AddBatchListDialogRoute(
                onBackClick = { PremiumDialogAction(navController) },
                onBatchClick = { id -> batchClickedWrapper(navController, showSheet, id) },
                onResultEvent = { resultEventWrapper2(navController) }
            )
        }
    }

    2 -> {
        { backStackEntry: NavBackStackEntry ->
            val barcodeArgs = backStackEntry.toRoute<BarcodeDialog>()
            BarcodeSheet(
                null,
                shouldCheckForExisting = barcodeArgs.shouldCheckForExisting,
                onResultEvent = { result: String -> resultEventWrapper3(navController, showSheet, result) },
                onBackClick = { PremiumDialogAction(navController) }
            )
        }
    }

    3 -> {
        { backStackEntry: NavBackStackEntry ->
            val associateArgs = backStackEntry.toRoute<AssociateInstrumentDialog>()
            // A null projectId means no filter. A non-null one must be a valid UUID string,
            // because UUID.fromString throws on a malformed value.
            AssociateInstrumentSheet(
                projectIdFilter = associateArgs.projectId?.let { UUID.fromString(it) },
                onResultEvent = { instrument ->
                    associateInstrumentWrapper(
                        navController,
                        showSheet,
                        instrument
                    )
                },
                onBackClick = { PremiumDialogAction(navController) }
            )
        }
    }

    4 -> {
        {
            // showSheet.value is read when the body composes, so the sheet sees the current value.
            PremiumSheet(
                showSheet = showSheet.value,
                onBackClick = { PremiumDialogAction(navController) }
            )
        }
    }

    else -> {
        { backStackEntry: NavBackStackEntry ->
            val args = backStackEntry.toRoute<ChooseIcon>()
            // This branch also catches negative indices. It decodes ChooseIcon rather than
            // ChooseIconDialog and sends results to chooseIconLabel.
            ChooseIconSheet(
                args.currentIconName,
                null,
                onResultEvent = { iconName: String? ->
                    chooseIconLabel(navController, showSheet, iconName)
                },
                onBackClick = { PremiumDialogAction(navController) }
            )
        }
    }
}
