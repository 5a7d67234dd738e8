package app.zenmevan

import androidx.lifecycle.LiveDataScope
import kotlin.coroutines.Continuation

/**
 * The ABV recording's deletion, run as a liveData block on the view model's io (written from its caller,
 * SettingsDialogClickListener kind 2): deletes the recording the screen shows and emits whether there was one.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun DeleteRecordingCoroutine(viewModel: ZenmeVanViewModel, continuation: Continuation<*>?): suspend LiveDataScope<Boolean>.() -> Unit = {
    val recording = viewModel.recordingDetail.value?.recording
    if (recording != null) viewModel.zenmeVanRepository.deleteAndSync(recording, true)
    emit(recording != null)
}
