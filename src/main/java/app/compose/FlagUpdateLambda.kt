/*
 * Suspends while the owner's data store repository stores the captured enabled value as its
 * boolean setting.
 */
package app.compose

import kotlinx.coroutines.CoroutineScope

class FlagUpdateLambda(
    private val owner: SubscriptionViewModel,
    private val enabled: Boolean
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        owner.dataStoreRepository.updateBooleanSetting(enabled)
    }
}
