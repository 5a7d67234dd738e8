package dimens

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The spacings between and around the items of the newer screens. */
object Spacing {
    val base: Dp = 16.dp
    val standard: Dp = 16.dp
    val medium: Dp = 12.dp
    val large: Dp = 24.dp
    val rowSpacing: Dp = 12.dp
    val columnSpacing: Dp = 16.dp
    val headerGap: Dp = 8.dp
    val textSpacing: Dp = 4.dp
}

/** Paddings of lists and cards: from the screen edge, inside a card, between items. */
object Dimensions {
    val edgePadding: Dp = 16.dp
    val innerPadding: Dp = 12.dp
    val horizontalPadding: Dp = 16.dp
    val itemsStartPadding: Dp = 24.dp
    val spacing: Dp = 16.dp
    val smallSpacing: Dp = 8.dp
}
