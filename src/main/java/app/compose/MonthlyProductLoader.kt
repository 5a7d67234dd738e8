/*
 * Collects the repository's priceFlow with collectLatest and passes each value, together with the
 * caller's scope, to an ErrorCheckCollector. A newer value cancels unfinished handling of the
 * previous one.
 */
package app.compose

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class MonthlyProductLoader(private val vm: PaywallViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val mp = vm.subscriptionRepository.priceFlow
        mp.collectLatest(ErrorCheckCollector(vm, scope, null) as suspend (Any?) -> Unit)
    }
}
