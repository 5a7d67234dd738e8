package cards

import androidx.compose.ui.unit.Dp
import app.ui2.Dimens

/** The cards' measures (written from its caller, the recording form's measurement card): the theme's corner radius. */
object CardDimens {
    val cornerRadius: Dp = Dimens.cornerRadius
}
