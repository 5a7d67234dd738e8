package layout

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.navigation.NavBackStackEntry
import com.jalrezo.masterapp.R

/** A destination's [content] on the screen's background (written from its one caller, AddRecipeNavGraph's icon picker). */
fun ContentWrapper(
    content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
    val scope = this
    Surface(color = colorResource(R.color.backgroundScreen)) { scope.content(entry) }
}
