/*
 * Renders a single-line top-bar title in the app's title size, semibold weight, font family and
 * title colour.
 */
package app.ui2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import com.jalrezo.masterapp.R

@Composable
fun TopBarTitle(text: String, modifier: Modifier = Modifier) {
    // maxLines = 1 keeps long titles to one line.
    Text(
        text = text,
        modifier = modifier,
        color = colorResource(R.color.topNavigationBarTitle),
        fontSize = FontSizes.title,
        fontWeight = FontWeight.SemiBold,
        fontFamily = AppFonts.family,
        maxLines = 1
    )
}
