/*
 * Gathers a support request's attachments and then submits the request, running as a suspend
 * function on a coroutine scope. It posts loading and sets an anonymous identity from the
 * request's name and email. If asked, it exports recent stored logs to a text file, then copies
 * each picked image to a temporary cache file. Each file is uploaded through the view model, and
 * the returned tokens are collected. The devices, the request and the tokens then go to the view
 * model's createRequest. A failed log-file write posts an error and stops before any image or
 * request work.
 */
package app.contactsupport

import android.content.Context
import app.brewing.project.DeviceRecord
import app.result.ResultState
import timing.Clock
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.enums.LogLevel
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Date
import app.repository.LogBuffer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import zendesk.core.AnonymousIdentity
import zendesk.core.Zendesk

class SendLogsCoroutine(
    private val viewModel: ContactSupportViewModel,
    private val request: SupportRequest,
    private val devices: List<DeviceRecord>,
    private val context: Context,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val uiState = viewModel.uiState
        val logRepository = viewModel.logRepository
        uiState.postValue(ResultState.loading())
        val identity = AnonymousIdentity.Builder()
            .withNameIdentifier(request.name)
            .withEmailIdentifier(request.email)
            .build()
        // The identity is set before any upload or request call below.
        Zendesk.INSTANCE.setIdentity(identity)
        val attachmentTokens = ArrayList<String>()
        if (request.attachLogs) {
            // Pending entries are flushed first, so pruning and reading include them.
            logRepository.flushPendingLogs()
            // Drop log events older than seven days before exporting.
            logRepository.deleteOlderThan(Clock.currentTimeMillis() - 604800000L)
            // The cast throws if the repository is not a LogBuffer. first() takes one snapshot of
            // the flow rather than following later changes.
            val logs = (logRepository as LogBuffer).dao.getAllLogs().first()
            // With no stored logs, nothing is attached and the code goes straight to the images.
            if (logs.isNotEmpty()) {
                val logText = logs.joinToString("\n") { it.toString() }
                // Only an IOException becomes a null file. writeText replaces any earlier logs.txt
                // content.
                val logFile: File? = try {
                    val file = File(MasterApp.appContext.filesDir, "logs.txt")
                    file.writeText(logText)
                    file
                } catch (e: IOException) {
                    logRepository.log(
                        "Failed writing string: $logText to file: logs.txt - ${e.localizedMessage}",
                        LogLevel.error,
                        "String.toFile()",
                        null
                    )
                    null
                }
                if (logFile == null) {
                    logRepository.log("Contact Support - Failed writing log file", LogLevel.error, "ContactSupportViewModel", null)
                    uiState.postValue(ResultState.error(Throwable("error writing file")))
                    // Returning here skips the image uploads and createRequest.
                    return
                }
                // A null token from a failed upload is dropped, and the request is still created
                // without it.
                viewModel.uploadAttachment(logFile, "text/plain")?.let { attachmentTokens.add(it) }
            }
        }
        for (uri in request.images) {
            // Copy each picked image into the cache so it can be uploaded as a file.
            val file = File.createTempFile("image_", Date().time.toString(), MasterApp.appContext.cacheDir)
            // If no stream opens, the empty temporary file is still uploaded.
            context.contentResolver.openInputStream(uri)?.use { input ->
                FileOutputStream(file).use { output ->
                    val buffer = ByteArray(4096)
                    while (true) {
                        val read = input.read(buffer)
                        // A negative read count marks the end of the stream.
                        if (read < 0) {
                            output.flush()
                            break
                        }
                        output.write(buffer, 0, read)
                    }
                }
            }
            viewModel.uploadAttachment(file, "image/jpg")?.let { attachmentTokens.add(it) }
            // The copy is deleted whatever the upload result was.
            file.delete()
        }
        // There can be fewer tokens than attachments, because failed uploads add none.
        viewModel.createRequest(devices, request, attachmentTokens)
    }
}
