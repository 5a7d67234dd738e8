/*
 * Shows the devices registered to the account and lets the user remove one, continue, or log out.
 * RegisteredDevicesScreen reads state and one-shot effects from DevicesViewModel. It passes the
 * state and callbacks that forward to the view model down to RegisteredDevicesScreenContent. That
 * content shows either a loading indicator or the device list, above fixed continue and logout
 * buttons. Effects close the screen, report success through onRegistered, or show a snackbar. Each
 * row's own isLoading flag swaps its delete icon for a progress indicator.
 */
package com.jalrezo.masterapp.account.devices

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.account.devices.BaseEntity.UiState as RegisteredDevicesUiState
import app.ui2.ClickableLabel
import app.compose.HorizontalDivider
import components.PrimaryButton
import components.ProgressIndicator
import app.ui2.Dimens
import app.ble.coroutines.DateFormats
import java.util.Date
import modifiers.listItemBackground
import app.ui2.TextStyleConfig
import app.ui2.TextSize as FontSize
import androidx.compose.ui.text.font.FontWeight
import app.ui2.TextStyleConfig as LabelStyle
import app.ui2.TextColor
import app.ui2.TextType
import lifecycle.rememberFlowWithLifecycle

@Composable
fun RegisteredDevicesScreen(
    viewModel: DevicesViewModel = hiltViewModel(),
    onClose: () -> Unit,
    onRegistered: () -> Unit
) {
    val context = LocalContext.current
    // Each new state emitted by the view model causes recomposition with the latest value.
    val state by viewModel.state.collectAsState()
    val effect = rememberFlowWithLifecycle(viewModel.effects)
    // Remembered so the same host survives recomposition; the effect handler below and the
    // Scaffold's SnackbarHost must share this one instance for messages to appear.
    val snackbarHostState = remember { SnackbarHostState() }

    // Keyed on the effect flow, so collection restarts only if that flow instance changes.
    // showSnackbar suspends until the snackbar is dismissed or times out. Two error effects in a
    // row are therefore shown one after the other, not at once.
    LaunchedEffect(effect) {
        effect.collect { uiEffect ->
            when (uiEffect) {
                is DevicesContract.Effect.Dismiss -> onClose()
                is DevicesContract.Effect.NavigateBack -> onClose()
                is DevicesContract.Effect.ShowSuccess -> onRegistered()
                is DevicesContract.Effect.ShowError -> snackbarHostState.showSnackbar(context.getString(R.string.could_not_register_your_device))
                is DevicesContract.Effect.ShowDeviceName -> {
                    // The text is resolved with the context only at display time.
                    snackbarHostState.showSnackbar(
                        message = context.getString(R.string.could_not_remove_device_x, uiEffect.deviceName)
                    )
                }
            }
        }
    }

    // Stateless content receives plain lambdas, so it depends only on the state and callbacks
    // passed in.
    RegisteredDevicesScreenContent(
        state = state,
        snackbarHostState = snackbarHostState,
        removeDevice = { viewModel.onRemoveRegisteredDevice(it) },
        onContinueClicked = { viewModel.onContinueClicked() },
        onLogoutClicked = { viewModel.onLogoutClicked() }
    )
}

@Composable
fun RegisteredDevicesScreenContent(
    state: RegisteredDevicesUiState,
    snackbarHostState: SnackbarHostState,
    removeDevice: (RegisteredDevice) -> Unit,
    onContinueClicked: () -> Unit,
    onLogoutClicked: () -> Unit
) {
    Scaffold(
        snackbarHost = { SnackbarHost(snackbarHostState) },
        containerColor = colorResource(R.color.backgroundScreen)
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
        ) {
            // The weight gives this box all height left after the two buttons, keeping the buttons
            // at the bottom while the list scrolls inside the box.
            Box(modifier = Modifier.weight(1f)) {
                if (state.isLoading) {
                    LoadingIndicator()
                } else {
                    // A null device list is rendered as an empty list rather than failing.
                    RegisteredDevicesList(
                        modifier = Modifier,
                        registeredDevices = state.registeredDevices.orEmpty(),
                        onClickListener = removeDevice
                    )
                }
            }
            // Continue follows state.isClickable, while logout below is passed enabled = true and
            // stays tappable even during loading.
            ContinueButton(
                enabled = state.isClickable,
                showFooter = true,
                onClick = onContinueClicked
            )
            LogoutButton(
                enabled = true,
                onClick = onLogoutClicked
            )
        }
    }
}

@Composable
internal fun ContinueButton(
    enabled: Boolean,
    showFooter: Boolean,
    onClick: () -> Unit
) {
    // When showFooter is false the button is still drawn and clickable, just with no label.
    PrimaryButton(
        content = {
            if (showFooter) {
                ClickableLabel(
                    text = stringResource(R.string.continueButton),
                    style = LabelStyle(TextType.headline)
                )
            }
        },
        modifier = Modifier.fillMaxWidth(),
        enabled = enabled,
        onClick = { onClick() }
    )
}

@Composable
internal fun LoadingIndicator() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = Dimens.padding),
        contentAlignment = Alignment.Center
    ) {
        ProgressIndicator()
    }
}

@Composable
internal fun LogoutButton(
    enabled: Boolean,
    onClick: () -> Unit
) {
    // Only the content colour is overridden; the container colour stays the Material3 default.
    Button(
        enabled = enabled,
        onClick = onClick,
        colors = ButtonDefaults.buttonColors(contentColor = colorResource(R.color.fontSecond)),
        contentPadding = PaddingValues(all = Dimens.itemPadding)
    ) {
        ClickableLabel(
            text = stringResource(R.string.logoutAllButton),
            style = LabelStyle(TextType.headline)
        )
    }
}

@Composable
internal fun RegisteredDevicesList(
    modifier: Modifier,
    registeredDevices: List<RegisteredDevice>,
    onClickListener: (RegisteredDevice) -> Unit
) {
    // One padding value is reused for the list's outer content padding, each item's inner padding
    // and the divider's start inset, so these stay aligned.
    val padding = Dimens.padding
    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .background(colorResource(R.color.backgroundScreen)),
        contentPadding = PaddingValues(padding)
    ) {
        // Items are keyed by device id so per-row state such as the AnimatedContent transition
        // stays with its device when rows are removed. Lazy lists require keys to be unique, so
        // two devices with the same id would fail at runtime.
        itemsIndexed(
            registeredDevices,
            key = { _, device -> device.device.id }
        ) { index, registeredDevice ->
            RegisteredDeviceItemView(
                modifier = Modifier
                    .fillMaxWidth()
                    .listItemBackground(index, registeredDevices.size)
                    .padding(padding),
                device = registeredDevice,
                onRemove = { onClickListener(registeredDevice) }
            )
            // Dividers go only between rows. With three devices, indices 0 and 1 get one and index
            // 2 does not; a single device gets none.
            if (index < registeredDevices.size - 1) {
                HorizontalDivider(Modifier.padding(start = padding))
            }
        }
    }
}

@Composable
internal fun RegisteredDeviceItemView(
    modifier: Modifier = Modifier,
    device: RegisteredDevice,
    onRemove: () -> Unit
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column {
            ClickableLabel(
                text = device.device.deviceName,
                style = LabelStyle(TextType.headline)
            )

            // registeredAt is passed to Date as epoch milliseconds; a value in seconds would show
            // a date near 1970.
            val date = Date(device.device.registeredAt)
            val formatter = DateFormats.dayMonthFormat
            ClickableLabel(
                text = formatter.format(date),
                style = TextStyleConfig(
                    app.ui2.TextWeight.semiBold,
                    FontSize.tiny,
                    TextColor.secondary
                )
            )
        }

        // Swaps the remove button for a progress indicator while the device is being removed
        AnimatedContent(
            targetState = device.isLoading,
            label = "RegisteredDeviceItemView Button"
        ) { isLoading ->
            if (isLoading) {
                ProgressIndicator()
            } else {
                // While isLoading is true this button is replaced by the indicator, so a device
                // already being removed cannot trigger onRemove again from this row.
                IconButton(onClick = onRemove) {
                    Icon(Icons.Default.Delete, contentDescription = null)
                }
            }
        }
    }
}
