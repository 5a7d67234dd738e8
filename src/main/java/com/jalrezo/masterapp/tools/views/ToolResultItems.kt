package com.jalrezo.masterapp.tools.views

import app.error.CodedFailure
import app.recording.RecordingViewModel
import app.result.ResultState
import app.tools.ToolInputableConversionItem
import app.ui.recording.title
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.data.model.local.RecordingCustomValueDefaultType
import com.jalrezo.masterapp.enums.LogLevel
import com.jalrezo.masterapp.enums.PressureUnit
import java.util.UUID

/**
 * The id of the feature that a result's detail items describe (written from its caller, the result screen's
 * swipe-up): the same items give the same id; no items, none.
 */
fun List<ToolInputableConversionItem<*>>.findUUIDForFeature(): UUID? =
    if (isEmpty()) null else UUID.nameUUIDFromBytes(joinToString { "${it.item}=${it.value}" }.toByteArray())

/**
 * What saving a tool's result to a recording came to (written from its caller, the result screen's save): while it
 * runs the screen shows saving; once done, the save is logged (the value's title in the user's pressure unit) or
 * the error's message is shown.
 */
fun ResultState<Unit>.record(viewModel: RecordingViewModel, type: RecordingCustomValueDefaultType, pressureUnit: PressureUnit?, uuid: UUID) {
    viewModel.isSaving.set(isLoading())
    when (status) {
        ResultState.Status.SUCCESS -> viewModel.logRepository.log(
            "Tool result saved as ${type.title(MasterApp.context, pressureUnit)} to recording $uuid", LogLevel.debug, "Tools", null)
        ResultState.Status.ERROR -> viewModel.errorMessage.set((throwable as? CodedFailure)?.let { MasterApp.context.getString(it.code) })
        ResultState.Status.LOADING -> Unit
    }
}
