package utils

import android.content.Context
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import com.jalrezo.masterapp.R

/**
 * The vector image of a style icon by its drawable name (written from its caller, RecipeListItemContent;
 * the same lookup as app.image.rememberStyleIconPainter). An icon that is no vector (the default style
 * icon is a bitmap) shows as the plain circle icon.
 */
fun styleIconImage(iconName: String, context: Context): ImageVector {
    val id = context.resources.getIdentifier(iconName, "drawable", context.packageName)
    return runCatching { ImageVector.vectorResource(context.theme, context.resources, id) }
        .getOrElse { ImageVector.vectorResource(context.theme, context.resources, R.drawable.ic_baseline_circle) }
}
