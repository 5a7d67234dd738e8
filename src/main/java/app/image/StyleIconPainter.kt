package app.image

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import com.jalrezo.masterapp.R

/**
 * The painter of a style's icon: the drawable named by the style's icon name, else the default
 * style icon (written from its caller, the style picker).
 */
@Composable
fun rememberStyleIconPainter(styleIcon: String?, context: Context): Painter {
    val id = styleIcon?.let { context.resources.getIdentifier(it, "drawable", context.packageName) } ?: 0
    return painterResource(if (id != 0) id else R.drawable.defaultProjectStyleIcon)
}
