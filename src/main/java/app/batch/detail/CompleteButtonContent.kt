package app.batch.detail

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import com.jalrezo.masterapp.R

/** Label of the button that sets the project to complete, kept to a single line. */
val CompleteButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.set_to_complete_button_title),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}
