/*
 * Turns the result of a support-request creation call into UI state on the view model. A failure
 * logs the reason, tagged with the first device's type, and posts an error. A success posts a
 * success with no payload.
 */
package app.contactsupport

import app.brewing.project.DeviceRecord
import app.result.ResultState
import com.jalrezo.masterapp.enums.LogLevel
import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback
import kotlin.jvm.internal.Ref
import zendesk.support.Request

class CreateRequestCallback(
    private val viewModel: ContactSupportViewModel,
    private val requestCustomFields: Ref.ObjectRef<List<DeviceRecord>>,
) : ZendeskCallback<Request>() {

    override fun onError(error: ErrorResponse?) {
        // If error is null, the reason interpolates as the text null rather than failing.
        val message = "Contact Support failed creating request: ${error?.reason}"
        // The first device of the request tags the log entry.
        val deviceType = requestCustomFields.element.firstOrNull()?.deviceType
        viewModel.logRepository.log(message, LogLevel.error, "ContactSupportViewModel", deviceType)
        viewModel.uiState.postValue(ResultState.error(Throwable("error creating request ${error?.reason}")))
    }

    override fun onSuccess(request: Request?) {
        viewModel.uiState.postValue(ResultState.success(Unit))
    }
}
