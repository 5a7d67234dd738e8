package app.compose

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class MessageFlowCollector(private val paywalViewModel: PaywallViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A newer message cancels the sending of the previous one if it is unfinished.
        paywalViewModel.billingClientWrapper.messageFlow.collectLatest(IntegerEventSender(paywalViewModel))
    }
}
