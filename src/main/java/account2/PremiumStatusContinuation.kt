package account2

import app.auth.AuthResult
import app.logging.log
import com.jalrezo.masterapp.enums.LogLevel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Fetches the premium status from the backend.
 *
 * On success: stores result in the settings repository, then emits [AuthResult.Success].
 * On failure: logs the error and emits [AuthResult.Error].
 */
internal suspend fun FlowCollector<AuthResult<Any>>.fetchPremiumStatus(
    dependencies: PremiumStatusDependencies
) {
    val status = try {
        val status = dependencies.masterApiService.getPremiumStatus().getOrThrow()
        dependencies.logRepository.log(
            "Retrieved premium status from backend: $status",
            LogLevel.error,
            this::class.java.simpleName
        )
        // Stored before the emit below, so collectors see the saved value already updated.
        dependencies.settingsRepository.setPremium(status.isPremium())
        status
    } catch (e: Exception) {
        dependencies.logRepository.log(
            "Error occurred whilst getting premium status from backend: $e",
            LogLevel.error,
            this::class.java.simpleName
        )
        emit(AuthResult.Error(e.toError()))
        // Skips the success emit, so exactly one result is sent; setPremium is never reached when
        // the fetch throws.
        return
    }
    emit(AuthResult.Success(PremiumStatusResult(status.isPremium())))
}
