package calculationsettings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavDirections
import com.jalrezo.masterapp.R

/** The calculation settings (written from CalculationsSettingsFragment): its title; no entry names a destination. */
@Composable
fun CalculationsSettingsScreen(navigate: (NavDirections) -> Unit) {
    Column(Modifier.padding(16.dp)) {
        Text(stringResource(R.string.calculations))
    }
}
