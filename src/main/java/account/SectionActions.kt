@file:JvmName("SectionActions")

package account

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.jalrezo.masterapp.R

/**
 * A section's two actions (written from its restart lambda, `account.ComposeSection`'s last kind, which calls it as
 * the R8-merged `kotlin.collections.A_2.d`; its body is in no file).
 */
@Composable
fun sectionActions(onPrimary: () -> Unit, onSecondary: () -> Unit) {
    Row {
        TextButton(onClick = onSecondary) { Text(stringResource(R.string.general_cancel)) }
        TextButton(onClick = onPrimary) { Text(stringResource(R.string.ok)) }
    }
}
