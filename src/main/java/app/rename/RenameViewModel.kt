/*
 * Holds the rename state, starting from RenameViewState.INITIAL, and exposes the change-name data
 * source that callers query.
 */
package app.rename

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import account2.AuthDependencies as ChangeNameDataSource
import app.util.ValuePair
import app.viewmodel2.Reducer
import app.measurement.model.EasyDens2ActionThree
import app.viewmodel2.DataViewModel

class RenameViewModel(
    savedStateHandle: SavedStateHandle,
    val dataSource: ChangeNameDataSource
) : DataViewModel<RenameViewState, RenameViewEvent, RenameViewEffect>(
    RenameViewState.INITIAL,
    Reducer { _, event -> ValuePair(event, null) }
) {
    init {
        // The route is decoded, but its value is not used
        savedStateHandle.toRoute<EasyDens2ActionThree>()
    }
}
