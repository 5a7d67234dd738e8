package buttons

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.jalrezo.masterapp.R

/** A top bar's text button label (written from its one user, `app.compose.ScreenSlotLambda` slot 1). */
object TopBarButtons {
    @JvmField
    val buttonContent: @Composable () -> Unit = { Text(stringResource(R.string.ok)) }
}
