package detail

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui2.TextButton
import com.jalrezo.masterapp.R
import androidx.compose.ui.res.stringResource

/**
 * The detail destination (written from `SecondaryDestinationContent` kind 0, which hands it only its two
 * callbacks): Back leaves; OK picks what the detail shows, which no caller hands it, so nothing (null).
 */
@Composable
fun DetailScreen(onBack: () -> Unit, onSelect: (Any?) -> Unit) {
    Column(Modifier.padding(16.dp)) {
        TextButton(stringResource(R.string.back), onClick = onBack)
        TextButton(stringResource(R.string.ok), onClick = { onSelect(null) })
    }
}
