/*
 * Loads the recording named in a navigation result bundle and, if the bundle's identifier resolves
 * to a tool, stores the recording's value as text in that tool's input and makes it the current
 * measurement.
 */
package app.tools.measure

import android.os.Bundle
import java.util.UUID

class RecordingLoader(val bundle: Bundle, val viewModel: ToolViewModel) {
	suspend fun load() {
		val recordingId = bundle.getString("recording") ?: return
		val recordingUuid = UUID.fromString(recordingId) ?: return
		val recording = viewModel.recordingRepository.get(recordingUuid) ?: return
		bundle.getString("identifier")
			?.let { identifier ->
				val tool = try { viewModel.findToolByIdentifier(identifier) } catch (e: Throwable) { null }
				if (tool != null) {
					val unit = viewModel.getUnitFor(tool)
					viewModel.valueCache[tool] = viewModel.measureUnitsFactory.createFromProjectData(recording, unit).getValueStringified(
						brixCorrectionFactor = 1.0,
						useHigherResolution = false
					)
					viewModel.onMeasurementSaved(recording, tool)
					viewModel.currentMeasurement = recording
				}
			}
	}
}
