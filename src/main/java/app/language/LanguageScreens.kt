package app.language

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.jalrezo.masterapp.R
import kotlinx.serialization.Serializable
import java.util.Locale

// Written from their calls in app/devicestate/ScreenLambda's last kind (the language graph; no file holds them).

@Serializable
object LanguageListRoute

@Serializable
object LanguageRoute

/** The languages offered (language tags) and what a pick does. */
class LanguageSelection(val languageTags: List<String>, val onSelected: (String) -> Unit)

/** Back, and the language row that opens the choice. */
@Composable
fun LanguageListScreen(onBack: () -> Unit, navController: NavController) {
    Column {
        TextButton(onClick = onBack) { Text(stringResource(R.string.back)) }
        Text(stringResource(R.string.language), Modifier.fillMaxWidth().clickable { navController.navigate(LanguageRoute) }.padding(16.dp))
    }
}

/** The offered languages; a pick hands its tag to the selection and goes back to the list. */
@Composable
fun LanguageScreen(selection: LanguageSelection, onBack: () -> Unit, navController: NavController) {
    Column {
        TextButton(onClick = { if (!navController.popBackStack()) onBack() }) { Text(stringResource(R.string.back)) }
        for (tag in selection.languageTags) {
            Text(
                Locale.forLanguageTag(tag).displayName,
                Modifier.fillMaxWidth().clickable { selection.onSelected(tag); navController.popBackStack() }.padding(16.dp),
            )
        }
    }
}
