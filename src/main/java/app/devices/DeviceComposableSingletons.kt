package app.devices

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.jalrezo.masterapp.R

/** The close icon of an icon button (written from its one user, `animation.ComposableLambda` kind 2, as `ChooseRecordingScreens`' close). */
object DeviceComposableSingletons {
    @JvmField
    val buttonContent: @Composable () -> Unit = { Icon(painterResource(R.drawable.ic_baseline_close), stringResource(R.string.close)) }
}
