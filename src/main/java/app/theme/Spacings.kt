package app.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui2.Dimens

// Paddings and corner radii of the newer screens' content.

val DefaultSpacing: Dp = 16.dp
val InputTitleSpacing: Dp = 8.dp
val IconPadding: Dp = 4.dp
val ScreenPadding: Dp = 16.dp

object Corners {
    val radius: Dp = 8.dp
    val cardRadius: Dp = Dimens.cornerRadius
}
