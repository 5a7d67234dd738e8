/*
 * Collects the restore purchase flow with collectLatest, so each new emission cancels handling
 * still running for the previous one.
 */
package app.compose

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class RestoreFlowLambda(
    private val owner: SubscriptionViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        owner.subscriptionRepository.purchaseRestoreFlow.collectLatest(PurchaseRestoreLambda(owner)::invoke)
    }
}
