@file:JvmName("RecordSaver")

package records

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.jalrezo.masterapp.R
import java.util.UUID

/**
 * The save of a reading to batch [batchId]: the save button hands the id to [onSave], close calls [onClose].
 * Written plain from its restart lambda (`app.callbacks.ComposeRouterLambda` kind 20); its body is in no file.
 */
@Composable
fun saveRecord(batchId: UUID, onSave: (UUID) -> Unit, onClose: () -> Unit) {
    Column {
        TextButton(onClick = { onSave(batchId) }) { Text(stringResource(R.string.ok)) }
        TextButton(onClick = onClose) { Text(stringResource(R.string.close)) }
    }
}
