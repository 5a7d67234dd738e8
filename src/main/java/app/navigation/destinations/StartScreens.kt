package app.navigation.destinations

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import com.jalrezo.masterapp.R
import kotlinx.serialization.Serializable
import java.util.Locale

// Written from their calls in app/devicestate/ScreenLambda kind 5 (no file holds them).

/** The route of the graph's first screen. */
@Serializable
object StartDestination

/** The first screen: back, and the current language, whose tap hands the locale to [onLocaleChanged]. */
@Composable
fun StartScreen(onLocaleChanged: (Any?) -> Unit, navController: NavController, onBack: () -> Unit) {
    Column {
        TextButton(onClick = onBack) { Text(stringResource(R.string.back)) }
        TextButton(onClick = { onLocaleChanged(Locale.getDefault()) }) { Text(Locale.getDefault().displayLanguage) }
    }
}

/** A destination's frame: [content] over the whole screen. */
@Composable
fun ScreenContainer(content: @Composable () -> Unit) {
    Box(Modifier.fillMaxSize()) { content() }
}

/** The graph's main screen: back to the previous one, else [onBack]. */
@Composable
fun MainScreen(navController: NavController, onBack: () -> Unit) {
    TextButton(onClick = { if (!navController.popBackStack()) onBack() }) { Text(stringResource(R.string.back)) }
}
