@file:JvmName("SettingSwitchKt")

package settingswitch

import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable

/** A setting's switch, on while [enabled] (written from its restart lambda, `SwitchingToggleContent` kind 0; its body is in no file). */
@Composable
fun settingSwitch(enabled: Boolean, onToggle: () -> Unit) {
    Switch(checked = enabled, onCheckedChange = { onToggle() })
}
