package app.rename

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import domain.ChangeNameDataSource
import app.measurement.model.EasyDens2ActionThree
import app.viewmodel2.DataViewModel

/**
 * Starts from RenameViewState.INITIAL; the second constructor argument passes each value through
 * unchanged.
 */
class RenameViewModel(
    savedStateHandle: SavedStateHandle,
    val dataSource: ChangeNameDataSource
) : DataViewModel<ChangeNameEffect, RenameViewEffect, RenameViewState, RenameViewEvent>(
    RenameViewState.INITIAL,
    { it }
) {
    // toRoute fails if the saved arguments do not fit the route.
    init {
        // The route is decoded, but its value is not used
        savedStateHandle.toRoute<EasyDens2ActionThree>()
    }
}
