package components

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// The paddings of a list row's content.

val HorizontalPadding: Dp = 16.dp
val VerticalPadding: Dp = 12.dp
