package components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Spacers between the items of a form row.

/** A fixed gap between two items of a row. */
@Composable
fun HorizontalSpacer(width: Dp = 8.dp) {
    Spacer(Modifier.width(width))
}

/** Takes the row's remaining width, pushing the following items to its end. */
@Composable
fun RowScope.FillSpacer() {
    Spacer(Modifier.weight(1f))
}
