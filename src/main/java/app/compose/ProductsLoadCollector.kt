/*
 * Collects the billing wrapper's userCancelled flow with collectLatest and sends each value
 * through a BooleanEventSender. A newer value cancels unfinished sending of the previous one.
 */
package app.compose

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class ProductsLoadCollector(private val paywalViewModel: PaywallViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        paywalViewModel.billingClientWrapper.userCancelled.collectLatest(BooleanEventSender(paywalViewModel, null) as suspend (Any?) -> Unit)
    }
}
