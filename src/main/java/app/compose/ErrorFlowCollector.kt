/*
 * Collects the subscription repository's errorFlow with collectLatest and hands each value to a
 * LocalPurchaseLogger. A newer value cancels the handling of the previous one if it is still
 * running.
 */
package app.compose

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class ErrorFlowCollector(private val subViewModel: SubscriptionViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        subViewModel.subscriptionRepository.errorFlow.collectLatest(LocalPurchaseLogger(subViewModel, null) as suspend (List<com.android.billingclient.api.Purchase>) -> Unit)
    }
}
