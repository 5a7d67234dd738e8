package app.dataview

import androidx.lifecycle.LiveDataScope
import kotlin.coroutines.Continuation

/** Loads [viewModel]'s data, then emits once (promotion/ActionLambda's default kind). Written from its caller. */
class DataLoader(
    private val viewModel: DataViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (LiveDataScope<Any?>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Any?>) {
        viewModel.load()
        scope.emit(Unit)
    }
}
