package app.dimens

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Icon sizes of the newer screens; written from its caller (the onboarding app card's close icon). */
object IconSizes {
    val closeIcon: Dp = 24.dp
}
