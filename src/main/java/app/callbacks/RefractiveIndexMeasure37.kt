package app.callbacks

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.painterResource
import com.jalrezo.masterapp.enums.InstrumentType
import com.jalrezo.masterapp.projects.detail.BatchDetailFragment

/**
 * R8-merged lambdas of the Compose screens, written from their calls in [ComposeLambda] (their bodies are in no file):
 * kind 15 (the batch detail's record sheet, edit) closes the sheet held in [second] and opens the batch's edit sheet on
 * the fragment [first]; kind 17 (the instrument screen's list) adds a row with the picture of the instrument type
 * [first] and its name [second].
 */
class RefractiveIndexMeasure37(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : () -> Unit, (LazyListScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (second as MutableState<Boolean>).value = false
        (first as BatchDetailFragment).openBatchEdit()
    }

    override fun invoke(scope: LazyListScope) {
        val type = first as InstrumentType
        val name = second as String
        scope.item {
            Row {
                Image(painterResource(type.imageResId), name)
                Text(name)
            }
        }
    }
}
