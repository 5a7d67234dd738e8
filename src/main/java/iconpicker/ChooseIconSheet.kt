package iconpicker

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui2.TextButton
import com.jalrezo.masterapp.R

/**
 * The icon chooser sheet of the add-batch and add-recipe flows (BottomSheetBuilder), written from its caller: the
 * icon picked so far, "none" hands back no icon, Back leaves. The tree holds no icon catalogue to offer more.
 */
@Composable
fun ChooseIconSheet(
    currentIcon: String?,
    modifier: Modifier?,
    onResultEvent: (String?) -> Unit,
    onBackClick: () -> Unit,
) {
    Column((modifier ?: Modifier).padding(16.dp)) {
        Text(currentIcon.orEmpty())
        TextButton("none") { onResultEvent(null) }
        TextButton(stringResource(R.string.back), onClick = onBackClick)
    }
}
