@file:JvmName("ProtoComposables")

package proto

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** The entries a [ProtoRows] shows (written from `app.callbacks.ComposeRouterLambda` kind 19, which passes one). */
class ProtoState(val entries: List<Any?>)

/**
 * The state's entries, a tap on one hands it to [onClick], its check box to [onCheck]. Kind 19 called it as the
 * R8-merged own composable `n0_2.d` (names.tsv: own composable of a `ProtoState` and two callbacks); written plain.
 */
@Composable
fun ProtoRows(state: ProtoState, onClick: (Any?) -> Unit, onCheck: (Any?) -> Unit) {
    Column {
        for (entry in state.entries) {
            Row(Modifier.clickable { onClick(entry) }, verticalAlignment = Alignment.CenterVertically) {
                Checkbox(checked = false, onCheckedChange = { onCheck(entry) })
                Text(entry.toString())
            }
        }
    }
}
