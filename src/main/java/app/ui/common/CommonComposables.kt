package app.ui.common

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jalrezo.masterapp.R

/** The header above a recipe's batch list (written from its caller, `ScreenLambda` kind 6). */
object CommonComposables {
    @Composable
    fun ListHeader() {
        Text(
            stringResource(R.string.x_with_this_recipe, stringResource(R.string.project_plural)),
            Modifier.fillMaxWidth().padding(16.dp),
        )
    }
}
