/*
 * Keeps locally stored projects in step with the remote API and converts between ApiProject and
 * ZenmeVanEntity in both directions. Incoming projects are merged into existing rows after their
 * embedded measurements and ABV recordings are saved, so that the gravity ids they reference can
 * be checked. Instrument associations live in their own DAO: they are replaced on list sync,
 * upserted on single fetch, and closed or deleted when the final gravity changes. Gravity edits
 * recompute the project state and hand persistence to updateAndSync from BaseSyncRepository.
 * Network methods first check isLoggedIn; fetch and sync return null on failure, while archive,
 * delete and recover throw.
 */
package app.repository

import androidx.lifecycle.LiveData
import logging.LogRepository
import app.abv.mapZenmeVan
import app.brewing.project.ZenmeVanEntity
import app.brewing.project.InstrumentAssociation
import app.brewing.project.ProjectData
import app.brewing.project.ProjectWithData
import app.sync.SyncableDao
import app.util2.AppUtils.Companion.mergeMeasurement
import app.network.MasterApiService
import app.record.RecordSaver
import app.style.normalizeStyleIcon
import app.style.toApiStyleIcon
import app.sync.SyncableEntity
import app.sync.repository.BaseSyncRepository
import app.ble.coroutines.MeasurementSettingsRepository
import timing.Clock
import com.jalrezo.masterapp.data.db.dao.DataDao
import com.jalrezo.masterapp.data.db.dao.InstrumentAssociationDaoImpl
import com.jalrezo.masterapp.data.db.dao.InstrumentDaoImpl
import com.jalrezo.masterapp.data.db.dao.LocalDataDao
import com.jalrezo.masterapp.data.db.dao.ProjectDao
import com.jalrezo.masterapp.data.model.local.SyncState
import com.jalrezo.masterapp.data.model.remote.ApiZenmeVan
import com.jalrezo.masterapp.data.model.remote.ApiProject
import com.jalrezo.masterapp.data.model.remote.InstrumentAssociationApiModel
import com.jalrezo.masterapp.data.model.remote.Measurement
import com.jalrezo.masterapp.enums.LogLevel
import com.jalrezo.masterapp.enums.ProjectState
import java.util.Date
import com.jalrezo.masterapp.enums.SortOption
import com.jalrezo.masterapp.enums.MeasureType
import java.util.UUID
import kotlinx.coroutines.flow.first

/**
 * Supplies the project hooks BaseSyncRepository declares (dao, fromApiModel, toApiModel,
 * deleteRelationships, makeSyncRequest). projectDao holds projects; measurementDao, typed
 * ProjectDao, holds measurements; zenmeVanDao holds ABV recordings.
 */
class ProjectRepositoryImpl(
	logRepository: LogRepository,
	dataStoreRepository: MeasurementSettingsRepository,
	val projectDao: DataDao,
	private val measurementDao: ProjectDao,
	private val zenmeVanDao: LocalDataDao,
	private val instrumentAssociationDao: InstrumentAssociationDaoImpl,
	private val instrumentDao: InstrumentDaoImpl,
	private val projectApi: MasterApiService,
) : BaseSyncRepository<UUID, ZenmeVanEntity, ApiProject>(
	logRepository,
	dataStoreRepository,
), ProjectRepository {

	override val dao: SyncableDao<ZenmeVanEntity>
		get() = projectDao

	override suspend fun get(id: UUID): ZenmeVanEntity? {
		return projectDao.get(id)
	}

	override fun observeProject(id: UUID): LiveData<ProjectWithData> {
		return projectDao.observeById(id)
	}

	override fun getProjects(sortOption: SortOption) = projectDao.getProjects(sortOption)

	override fun getProjectsByMeasureType(measureType: MeasureType, sortOption: SortOption) =
		projectDao.getProjectsByMeasureType(measureType, sortOption)

	override fun getLive(id: UUID): LiveData<ZenmeVanEntity?> {
		return projectDao.observeLiveById(id)
	}

	/**
	 * Returns null when logged out, when the call throws, when the Result is a failure, or when
	 * the server marks the project deleted; in that last case any local copy is removed through
	 * deleteOffline.
	 */
	override suspend fun fetchProject(projectId: UUID): ZenmeVanEntity? {
		if (!isLoggedIn()) return null

		// Only thrown exceptions are caught here; a failed Result is handled separately below.
		val result = try {
			projectApi.getProject(projectId.toString())
		} catch (e: Exception) {
			logRepository.log(
				"getProject failed with error: $e",
				LogLevel.error,
				"ProjectRepositoryImpl",
				null
			)
			return null
		}

		val remoteProject = result.getOrNull()
		if (remoteProject == null) {
			result.exceptionOrNull()?.let {
				logRepository.log(
					"Error loading project: $it",
					LogLevel.error,
					"ProjectRepositoryImpl",
					null
				)
			}
			return null
		}

		// Looked up by the server id so that mapApiProject updates the existing row instead of
		// building a new one.
		val localProject = projectDao.get(remoteProject.id)

		if (remoteProject.isDeleted) {
			if (localProject != null) deleteOffline(localProject)
			return null
		}

		val savedProject = mapApiProject(remoteProject, localProject).apply {
			lastSyncedAt = Clock.now()
			syncState = SyncState.synced
		}
		projectDao.upsert(savedProject)
		// A null association list leaves local associations untouched, whereas syncProjects clears
		// them first.
		remoteProject.instrumentAssociations?.let {
			upsertInstrumentAssociations(it, remoteProject.id)
		}
		return savedProject
	}

	/**
	 * Requests only changes since the stored sync time, or everything when none is stored (0). The
	 * time advances only after every save succeeds; any exception is logged, returns null and
	 * leaves the time unchanged, so the next call asks for the same window again.
	 */
	override suspend fun syncProjects(): List<ZenmeVanEntity>? {
		if (!isLoggedIn()) return null

		return try {
			val lastSyncTime = dataStoreRepository.lastSyncTime.first()
			val remoteProjects = projectApi.getProjects(lastSyncTime ?: 0L).getOrThrow()
			val localProjects = projectDao.getAll()
			val savedProjects = handleResponse(localProjects, remoteProjects)
			insertInstrumentAssociations(remoteProjects)
			// The device clock in epoch milliseconds is stored, not Clock.now().
			dataStoreRepository.setLastSyncTime(Date().time)
			savedProjects
		} catch (e: Exception) {
			logRepository.log(
				"getProjects failed with error: $e",
				LogLevel.error,
				ProjectRepositoryImpl::class.java.simpleName,
				null
			)
			null
		}
	}

	/**
	 * Always requests the full list (since 0), keeps only archived projects, newest archive first,
	 * and normalizes style icons in place; nothing is written locally.
	 */
	override suspend fun fetchArchivedProjects(): List<ApiProject> {
		if (!isLoggedIn()) throw Exception("User not logged in")
		return projectApi.getProjects(0L).getOrThrow()
			.filter { it.archivedAt != null }
			.sortedByDescending { it.archivedAt }
			.onEach { it.styleIcon = it.styleIcon?.let { id -> normalizeStyleIcon(id) } }
	}

	/**
	 * Only projects without a final gravity are considered, and only the first association of each
	 * is compared, so a matching instrument later in the list does not count. Returns null when
	 * the DAO does.
	 */
	override suspend fun getProjectIdsForInstrument(instrumentId: String): List<UUID>? {
		return projectDao.loadProjectsWithoutFinalGravity()
			?.filter { project ->
				project.instrumentAssociations?.firstOrNull()?.instrumentId == instrumentId
			}
			?.map { it.project.id }
	}

	/** Every project stored here (ProjectStyleKeyFixer rewrites their style icons). */
	suspend fun getAll(): List<ZenmeVanEntity> = projectDao.getAll()

	override suspend fun findProjectByBarcode(barcode: String): ZenmeVanEntity? {
		return projectDao.findActiveByBarcode(barcode)
	}

	override suspend fun countActiveProjects(): Int {
		return projectDao.countActive()
	}

	/**
	 * Does nothing if the id is unchanged, including null to null. State: no OG gives planned; an
	 * OG with a final gravity gives completed; an OG alone gives fermenting.
	 */
	override suspend fun updateOriginalGravity(
		project: ZenmeVanEntity,
		og: ProjectData?,
		isConnected: Boolean
	) {
		if (project.originalGravityId == og?.id) {
			return
		}
		project.originalGravityId = og?.id
		project.updateState(
			when {
				og == null -> ProjectState.planned
				project.finalGravityId != null -> ProjectState.completed
				else -> ProjectState.fermenting
			}
		)
		// RecordSaver runs only when connected, but updateAndSync is called either way and
		// receives the flag.
		if (isConnected) {
			RecordSaver.saveChange(project)
		}
		updateAndSync(project, isConnected)
	}

	/**
	 * Setting a final gravity closes the project's open associations at that measurement's
	 * createdAt; clearing it undoes that closing using the previous final gravity's recording.
	 */
	override suspend fun updateFinalGravity(
		project: ZenmeVanEntity,
		fg: ProjectData?,
		isConnected: Boolean
	) {
		if (project.finalGravityId == fg?.id) {
			return
		}
		if (fg != null) {
			closeInstrumentAssociations(project.id, fg.createdAt)
		} else {
			// Reopen the associations that were closed at the previous final gravity
			project.finalGravityId?.let { finalGravityId ->
				measurementDao.getRecording(finalGravityId)?.let {
					// Matching relies on exact equality between an association's to and this
					// createdAt, the value closeInstrumentAssociations used as endedAt when the
					// final gravity was set.
					removeInstrumentAssociation(project.id, it.projectData.createdAt)
				}
			}
		}
		project.finalGravityId = fg?.id
		// A missing OG wins: with no OG the project is planned even if a final gravity was just
		// set.
		project.updateState(
			when {
				project.originalGravityId == null -> ProjectState.planned
				fg != null -> ProjectState.completed
				else -> ProjectState.fermenting
			}
		)
		if (isConnected) {
			RecordSaver.saveChange(project)
		}
		updateAndSync(project, isConnected)
	}

	/**
	 * Mutates the given models in place, uploads them and returns the server's copies; local rows
	 * are not changed here. getOrThrow propagates upload failures.
	 */
	override suspend fun softDeleteProjects(projects: List<ApiProject>): List<ApiProject> {
		if (!isLoggedIn()) throw Exception("User not logged in")
		projects.forEach {
			it.deletedAt = Date().time
			it.syncState = SyncState.deleted
		}
		return projectApi.uploadProjects(projects).getOrThrow()
	}

	/**
	 * Clears both deletion and archive marks before upload. Returns the mutated input list, not
	 * the server response.
	 */
	override suspend fun recoverProjects(projects: List<ApiProject>): List<ApiProject> {
		if (!isLoggedIn()) throw Exception("User not logged in")
		projects.forEach {
			it.deletedAt = null
			it.archivedAt = null
			it.syncState = SyncState.recovered
		}
		val result = projectApi.uploadProjects(projects)
		val remoteProjects = result.getOrNull()
		if (remoteProjects == null) {
			result.exceptionOrNull()?.let {
				logRepository.log(
					"Error recovering projects: $it",
					LogLevel.error,
					"ProjectRepositoryImpl",
					null
				)
			}
			throw Exception("Error recovering projects")
		}
		// A null local entity makes mapApiProject build fresh rows, which are then inserted.
		val savedProjects = remoteProjects.map { mapApiProject(it, null) }
		projectDao.insert(savedProjects)
		return projects
	}

	/**
	 * Keyed by recording id: deleted items remove the local row if present; others are merged with
	 * any existing row and upserted.
	 */
	override suspend fun syncAbvRecordings(items: List<ApiZenmeVan>) {
		for (item in items) {
			val existing = zenmeVanDao.getByRecordingId(item.id)
			if (item.isDeleted) {
				if (existing != null) {
					zenmeVanDao.delete(existing)
				}
				continue
			}
			val entity = mapZenmeVan(item, existing)
			zenmeVanDao.upsert(entity)
		}
	}

	/**
	 * Same pattern as syncAbvRecordings: delete on isDeleted, otherwise merge with the stored row
	 * via mergeMeasurement and upsert.
	 */
	override suspend fun syncMeasurement(measurement: Measurement) {
		val existing = measurementDao.get(measurement.id)
		if (measurement.isDeleted) {
			if (existing != null) measurementDao.delete(existing)
			return
		}
		val updated = mergeMeasurement(measurement, existing)
		measurementDao.upsert(updated)
	}

	/**
	 * Instrument associations are not touched here.
	 */
	suspend fun deleteProjectRelationships(project: ZenmeVanEntity) {
		measurementDao.removeByProjectId(project.id)
		zenmeVanDao.removeByProjectId(project.id)
	}

	override suspend fun removeInstrumentAssociation(projectId: UUID, timestamp: Long) {
		val associations = instrumentAssociationDao.getByProjectId(projectId) ?: return
		// Exact match on the end timestamp; associations ending at any other time stay.
		val toRemove = associations.filter { it.to == timestamp }
		toRemove.forEach { association ->
			instrumentAssociationDao.deleteById(association.projectId, association.instrumentId)
		}
	}

	/**
	 * For each stored association, open rows that start after endedAt have their from moved to
	 * endedAt - 1 so the range stays ordered; e.g. from 5000 with endedAt 4000 becomes from 3999,
	 * then closeOpen sets the end to 4000.
	 */
	override suspend fun closeInstrumentAssociations(projectId: UUID, endedAt: Long) {
		val associations = instrumentAssociationDao.getByProjectId(projectId) ?: return
		associations.forEach { association ->
			instrumentAssociationDao.getOpen(association.projectId, association.instrumentId).forEach {
				if (it.from > endedAt) {
					instrumentAssociationDao.updateOpenFrom(
						endedAt - 1L,
						association.projectId,
						association.instrumentId
					)
				}
			}
			instrumentAssociationDao.closeOpen(
				endedAt,
				association.projectId,
				association.instrumentId
			)
		}
	}

	/**
	 * Compares the instrument of the local latest association with the incoming association that
	 * ended at the local final gravity's time (largest from wins); if they differ, the
	 * measurements' device type is set from the local instrument. Then each incoming association
	 * updates the row found by project and instrument, or becomes a new row with a null id. Local
	 * rows absent from the list remain.
	 */
	suspend fun upsertInstrumentAssociations(
		associations: List<InstrumentAssociationApiModel>,
		projectId: UUID
	) {
		val projectWithAssociation = projectDao.getWithInstrumentAssociation(projectId)
		val instrument = projectWithAssociation?.latestAssociation()?.instrumentId?.let {
			instrumentDao.getById(it)
		}
		// With no final gravity this is null, so the filter below picks associations whose to is
		// null, i.e. still open.
		val endedAt = projectWithAssociation?.project?.finalGravityId?.let { measurementDao.get(it) }?.createdAt
		val latestAssociation = associations
			.filter { it.to == endedAt }
			.maxByOrNull { it.from }
		if (instrument != null && instrument.id != latestAssociation?.instrumentId) {
			measurementDao.updateDeviceType(instrument.type.deviceType.type, projectId)
		}

		val updated = associations.map { apiAssociation ->
			val existing = instrumentAssociationDao.find(projectId, apiAssociation.instrumentId)
			existing?.apply {
				from = apiAssociation.from
				to = apiAssociation.to
			} ?: InstrumentAssociation(
				null,
				apiAssociation.instrumentId,
				apiAssociation.from,
				apiAssociation.to,
				projectId
			)
		}
		instrumentAssociationDao.upsert(updated)
	}

	suspend fun insertInstrumentAssociations(remoteProjects: List<ApiProject>) {
		// The local associations of each project in remoteProjects are cleared first and replaced
		// by the ones it carries. Other projects keep their associations.
		remoteProjects.forEach { project ->
			instrumentAssociationDao.getByProjectId(project.id)?.forEach {
				instrumentAssociationDao.deleteById(it.projectId, it.instrumentId)
			}
		}
		// Projects whose list is null add nothing here, after their rows were already deleted
		// above; the rest are flattened into one insert with null ids.
		remoteProjects.mapNotNull { project ->
			project.instrumentAssociations?.map { association ->
				InstrumentAssociation(
					null,
					association.instrumentId,
					association.from,
					association.to,
					project.id
				)
			}
		}.flatten().also {
			instrumentAssociationDao.insert(it)
		}
	}

	/**
	 * Embedded measurements and ABV recordings are saved first, so the original gravity id is kept
	 * only if that measurement now exists locally; otherwise it becomes null and the project is
	 * planned. The final gravity id is copied unchecked. An existing entity is mutated and keeps
	 * its measureType; only new entities take it from the API model.
	 */
	override suspend fun mapApiProject(
		apiModel: ApiProject,
		localEntity: ZenmeVanEntity?
	): ZenmeVanEntity {
		apiModel.lastMeasurement?.let { syncMeasurement(it) }
		apiModel.originalGravity?.let { syncMeasurement(it) }
		apiModel.finalGravity?.let { syncMeasurement(it) }
		apiModel.lastAbvRecordings?.let { syncAbvRecordings(it) }
		val originalGravityId = apiModel.originalGravityId?.let {
			if (measurementDao.get(it) != null) apiModel.originalGravityId else null
		}
		return (localEntity ?: ZenmeVanEntity(
			id = apiModel.id,
			measureType = apiModel.measureType
		)).apply {
			createdAt = apiModel.createdAt
			updatedAt = apiModel.updatedAt
			archivedAt = apiModel.archivedAt
			name = apiModel.name
			// At most the first 1000 characters are kept.
			description = apiModel.description?.take(1000)
			barcode = apiModel.barcode
			styleIcon = apiModel.styleIcon?.let { normalizeStyleIcon(it) }
			fermentationMethod = apiModel.fermentationMethod
			zalraNexFactor = apiModel.zalraNexFactor
			this.originalGravityId = originalGravityId
			finalGravityId = apiModel.finalGravityId
			recipeId = apiModel.recipeId
			// Uses the checked id: an OG id missing locally with a final gravity set still yields
			// planned.
			updateState(
				when {
					originalGravityId == null -> ProjectState.planned
					apiModel.finalGravityId != null -> ProjectState.completed
					else -> ProjectState.fermenting
				}
			)
			syncState = SyncState.synced
		}
	}

	/**
	 * Associations are read from the DAO at call time; a null description is sent as an empty
	 * string, and the style icon goes through toApiStyleIcon, while inbound icons go through
	 * normalizeStyleIcon.
	 */
	override suspend fun toApiProject(entity: ZenmeVanEntity): ApiProject {
		val instrumentAssociations = instrumentAssociationDao.getByProjectId(entity.id)?.map {
			InstrumentAssociationApiModel(it.instrumentId, it.from, it.to)
		}
		return ApiProject(
			id = entity.id,
			createdAt = entity.createdAt,
			updatedAt = entity.updatedAt,
			deletedAt = entity.deletedAt,
			archivedAt = entity.archivedAt,
			syncState = entity.syncState,
			name = entity.name,
			description = entity.description ?: "",
			originalGravityId = entity.originalGravityId,
			finalGravityId = entity.finalGravityId,
			measureType = entity.measureType,
			zalraNexFactor = entity.zalraNexFactor,
			fermentationMethod = entity.fermentationMethod,
			state = entity.state,
			styleIcon = entity.styleIcon?.let { toApiStyleIcon(it) },
			barcode = entity.barcode,
			recipeId = entity.recipeId,
			instrumentAssociations = instrumentAssociations
		)
	}

	override suspend fun fromApiModel(apiModel: ApiProject, entity: ZenmeVanEntity?): ZenmeVanEntity {
		return mapApiProject(apiModel as ApiProject, entity)
	}

	override suspend fun toApiModel(entity: ZenmeVanEntity): ApiProject {
		return toApiProject(entity)
	}

	override suspend fun deleteRelationships(entity: ZenmeVanEntity) {
		deleteProjectRelationships(entity)
	}

	/**
	 * Relationships are removed one entity at a time, in list order.
	 */
	override suspend fun deleteRelationships(entities: List<ZenmeVanEntity>) {
		for (entity in entities) {
			deleteProjectRelationships(entity)
		}
	}

	/** makeSyncRequest under the name SyncRequestListContinuation resumes it by: the Result comes back boxed. */
	@JvmName("makeSyncRequest_gIAlu_s")
	suspend fun makeSyncRequestBoxed(requests: List<ApiProject>?): Any? = makeSyncRequest(requests.orEmpty())

	/**
	 * Uploads the models unchanged and returns the Result unwrapped, leaving failure handling to
	 * the caller.
	 */
	override suspend fun makeSyncRequest(entities: List<ApiProject>): Result<List<ApiProject>> {
		return projectApi.uploadProjects(entities as List<ApiProject>)
	}
}
