/*
 * A lazy-list item that stacks an uppercase "your devices" header above NoDevicePlaceholder,
 * spaced by padding_standard.
 */
package app.devices

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import dimens.ContentPadding
import app.ui2.HeaderLabel
import com.jalrezo.masterapp.R

/**
 * It is stored as a LazyItemScope lambda value, so it can be passed straight to a lazy list's item
 * content.
 */
val YourDevicesHeaderItem: @Composable LazyItemScope.() -> Unit = {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = ContentPadding)
            .padding(horizontal = ContentPadding),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.padding_standard))
    ) {
        HeaderLabel(stringResource(R.string.your_devices_uppercase))
        // The placeholder is shown unconditionally below the header.
        NoDevicePlaceholder()
    }
}
