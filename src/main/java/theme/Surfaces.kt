package theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.colorResource
import app.ui2.Dimens
import com.jalrezo.masterapp.R

// Shapes and colours of the newer screens' surfaces: cards, top bars, buttons.

/** The shape of the cards (rounded by the theme's corner radius). */
object CardShape : Shape by RoundedCornerShape(Dimens.cornerRadius) {
    val shape: Shape get() = this
}

/** The colours of the app's top bars: screen background, header-coloured title and icons. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun topBarColors(): TopAppBarColors = TopAppBarDefaults.topAppBarColors(
    containerColor = colorResource(R.color.backgroundScreen),
    titleContentColor = colorResource(R.color.fontHeader),
    navigationIconContentColor = colorResource(R.color.topNavigationBarButton),
    actionIconContentColor = colorResource(R.color.topNavigationBarButton),
)

@OptIn(ExperimentalMaterial3Api::class)
object AppBarColors {
    @Composable
    fun colors(): TopAppBarColors = topBarColors()
}

/** A button's colour resources, one for the enabled and one for the disabled state. */
class ButtonColorSet(val enabled: Int, val disabled: Int)

object ButtonColors {
    val primary = ButtonColorSet(R.color.fontPrimaryRoundButton, R.color.fontButtonDisabled)
}
