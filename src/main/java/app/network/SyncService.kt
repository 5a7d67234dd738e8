package app.network

import android.content.Context
import app.ble.coroutines.MeasurementSettingsRepository
import app.repository.ProjectDataRepositoryImpl
import app.repository.ProjectRepositoryImpl
import app.repository.RecipeRepositoryImpl
import app.repository.RecordingCustomValueRepositoryImpl
import app.repository.RecordingLabelRepositoryImpl
import app.repository.ZenmeVanSyncRepository
import com.jalrezo.masterapp.enums.LogLevel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import logging.LogRepository
import timing.Clock

/**
 * Keeps the new database and the cloud in step: sends the rows changed here (labels and value
 * kinds first, then recipes, projects, recordings and ABV recordings) and fetches what changed in
 * the cloud, for a signed-in user. One sync runs at a time; [requestSync] skips a sync while the
 * last one is younger than [THROTTLE_MS].
 */
class SyncService(
    val context: Context,
    val logRepository: LogRepository,
    val apiService: MasterApiService,
    val projectRepository: ProjectRepositoryImpl,
    val projectDataRepository: ProjectDataRepositoryImpl,
    val zenmeVanRepository: ZenmeVanSyncRepository,
    val recipeRepository: RecipeRepositoryImpl,
    val recordingLabelRepository: RecordingLabelRepositoryImpl,
    val recordingCustomValueRepository: RecordingCustomValueRepositoryImpl,
    val dataStoreRepository: MeasurementSettingsRepository,
    val dispatcher: CoroutineDispatcher,
) {
    /** The recordings' repository (callers write recordings back through it). */
    val repository: ProjectDataRepositoryImpl get() = projectDataRepository

    private val scope = CoroutineScope(SupervisorJob() + dispatcher)
    private val running = Mutex()
    private var lastSyncAt = 0L

    /** Syncs in the background unless a sync ran less than [THROTTLE_MS] ago. */
    fun requestSync() {
        if (Clock.now() - lastSyncAt < THROTTLE_MS) return
        syncWithoutThrottle()
    }

    /** Syncs in the background now. */
    fun syncWithoutThrottle() {
        scope.launch { runSync() }
    }

    /** Syncs in the background now. */
    fun sync() = syncWithoutThrottle()

    /** Sends what changed here, then fetches what changed in the cloud; nothing when signed out. */
    suspend fun runSync() = running.withLock {
        if (!projectRepository.isLoggedIn()) return@withLock
        lastSyncAt = Clock.now()
        step("send") { sendChanges() }
        step("fetch") { fetchChanges() }
    }

    /** The first sync of a signed-in device: fetches everything the cloud holds. */
    suspend fun performFirstSync() = running.withLock {
        if (!projectRepository.isLoggedIn()) return@withLock
        lastSyncAt = Clock.now()
        step("first sync") { fetchChanges() }
    }

    /** Fetches the projects changed in the cloud, with their recordings and ABV recordings. */
    suspend fun syncProjects() {
        val projects = projectRepository.syncProjects() ?: return
        for (project in projects) {
            projectDataRepository.fetchApiModels(project)
            zenmeVanRepository.loadAbvRecordings(project)
        }
    }

    private suspend fun sendChanges() {
        recordingLabelRepository._syncData(recordingLabelRepository.getSyncable())
        recordingCustomValueRepository._syncData(recordingCustomValueRepository.getSyncable())
        recipeRepository._syncData(recipeRepository.getAllSyncable())
        projectRepository._syncData(projectRepository.dao.getUnsynced())
        projectDataRepository._syncData(projectDataRepository.dao.getUnsynced())
        zenmeVanRepository._syncData(zenmeVanRepository.dao.getUnsynced())
    }

    private suspend fun fetchChanges() {
        recordingLabelRepository.handleResponse(recordingLabelRepository.getAll(), apiService.getLabels().getOrThrow())
        recordingCustomValueRepository.handleResponse(recordingCustomValueRepository.getAll(),
            apiService.getAdditionalValues().getOrThrow())
        recipeRepository.loadRecipes()
        syncProjects()
    }

    private suspend fun step(what: String, block: suspend () -> Unit) {
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            logRepository.log("Sync ($what) failed with error: $e", LogLevel.error, "SyncService", null)
        }
    }

    companion object {
        const val THROTTLE_MS = 60_000L
    }
}
