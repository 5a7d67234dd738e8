package app.recording

import androidx.lifecycle.ViewModel
import app.tools.ToolInputableConversionItem
import app.tools.measure.ToolResult
import com.jalrezo.masterapp.data.model.local.RecordingCustomValueDefaultType
import java.util.UUID

/**
 * The activity-wide hand-over of a tool's last result to the result screen (written from its caller, the Brix
 * correction's Done, which saves before it navigates): the result, its cards, the recording it may be saved to and
 * the value type it saves as.
 */
class RecordingValueStore : ViewModel() {
    lateinit var result: ToolResult
    var results: List<ToolInputableConversionItem<*>> = emptyList()
    var recordingId: UUID? = null
    var recordingType: RecordingCustomValueDefaultType? = null

    fun saveResults(
        toolResult: ToolResult,
        cardItems: List<ToolInputableConversionItem<*>>?,
        recordId: UUID?,
        type: RecordingCustomValueDefaultType?,
    ) {
        result = toolResult
        results = cardItems.orEmpty()
        recordingId = recordId
        recordingType = type
    }
}
