@file:JvmName("RegisterDeviceUseCase")

package app.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.jalrezo.masterapp.enums.TiltColor

// Written from its restart lambda ToggleScreenContent: a row with an icon, a title and a subtitle
// that calls onClick when tapped while enabled; nothing shows while not visible.

@Composable
fun toggleScreen(
    modifier: Modifier = Modifier,
    titleRes: Int? = null,
    enabled: Boolean = true,
    iconRes: Int? = null,
    tiltColor: TiltColor? = null,
    title: String? = null,
    subtitle: String? = null,
    visible: Boolean = true,
    onClick: () -> Unit,
) {
    if (!visible) return
    Row(modifier.clickable(enabled = enabled, onClick = onClick)) {
        iconRes?.let { Icon(painterResource(it), contentDescription = null) }
        Column {
            Text(title ?: titleRes?.let { stringResource(it) } ?: tiltColor?.name.orEmpty())
            subtitle?.let { Text(it) }
        }
    }
}
