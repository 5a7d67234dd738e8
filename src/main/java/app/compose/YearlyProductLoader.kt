/*
 * Collects the repository's subscriptionPriceFlow with collectLatest and passes each value,
 * together with the caller's scope, to a PurchaseCheckCollector. A newer value cancels unfinished
 * handling of the previous one.
 */
package app.compose

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class YearlyProductLoader(private val vm: PaywallViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val products = vm.subscriptionRepository.subscriptionPriceFlow
        products.collectLatest(PurchaseCheckCollector(vm, scope, null) as suspend (Any?) -> Unit)
    }
}
