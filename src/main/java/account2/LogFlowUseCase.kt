/*
 * Fetches a log download link and saves it into the settings repository, falling back to a second
 * endpoint when the first request fails. The flow emits a single Unit before any network work and
 * nothing afterwards, so the outcome shows up only in the stored settings or in the log.
 */
package account2

import app.ble.coroutines.MeasurementSettingsRepository
import logging.LogRepository
import app.network.MasterApiService
import app.usecase.FlowUseCase
import com.jalrezo.masterapp.enums.LogLevel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class LogFlowUseCase(
    workerParams: kotlinx.coroutines.CoroutineDispatcher,
    private val preferences: MasterApiService,
    private val logRepository: LogRepository,
    private val dataStoreRepository: MeasurementSettingsRepository
) : FlowUseCase<Unit, Unit>(workerParams) {
    override fun execute(parameters: Unit): Flow<Unit> = flow {
        emit(Unit)
        preferences.getLogDownloadUrl(version = null).fold(
            onSuccess = { logUrlInfo ->
                writeLogAndPrefs(logUrlInfo)
            },
            onFailure = failure@ { error ->
                preferences.getLatestLogDownloadUrl().fold(
                    onSuccess = { logUrlInfo ->
                        writeLogAndPrefs(logUrlInfo)
                    },
                    onFailure = {
                        logRepository.log(
                            module = "Download Log",
                            message = "${error.message} ${(error as? retrofit2.HttpException)?.code()}",
                            level = LogLevel.error, deviceType = null
                        )
                    }
                )
            }
        )
    }

    /**
     * A null or empty url is still written, with the availability flag set to false; for example,
     * an empty url gives isLogAvailable false.
     */
    private suspend fun writeLogAndPrefs(logUrlInfo: AppVersionResponse) {
        logUrlInfo.apply {
            dataStoreRepository.writeLog(
                link = data.url,
                logDuration = data.duration.toLong(),
                isLogAvailable = !data.url.isNullOrEmpty()
            )
        }
    }
}
