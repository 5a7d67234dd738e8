/*
 * Bridges an upload callback to a suspended caller that holds the continuation. The caller resumes
 * with the uploaded file's token on success, or with null on failure. On failure an error is
 * logged and posted to the view model's UI state. The file is used only to name it in the error
 * log.
 */
package app.contactsupport

import android.util.Log
import app.result.ResultState
import com.jalrezo.masterapp.enums.LogLevel
import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import zendesk.support.UploadResponse

class UploadAttachmentCallback(
    private val cont: Continuation<String?>,
    private val viewModel: ContactSupportViewModel,
    private val file: File,
) : ZendeskCallback<UploadResponse>() {

    // The continuation resumes with no token here; the failure is reported through the UI state.
    override fun onError(error: ErrorResponse?) {
        // The raw response body goes only to the debug log. The repository entry records just the
        // reason.
        Log.d("ZDK", "error uploading attachment ${error?.responseBody}")
        viewModel.logRepository.log(
            "Contact Support failed uploading file: ${file.name}, reason: ${error?.reason}",
            LogLevel.error,
            "ContactSupportViewModel",
            null
        )
        viewModel.uiState.postValue(ResultState.error(Throwable("error uploading attachment: ${error?.reason}")))
        cont.resume(null)
    }

    override fun onSuccess(response: UploadResponse?) {
        // A null response, or a response without a token, also resumes with null and cannot be
        // told apart from a failure.
        cont.resume(response?.token)
    }
}
