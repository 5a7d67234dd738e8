@file:JvmName("OptionToggleKt")

package optiontoggle

import androidx.compose.material3.Checkbox
import androidx.compose.runtime.Composable

/** An option's check box, checked while [enabled] (written from its restart lambda, `SwitchingToggleContent` kind 1; its body is in no file). */
@Composable
fun optionToggle(enabled: Boolean, onToggle: () -> Unit) {
    Checkbox(checked = enabled, onCheckedChange = { onToggle() })
}
