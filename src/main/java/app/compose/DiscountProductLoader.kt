package app.compose

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class DiscountProductLoader(private val paywalViewModel: PaywallViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A newer purchase list cancels the unfinished check of the older one.
        paywalViewModel.billingClientWrapper.purchasesFlow.collectLatest(
            PurchaseStateChecker(
                paywalViewModel, null
            ) as suspend (Any?) -> Unit
        )
    }
}
