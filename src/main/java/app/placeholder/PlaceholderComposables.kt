package app.placeholder

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jalrezo.masterapp.R

/** The empty list's placeholder (written from its caller, `ScreenLambda` kind 1, which makes [modifier] clickable). */
object PlaceholderComposables {
    @Composable
    fun EmptyListPlaceholder(modifier: Modifier) {
        Box(modifier.padding(16.dp)) {
            Text(stringResource(R.string.add))
        }
    }
}
