package app.compose

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class MessageFlowCollector(private val paywalViewModel: PaywallViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A newer error code cancels the sending of the previous one if it is unfinished.
        paywalViewModel.billingClientWrapper.errorCode.collectLatest(IntegerEventSender(paywalViewModel, null) as suspend (Any?) -> Unit)
    }
}
