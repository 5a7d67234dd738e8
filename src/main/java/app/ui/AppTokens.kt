package app.ui

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui2.Dimens

// Corner radii and sizes of the app-promotion card; written from its callers (app/promotion).

object AppCorners {
    val cornerRadius: Dp = Dimens.cornerRadius
    val iconCornerRadius: Dp = 8.dp
}

object AppDimens {
    val iconSize: Dp = 48.dp
}

object AppSizes {
    const val checkIconSize: Int = 16
}
