/*
 * Gathers a support form, optional app logs and picked images, and files them as a Zendesk ticket.
 * submitRequest runs in a coroutine: it sets an anonymous identity from the form, uploads the log
 * file and each image through uploadFile, then hands the collected tokens to createRequest.
 * uploadFile turns the attachment callback into a suspending call that yields a token or null.
 * submitResult moves from loading to error or success, and an upload error is posted without
 * stopping the flow, so a later success can replace it. FormData holds the fields and keeps
 * hasValidInput in step with them.
 */
package com.jalrezo.masterapp.settings.viewmodels

import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.base.Resource
import app.viewmodel2.SortingViewModel
import com.jalrezo.masterapp.bluetooth.models.BLEDevice
import com.jalrezo.masterapp.database.utils.RoomDB
import validation.isValidEmail
import com.jalrezo.masterapp.extensions.toFile
import com.jalrezo.masterapp.utils.VersionsUtil
import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback
import java.io.File
import java.util.Date
import kotlin.coroutines.resume
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import zendesk.core.AnonymousIdentity
import zendesk.core.Zendesk
import zendesk.support.CreateRequest
import zendesk.support.Request
import zendesk.support.Support
import zendesk.support.UploadResponse

class ContactSupportViewModel : SortingViewModel() {

    val formData = FormData()
    val submitResult = MutableLiveData<Resource<Unit>>()

    fun submitRequest(bleDevice: BLEDevice?, imageUris: List<Uri>) {
        viewModelScope.launch(io) {
            // postValue can be called from any thread, unlike setValue.
            submitResult.postValue(Resource.loading())
            val identity = AnonymousIdentity.Builder()
                .withNameIdentifier(formData.name.value)
                .withEmailIdentifier(formData.email.value)
                .build()
            // The identity is set before any upload or request call, so all of them go out under
            // the form's name and email.
            Zendesk.INSTANCE.setIdentity(identity)

            val attachmentTokens = mutableListOf<String>()

            // The value is a nullable Boolean, so null counts the same as off.
            if (formData.shareAnalyticsData.value == true) {
                val logs = RoomDB.Log.readAll()
                // An empty log table adds no attachment, and the ticket is still created.
                if (logs.isNotEmpty()) {
                    val logsDataString = logs.joinToString("\n") {
                        it.formatted
                    }
                    val logFile = logsDataString.toFile("logs.txt")
                    // Failing to write the log file aborts the whole submission, so no images are
                    // uploaded and no ticket is created.
                    if (logFile != null) {
                        val token = uploadFile(logFile, "text/plain")

                        // A null token comes from a failed upload or a response without one; it is
                        // skipped and the rest still go ahead.
                        token?.let {
                            attachmentTokens.add(it)
                        }
                    } else {
                        submitResult.postValue(Resource.error(Throwable("error writing file")))
                        return@launch
                    }
                }
            }

            imageUris.forEach {
                // The current time in milliseconds is the suffix, so each image gets its own temp
                // file in the cache directory.
                val file =
                    File.createTempFile(
                        "image_",
                        Date().time.toString(),
                        MasterApp.context.cacheDir
                    )

                MasterApp.context.contentResolver.openInputStream(it)?.apply {
                    toFile(file)
                }

                val uploadImageToken = uploadFile(file, "image/jpg")
                // Deleting here is possible because uploadFile only returns after the upload
                // callback has fired.
                file.delete()
                uploadImageToken?.let {
                    attachmentTokens.add(it)
                }
            }
            // createRequest does not suspend; its outcome reaches submitResult later through its
            // own callback.
            createRequest(bleDevice, attachmentTokens)
        }
    }

    /**
     * Suspends until the upload callback fires and returns the upload token, or null when the
     * response carries none or the upload fails.
     */
    private suspend fun uploadFile(file: File, mimeType: String): String? =
        suspendCancellableCoroutine { continuation ->
            Support.INSTANCE.provider()?.uploadProvider()
                ?.uploadAttachment(
                    file.name,
                    file,
                    mimeType,
                    object : ZendeskCallback<UploadResponse?>() {
                        override fun onSuccess(result: UploadResponse?) {
                            // A response with no token resumes with null, the same as a failed
                            // upload.
                            continuation.resume(result?.token)
                        }

                        override fun onError(error: ErrorResponse?) {
                            Log.d("ZDK", "error uploading attachment ${error?.responseBody}")
                            // This marks the submission as failed, yet submitRequest keeps going
                            // and may later post success.
                            submitResult.postValue(Resource.error(Throwable("error uploading attachment: ${error?.reason}")))
                            continuation.resume(null)
                        }
                    }
                )
        }

    private fun createRequest(bleDevice: BLEDevice?, attachmentTokens: List<String>) {
        // The user's text comes first, followed by a blank line before any device details.
        var description: String = formData.inputText.value + "\n\n"
        // The diagnostic block is added only when sharing is on. Otherwise the description is just
        // the user's text.
        if (formData.shareAnalyticsData.value == true) {
            description += "PLEASE DO NOT DELETE THE FOLLOWING LINES ///\n\n"
            description += "App Version Name: ${VersionsUtil.getVersionName()} (${VersionsUtil.getVersionCode()}) ///\n"
            description += "Version: ${
                bleDevice?.type?.deviceName(MasterApp.context)
                    ?: "N/A"
            } ///\n"
            // Each device field falls back to N/A when no device was passed or its information is
            // missing.
            description += "Serial Number: ${bleDevice?.deviceInformation?.serialNumber ?: "N/A"} ///\n"
            description += "Firmware Version: ${bleDevice?.deviceInformation?.firmwareVersion ?: "N/A"} ///\n"
            description += "Software Version: ${bleDevice?.deviceInformation?.softwareVersion ?: "N/A"} ///\n"
            description += "Device OS: Android ///\n"
            description += "Android SDK: ${Build.VERSION.SDK_INT} ///\n"
            description += "Device Manufacturer: ${Build.MANUFACTURER} ///\n"
            description += "Device Model: ${Build.MODEL} ///\n"
            // Unlike the lines above, the name and email lines have no trailing ///.
            description += "Name: ${formData.name.value}\n"
            description += "Email: ${formData.email.value}\n"
        }

        val requestProvider = Support.INSTANCE.provider()?.requestProvider()
        val request = CreateRequest()
        request.subject = formData.subject.value
        request.description = description
        // Every ticket carries this one fixed tag.
        request.setTags(
            listOf(
                "app:com.jalrezo.distillerymeister"
            )
        )
        // These are the tokens from the uploads that succeeded, possibly none.
        request.attachments = attachmentTokens
        requestProvider?.createRequest(request, object : ZendeskCallback<Request?>() {
            override fun onSuccess(result: Request?) {
                submitResult.postValue(Resource.success(Unit))
            }

            override fun onError(error: ErrorResponse?) {
                submitResult.postValue(Resource.error(Throwable("error creating request ${error?.reason}")))
            }
        })
    }

    data class FormData(
        val subject: MutableLiveData<String> = MutableLiveData(),
        val name: MutableLiveData<String> = MutableLiveData(),
        val email: MutableLiveData<String> = MutableLiveData(),
        val shareAnalyticsData: MutableLiveData<Boolean> = MutableLiveData(false),
        val inputText: MutableLiveData<String> = MutableLiveData(),
    ) {
        /**
         * It starts false and is recomputed from all four fields whenever any one of them changes.
         * shareAnalyticsData is not a source because it is not required.
         */
        val hasValidInput: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>().also { mediator ->
            mediator.value = false
            mediator.addSource(email) {
                mediator.value = checkInput()
            }
            mediator.addSource(subject) {
                mediator.value = checkInput()
            }
            mediator.addSource(name) {
                mediator.value = checkInput()
            }
            mediator.addSource(inputText) {
                mediator.value = checkInput()
            }
        }

        /**
         * All four values must be non-null, so a field that was never set fails the same as an
         * empty one. For example, name "" or an email that fails isValidEmail gives false.
         */
        fun checkInput(): Boolean {
            return (email.value?.isValidEmail() == true
                    && subject.value?.isNotEmpty() == true
                    && name.value?.isNotEmpty() == true
                    && inputText.value?.isNotEmpty() == true)
        }
    }

}
