@file:JvmName("AddBatchComposables")

package batches

import addbatch.navigation.AddBatchViewModel2
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.RadioButton
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.jalrezo.masterapp.enums.MeasureType
import java.util.UUID

/**
 * The new batch's measure type to pick, [measureType] marked; a tap hands the type to [onMeasureTypeSelected].
 * Written plain from its restart lambda (`app.compose.ComposableArgsLambda` kind 9); its body is in no file.
 */
@Composable
fun addBatchScreen(viewModel: AddBatchViewModel2, projectId: UUID, measureType: MeasureType, onMeasureTypeSelected: (MeasureType) -> Unit) {
    Column {
        for (type in MeasureType.entries) {
            Row(Modifier.clickable { onMeasureTypeSelected(type) }, verticalAlignment = Alignment.CenterVertically) {
                RadioButton(selected = type == measureType, onClick = { onMeasureTypeSelected(type) })
                Text(stringResource(type.titleResId))
            }
        }
    }
}
