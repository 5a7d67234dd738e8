/*
 * Tracks whether the user is premium and posts the active subscription to the backend. On creation
 * it connects the billing client with a listener that is handed premiumStatus, and starts
 * collectors on the view model's scope: a completed purchase and the repository's subscribed flag
 * update premiumStatus, and each non-null active subscription goes through syncSubscription.
 * isPremium merges the subscribed flag with the stored premium flag. The billing connection opened
 * in init is ended in onCleared.
 */
package app.compose

import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import account2.LogFlowUseCase
import app.ble.coroutines.MeasurementSettingsRepository
import app.network.MasterApiService
import logging.LogRepository
import app.viewmodel2.BaseViewModel
import com.jalrezo.masterapp.data.model.remote.Subscription
import com.jalrezo.masterapp.enums.LogLevel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class SubscriptionViewModel @Inject constructor(
    application: Application,
    val dataStoreRepository: MeasurementSettingsRepository,
    private val billingClientWrapper: BillingRepository,
    val subscriptionRepository: PurchaseFlowBundle,
    val logRepository: LogRepository,
    private val backendApi: MasterApiService,
    val syncTrigger: LogFlowUseCase
) : BaseViewModel(application) {

    /**
     * Used as the tag of every log entry written by syncSubscription.
     */
    val tag = "SubscriptionViewModel"

    /**
     * Starts false. It is written by the connection listener, by purchase completion and by the
     * subscribed flag, through postValue, so the value posted last is the one observers get.
     */
    private val premiumStatus = MutableLiveData<Boolean?>(false)

    /**
     * asLiveData collects productsFlow only while the LiveData has an active observer.
     */
    private val subscriptionsFlow =
        subscriptionRepository.productsFlow.asLiveData(scope)

    /**
     * Each source starts as false through stateIn, so combine emits at once instead of waiting for
     * both to emit. Either true makes the user premium. (The log-sync trigger's flow, a third source here, emits
     * Unit at once and said "premium" for everyone: it tells nothing of a purchase, so it is no source.)
     */
    val isPremium = combine(
        subscriptionRepository.isSubscribedFlow.stateIn(viewModelScope, SharingStarted.Eagerly, false),
        dataStoreRepository.premiumFlow.stateIn(viewModelScope, SharingStarted.Eagerly, false)
    ) { subscribed, premium ->
        subscribed || premium
    }.asLiveData(scope)

    init {
        // The listener receives both the wrapper and premiumStatus, so it can change the premium
        // status from the connection's callbacks.
        billingClientWrapper.billingClient.startConnection(BillingConnectionListener(billingClientWrapper, premiumStatus))
        viewModelScope.launch {
            // Only true is posted; the false that BillingFlowLaunchCoroutine sets before each
            // launch does not clear premium status.
            billingClientWrapper.purchaseCompleted.collect { completed ->
                if (completed) premiumStatus.postValue(true)
            }
        }
        viewModelScope.launch {
            // collect handles emissions one at a time, so the next subscription waits until the
            // previous backend post has finished.
            subscriptionRepository.activeSubscription.collect { subscription ->
                if (subscription != null) syncSubscription(subscription)
            }
        }
        viewModelScope.launch {
            // Posts false as well as true, so it can undo a true posted after a completed
            // purchase.
            subscriptionRepository.isSubscribedFlow.collect { subscribed ->
                premiumStatus.postValue(subscribed)
            }
        }
        // The store's status is stored for the gates, and the local purchases are logged.
        viewModelScope.launch { StateFlowCollector(this@SubscriptionViewModel)(this) }
        viewModelScope.launch { ErrorFlowCollector(this@SubscriptionViewModel)(this) }
    }

    suspend fun syncSubscription(subscription: Subscription) {
        // firstOrNull also returns null when the flow completes without emitting, which takes the
        // no-user branch.
        val user = dataStoreRepository.userFlow.firstOrNull()
        if (user == null){
            logRepository.log("No user, can't sync premium status. Subscription: $subscription", LogLevel.info, tag, null)
            return
        }
        // Every Exception from the post is logged instead of thrown, so the collector that called
        // this keeps receiving subscriptions.
        try {
            logRepository.log("Syncing subscription to backend: $subscription", LogLevel.info, tag, null)
            val response = backendApi.postSubscription(subscription)
            logRepository.log("Synced subscription to backend. Response: $response", LogLevel.info, tag, null)
        }catch (e: Exception){
            logRepository.log("Error occurred whilst syncing subscription to backend: $e", LogLevel.error, tag, null)
        }
    }

    override fun onCleared() {
        Log.i("BillingClient", "Terminating connection")
        // Ended before super.onCleared, as the matching step to the startConnection call in init.
        billingClientWrapper.billingClient.endConnection()
        super.onCleared()
    }
}
