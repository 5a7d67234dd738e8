package app.zenmevan

import androidx.lifecycle.LiveDataScope
import com.jalrezo.masterapp.database.utils.RoomDB
import com.jalrezo.masterapp.projects.project_detail.viewmodels.ZenmeVanViewModel
import kotlin.coroutines.Continuation

/**
 * The ABV recording's deletion, run as a liveData block on the view model's io (written from its caller,
 * SettingsDialogClickListener kind 2): deletes the recording the screen shows and emits whether there was one.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun DeleteRecordingCoroutine(viewModel: ZenmeVanViewModel, continuation: Continuation<*>?): suspend LiveDataScope<Boolean>.() -> Unit = {
    val recording = viewModel.data.value?.zenmeVan
    if (recording != null) RoomDB.ZenmeVanRepository.delete(recording)
    emit(recording != null)
}
