package app.contactsupport

import android.os.Build
import androidx.lifecycle.MutableLiveData
import app.brewing.project.DeviceRecord
import app.result.ResultState
import app.viewmodel2.SortingViewModel
import com.jalrezo.masterapp.utils.VersionsUtil
import java.io.File
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.LogRepository
import zendesk.support.CreateRequest
import zendesk.support.Support

/**
 * The newer contact-support view model (BindingProvider 33), written from its callers SendLogsCoroutine,
 * UploadAttachmentCallback and CreateRequestCallback: the log it writes to, the request's outcome ([uiState]), the
 * attachment upload and the request's creation on the support desk (the Zendesk stand-in). The contact-support form
 * (`settings.views.ContactSupportFragment`) sends its request through it with SendLogsCoroutine.
 */
class ContactSupportViewModel(val logRepository: LogRepository) : SortingViewModel() {

    val uiState = MutableLiveData<ResultState<Unit>>()

    /** Uploads [file] and answers its token; a failed upload is told through [uiState] (UploadAttachmentCallback). */
    suspend fun uploadAttachment(file: File, mimeType: String): String? = suspendCancellableCoroutine { continuation ->
        val uploadProvider = Support.INSTANCE.provider()?.uploadProvider()
        if (uploadProvider == null) {
            continuation.resume(null)
            return@suspendCancellableCoroutine
        }
        uploadProvider.uploadAttachment(file.name, file, mimeType, UploadAttachmentCallback(continuation, this, file))
    }

    /** Creates the request with the uploaded attachments; with the logs shared, the app's and the devices' details go along. */
    fun createRequest(devices: List<DeviceRecord>, request: SupportRequest, attachmentTokens: List<String>) {
        var description = request.message + "\n\n"
        if (request.attachLogs) {
            description += "App Version Name: ${VersionsUtil.getVersionName()} (${VersionsUtil.getVersionCode()}) ///\n"
            description += "Devices: ${devices.joinToString { it.deviceType.name }.ifEmpty { "N/A" }} ///\n"
            description += "Android SDK: ${Build.VERSION.SDK_INT} ///\n"
            description += "Device Manufacturer: ${Build.MANUFACTURER} ///\n"
            description += "Device Model: ${Build.MODEL} ///\n"
        }
        val createRequest = CreateRequest()
        createRequest.subject = request.subject
        createRequest.description = description
        createRequest.attachments = attachmentTokens
        val requestCustomFields = Ref.ObjectRef<List<DeviceRecord>>().also { it.element = devices }
        Support.INSTANCE.provider()?.requestProvider()?.createRequest(createRequest, CreateRequestCallback(this, requestCustomFields))
    }
}

/** A contact-support request as the form gives it (written from SendLogsCoroutine and createRequest). */
data class SupportRequest(
    val subject: String,
    val message: String,
    val name: String,
    val email: String,
    val attachLogs: Boolean,
    val images: List<android.net.Uri>,
)
