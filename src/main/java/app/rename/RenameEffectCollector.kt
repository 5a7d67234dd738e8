package app.rename

import account2.ChangeNameParams
import app.auth.AuthResult
import kotlinx.coroutines.CoroutineScope

class RenameEffectCollector(
    private val viewModel: RenameViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The name is read once, when the collector runs, so later edits are not sent.
        val flow = viewModel.dataSource(ChangeNameParams(viewModel.state.value.name))
        flow.collect {
            // Only OnNameChanged becomes a view effect; every other result is dropped.
            if (it is AuthResult.Success) viewModel.sendEffect(RenameViewEffect.NameChanged)
        }
    }
}
