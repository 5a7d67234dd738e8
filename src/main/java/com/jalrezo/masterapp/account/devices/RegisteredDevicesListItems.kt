package com.jalrezo.masterapp.account.devices

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier

/**
 * The registered devices as rows of a list (app.ui.selection.LazyListContent kind 2, written from
 * that call): each row shows the device's name and hands the device to onSelect when tapped.
 */
fun registeredDevicesListItems(items: List<Any?>, onSelect: (Any?) -> Unit, scope: LazyListScope) {
    scope.items(items) { item ->
        val device = item as RegisteredDevice
        Text(device.device.deviceName, Modifier.clickable { onSelect(device) })
    }
}
