package utils

import android.content.Context
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import com.jalrezo.masterapp.R

/**
 * The vector image of a style icon by its drawable name, else the default style icon (written from
 * its caller, RecipeListItemContent; the same lookup as app.image.rememberStyleIconPainter).
 */
fun styleIconImage(iconName: String, context: Context): ImageVector {
    val id = context.resources.getIdentifier(iconName, "drawable", context.packageName)
    return ImageVector.vectorResource(context.theme, context.resources, if (id != 0) id else R.drawable.defaultProjectStyleIcon)
}
