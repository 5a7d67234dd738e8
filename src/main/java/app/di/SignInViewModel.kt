package app.di

import account2.SilentLogoutUseCase
import account.state.AccountRepository
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.ble.coroutines.MeasurementSettingsRepository
import app.feed.FeedUseCase
import app.network.SyncService
import app.logging.DeleteOldLogsUseCase
import app.repository.ProjectRepository
import app.viewmodel2.SortingViewModel
import com.jalrezo.masterapp.data.model.local.Feed
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.transform

class SignInViewModel(
    internal val remoteSource: DeleteOldLogsUseCase,
    feedUseCase: FeedUseCase,
    internal val restorePreviousSignInUseCase: SilentLogoutUseCase,
    internal val signInUseCase: AccountRepository,
    internal val cloudSyncUseCase: SyncService,
    private val projectRepository: ProjectRepository,
    val dataStoreRepository: MeasurementSettingsRepository
) : SortingViewModel() {

    init {
        // Startup tasks run once per view model instance in viewModelScope, so they are cancelled
        // when the view model is cleared.
        viewModelScope.launch { runStartupTasks(this@SignInViewModel) }
    }

    private val mutableState = MutableLiveData<SignInView.State?>()
    val state: LiveData<SignInView.State?> = mutableState

    private val mutableError = MutableLiveData<SignInView.Error?>()
    val error: LiveData<SignInView.Error?> = mutableError

    /** A sign-in's device (the restored one's, or the account dialog's) is beyond the account's limit (MainActivityObserver 2). */
    internal val tooManyDevicesData = MutableLiveData<Boolean>()
    val tooManyDevices: LiveData<Boolean> = tooManyDevicesData

    /** The previous sign-in could not be restored and the user was signed out (MainActivityObserver 0). */
    internal val silentLogoutData = MutableLiveData<Boolean>()
    val silentLogout: LiveData<Boolean> = silentLogoutData

    /** Another account than the stored one signed in: keep or discard the device's data (MainActivityObserver 1). */
    internal val differentUserData = MutableLiveData<Boolean>()
    val differentUser: LiveData<Boolean> = differentUserData

    private val mutableEvent = MutableLiveData<SignInView.Event?>()
    val event: LiveData<SignInView.Event?> = mutableEvent

    /**
     * Emits null on failure or an empty feed; asLiveData keeps the upstream running for 2 ms after
     * the last observer leaves.
     */
    val uiState: LiveData<Feed?> = feedUseCase(Unit)
        .transform { result -> FeedStateCollector.collect(this, result) }
        .asLiveData(io, 2)
}
