/*
 * Saves one numeric value of a given type to a recording, running inside a LiveData builder so
 * that the outcome arrives as a ResultState. First it makes sure a label exists for the type. Then
 * it parses the view model's nameInput as a Double and inserts or updates the recording's value
 * for that type. Finally it re-saves the recording itself. Input that cannot be parsed yields an
 * error state instead.
 */
package app.recording

import app.record.RecordSaver
import androidx.lifecycle.LiveDataScope
import app.brewing.project.LabelEntity
import app.brewing.project.RecordingValue
import app.error.CodedFailure
import app.result.ResultState
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.model.local.RecordingCustomValueDefaultType
import java.util.UUID

class RecordingValueSaver(
    private val viewModel: RecordingViewModel,
    private val type: RecordingCustomValueDefaultType,
    private val uuid: UUID,
) {
    suspend operator fun invoke(scope: LiveDataScope<ResultState<Unit>>) {
        val typeIdentifier = type.name
        val existingLabel = viewModel.defaultTypeRepository.get(typeIdentifier)
        // Labels are keyed by the enum constant's name and inserted only when the lookup finds
        // none, so this runs even if the input later fails to parse.
        if (existingLabel == null) viewModel.defaultTypeRepository.insertAndSync(
            LabelEntity(typeIdentifier), broadcast = true
        )

        val rawValue = viewModel.nameInput.value
        // Text such as "3.5" gives 3.5, while "" or "abc" gives null and leads to the error
        // branch.
        val doubleValue = rawValue?.toString()?.toDoubleOrNull()

        if (rawValue != null && doubleValue != null) {
            val additionalValues =
                viewModel.valueRepository.getAllByRecordingId(uuid)

            // Only the first value matching the type is changed; find ignores any later
            // duplicates.
            val existingValue =
                additionalValues.find { it.typeIdentifier == typeIdentifier }

            if (existingValue == null) {
                viewModel.valueRepository.insert(
                    RecordingValue(
                        typeIdentifier = typeIdentifier,
                        value = doubleValue,
                        recordingId = uuid
                    )
                )
            } else {
                // The fetched entity is mutated in place and then handed back to update.
                existingValue.value = doubleValue
                viewModel.valueRepository.update(
                    existingValue
                )
            }

            val recording = viewModel.recordingRepository.get(uuid)
            if (recording != null) {
                // The recording passes through prepareUpdate before updateAndSync; if no recording
                // exists for uuid, this step is skipped and success is still emitted.
                RecordSaver.prepareUpdate(recording)
                viewModel.recordingRepository.updateAndSync(recording, true)
            }
            scope.emit(ResultState.success(Unit))
        } else {
            // The failure carries a string resource id rather than text.
            scope.emit(
                ResultState.error(
                    CodedFailure(R.string.recording_primary_value_key_and_value_empty_error)
                )
            )
        }
    }
}
