/*
 * Saves one instrument measurement as a device recording of a project, then updates that project's
 * gravity readings. run() reuses a recording that matches the view model's device type, the
 * project id and the measurement time, and otherwise inserts a new entity and reads it back by a
 * fresh UUID. It returns early without calling onComplete when the device type is unset or no
 * recording can be read back. All reads and writes go through the view model's repositories.
 */
package com.jalrezo.masterapp.projects.recordings

import app.brewing.project.ProjectWithData
import app.measurement.model.InstrumentMeasurementObject
import app.util2.AppUtils
import java.util.UUID

class DeviceRecordingSync(
    private val viewModel: RecordingsViewModel2,
    private val device: InstrumentMeasurementObject,
    private val options: ProjectWithData,
    private val onComplete: (() -> Unit)?
) {

    suspend fun run() {
        val projectId = options.project.id
        // Reuse the device project stored for this measurement, otherwise create and reload one
        val deviceProject = viewModel.deviceType?.let { type ->
            viewModel.recordingRepository.projectDataDao
                .findByDeviceProjectAndCreatedAt(type.type, projectId, device.measuredAt)
        } ?: run {
            // `return` inside the inline run block exits the whole run() method, so nothing is
            // updated while deviceType is null.
            val deviceType = viewModel.deviceType ?: return
            val uuid = UUID.randomUUID()
            val entity = AppUtils.createMeasurementEntity(
                device,
                projectId,
                deviceType,
                uuid
            )
            viewModel.recordingRepository.insert(entity)

            viewModel.recordingRepository.projectDataDao.get(uuid)
        } ?: return

        with(viewModel.projectRepository) {
            updateOriginalGravity(options.project, deviceProject, true)

            // Elvis binds tighter than >=, so with no original gravity the bound is 0L and final
            // gravity is always cleared. With createdAt 1000 against an original gravity at 900,
            // it is cleared too.
            if (deviceProject.createdAt >= options.getOriginalGravity()?.createdAt ?: 0L) {
                updateFinalGravity(options.project, null, true)
            }
        }

        onComplete?.invoke()
    }
}
