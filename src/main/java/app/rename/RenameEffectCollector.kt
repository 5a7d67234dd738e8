package app.rename

import app.profile.avatar.AvatarStateCollector

import account2.ChangeNameParams
import kotlinx.coroutines.CoroutineScope

class RenameEffectCollector(
    private val viewModel: RenameViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The name is read once, when the collector runs, so later edits are not sent.
        val flow = viewModel.dataSource(ChangeNameParams(viewModel.state.value.name))
        // Only a success becomes a view effect (the first commit's collector, kind 2); every other result is dropped.
        flow.collect(AvatarStateCollector(viewModel, 2))
    }
}
