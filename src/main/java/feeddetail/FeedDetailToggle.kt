@file:JvmName("FeedDetailKt")

package feeddetail

import androidx.compose.runtime.Composable

/** The feed detail's toggle (written from its restart lambda, `SwitchingToggleContent` kind 3; its body is in no file): the toggle button. */
@Composable
fun feedDetailToggle(enabled: Boolean, onToggle: () -> Unit) {
    ToggleButton(enabled, onToggle)
}
