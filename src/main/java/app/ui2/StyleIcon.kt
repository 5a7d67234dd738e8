package app.ui2

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.Dp
import app.image.rememberStyleIconPainter

/**
 * A style's icon at [size] (written from its caller, the recipe form's StyleAnimatedContent): the
 * drawable of [iconName], else the default style icon, at [alpha]; [showBackground] is the form's.
 */
@Composable
fun StyleIcon(context: Context, iconName: String?, size: Dp, modifier: Modifier, alpha: Float, showBackground: Boolean) {
    Image(rememberStyleIconPainter(iconName, context), contentDescription = iconName, modifier = modifier.size(size).alpha(alpha))
}
