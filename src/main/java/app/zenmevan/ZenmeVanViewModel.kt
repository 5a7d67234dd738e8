package app.zenmevan

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import app.ble.coroutines.MeasurementSettingsRepository
import app.measure.core.MeasureUnitFactory
import app.network.SyncService
import app.repository.ZenmeVanSyncRepository
import app.ui.measure.MeasureItem
import app.viewmodel2.SortingViewModel
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import entities.ABVRecordingDetail
import java.util.UUID

/**
 * The ABV recording detail's view model (DI key 1; written from `projects.abvrecordings.detail.ZenmeVanFragment`,
 * `MultiCallbackAdapter` kind 26 and the commented branch 1 of `BindingProvider`): [recordingId] is set by the
 * fragment, [recordingDetail] is the recording read for it, [recordings] its values as the list's rows.
 */
class ZenmeVanViewModel(
    val settingsRepository: MeasurementSettingsRepository,
    val unitFactory: MeasureUnitFactory,
    val zenmeVanRepository: ZenmeVanSyncRepository,
    val syncService: SyncService,
) : SortingViewModel() {
    val recordingId = MutableLiveData<UUID>()

    val recordingDetail: LiveData<ABVRecordingDetail?> = recordingId.switchMap { id ->
        liveData(io) { emit(zenmeVanRepository.dao.getByRecordingId(id)?.let { ABVRecordingDetail(it) }) }
    }

    val recordings: LiveData<List<Any>> = recordingDetail.map { detail ->
        val recording = detail?.recording ?: return@map emptyList<Any>()
        val context = MasterApp.context
        listOf(
            Row(context.getString(R.string.abv), "%.2f".format(recording.abv), "%"),
            Row(context.getString(R.string.density), "%.4f".format(recording.density), null),
            Row(context.getString(R.string.temperature), "%.1f".format(recording.densitymeterTemperature), null),
            Row(context.getString(R.string.refractive_index), "%.4f".format(recording.refractiveIndex), null),
            Row(context.getString(R.string.temperature), "%.1f".format(recording.refractometerTemperature), null),
            Row(recording.method.localizedTitle(context), recording.method.description, null),
        )
    }

    /** One value row of the recording (the list's kind 1 shows title, value and unit). */
    class Row(override val title: String, override val value: String, override val unit: String?) : MeasureItem()
}
