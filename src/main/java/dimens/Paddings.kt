package dimens

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Paddings and spacings of the newer screens' content and cards.

val ContentPadding: Dp = 16.dp
val CardCornerRadius: Dp = 12.dp
val TopPadding: Dp = 24.dp
val ItemSpacing: Dp = 8.dp
val ScreenHorizontalPadding: Dp = 16.dp
val DefaultPadding: Dp = 16.dp
val SectionSpacing: Dp = 24.dp

object AppDimensions {
    val spacingLarge: Dp = 24.dp
}

/** The count on a top bar icon's badge. */
val badgeFontSize: androidx.compose.ui.unit.TextUnit = androidx.compose.ui.unit.TextUnit(11f, androidx.compose.ui.unit.TextUnitType.Sp)
