package app.common

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Empty room of [height] dp where a header would stand (written from its caller, the add-batch form). */
@Composable
fun HeaderPlaceholder(height: Int) {
    Spacer(Modifier.height(height.dp))
}
