/*
 * Collects the repository's stateFlow, cast to Boolean values, into HasPremiumCollector. With
 * collectLatest, a newer flag cancels unfinished storing or syncing for the previous one.
 */
package app.compose

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class StateFlowCollector(private val subViewModel: SubscriptionViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (subViewModel.subscriptionRepository.stateFlow as kotlinx.coroutines.flow.Flow<Boolean>).collectLatest(HasPremiumCollector(subViewModel))
    }
}
