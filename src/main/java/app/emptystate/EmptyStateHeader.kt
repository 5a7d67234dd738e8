package app.emptystate

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.jalrezo.masterapp.R
import components.AppText

/** The header of a batch without readings (written from its caller, addbatch's BatchDetailContent kind 1). */
@Composable
fun EmptyStateHeader() {
    AppText(stringResource(R.string.no_measurements))
}
