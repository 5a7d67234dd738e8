package com.jalrezo.masterapp

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * The body of the blacklisted-device dialog: the instrument's serial number with the warning or the block,
 * and an OK button. Written from DeviceBlacklistedFragment.
 */
@Composable
fun BlacklistedDeviceScreen(
    serialNumber: String,
    state: BlacklistingState,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.device_blacklisted_title)) },
        text = {
            Text(
                stringResource(
                    if (state == BlacklistingState.blocked) R.string.device_blacklisted_blocked else R.string.device_blacklisted_warned,
                    serialNumber,
                ),
            )
        },
        confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(R.string.general_alert_ok_btn)) } },
    )
}
