package app.measure3

import com.jalrezo.masterapp.BuildConfig
import kotlinx.coroutines.CoroutineScope

/** Stores the app version the rating question was shown for (MeasureFragment asks once per version). */
class TimestampSyncCoroutine(private val fragment: MeasureFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.dataStoreRepository.saveRatingAppVersion(BuildConfig.VERSION_NAME)
    }
}
