@file:JvmName("ContentPadding")

package components

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The horizontal padding of a screen's content. */
val horizontalPadding: Dp = 16.dp
