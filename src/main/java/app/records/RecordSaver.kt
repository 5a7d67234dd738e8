package app.records

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.jalrezo.masterapp.R
import java.util.UUID

/** The batch detail's record sheet (written from its call in `app.callbacks.ComposeLambda` kind 6; in no file). */
object RecordSaver {
    /** Edit the batch [batchId] ([onEdit]) or close the sheet ([onDone]). */
    @Composable
    fun SheetContent(batchId: UUID, onEdit: () -> Unit, onDone: () -> Unit) {
        Column {
            TextButton(onClick = onEdit) { Text(stringResource(R.string.project_detail_edit)) }
            TextButton(onClick = onDone) { Text(stringResource(R.string.done)) }
        }
    }
}
