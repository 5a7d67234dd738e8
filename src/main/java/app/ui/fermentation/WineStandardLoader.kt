package app.ui.fermentation

import androidx.lifecycle.LiveDataScope
import kotlinx.coroutines.flow.first
import kotlin.coroutines.Continuation

/**
 * Loads the stored wine standard into the live data (promotion/ActionLambda kind 11, run on the view model's io).
 * Written from its caller.
 */
class WineStandardLoader(
    private val viewModel: WineStandardViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (LiveDataScope<Any?>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Any?>) = scope.emit(viewModel.wineStandardFlow.first())
}
