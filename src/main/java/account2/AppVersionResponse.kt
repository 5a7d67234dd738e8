package account2

import kotlinx.serialization.Serializable

/**
 * The cloud's answer to the log-download lookups (`MasterApiService.getLogDownloadUrl`): the link and how long it
 * is offered. Written from `LogFlowUseCase`, which reads `data.url` and `data.duration`.
 */
@Serializable
data class AppVersionResponse(val data: Data) {
    @Serializable
    data class Data(val url: String? = null, val duration: Int = 0)
}
