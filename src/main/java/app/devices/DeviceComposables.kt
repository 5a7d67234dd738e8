/*
 * Composables for a device-picking sheet and its cards. DeviceSelectionSheet lays out a Scaffold
 * whose top bar is BottomNavigationBar, and passes the view model, the project id, all three
 * callbacks and the Scaffold's inner padding to DevicesScaffoldContent. AddDeviceCard is a
 * clickable card row with an add icon and caption, while NoDevicePlaceholder is a translucent card
 * row with no click handling. None of them hold state; resources are read at composition time.
 */
package app.devices

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.brewing.project.Device2
import theme.CardShape
import theme.topBarColors
import app.ui2.CaptionLabel
import com.jalrezo.masterapp.R
import java.util.UUID

/**
 * The caller's modifier comes first, so it applies outside the fixed width and 44dp height. The
 * clip comes before background and clickable, so both the fill and the press ripple stay inside
 * CardShape.
 */
@Composable
fun AddDeviceCard(modifier: Modifier, onClick: () -> Unit) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(44.dp)
            .clip(CardShape)
            .background(colorResource(id = R.color.backgroundCustomCardView))
            .clickable(onClick = onClick)
    ) {
        // The vertical and horizontal paddings are chained, and spacedBy puts padding_small
        // between the icon and the caption.
        Row(
            modifier = Modifier
                .padding(vertical = dimensionResource(R.dimen.padding_small))
                .padding(horizontal = dimensionResource(R.dimen.padding_standard))
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(
                dimensionResource(id = R.dimen.padding_small)
            )
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_baseline_add_circle),
                contentDescription = "Add Device Icon",
                tint = colorResource(id = R.color.fontGhostSmallButton),
            )
            CaptionLabel(text = stringResource(R.string.add_new_device), modifier = Modifier)
        }
    }
}

/**
 * The viewModel parameter defaults to hiltViewModel(), so callers may pass their own instance
 * instead.
 */
@Composable
fun DeviceSelectionSheet(
    viewModel: DeviceViewModel = hiltViewModel(),
    projectId: UUID,
    onInstrumentSelected: (Device2) -> Unit,
    onAddDeviceClicked: () -> Unit,
    onClose: () -> Unit
) {
    Scaffold(
        topBar = { BottomNavigationBar(onClose) }
    ) {
        // The callbacks are passed by position in a different order from this function's
        // parameters (onClose before onInstrumentSelected), and the Scaffold's inner padding goes
        // last as it.
        DevicesScaffoldContent(viewModel, projectId, onClose, onInstrumentSelected, onAddDeviceClicked, it)
    }
}

@Composable
fun NoDevicePlaceholder() {
    // The colour is read here because colorResource needs a composable context, which the
    // drawBehind lambda lacks.
    val circleColor = colorResource(id = R.color.backgroundPrimaryRoundButtonDisabled)
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(CardShape)
            .background(colorResource(id = R.color.backgroundCustomCardView).copy(alpha = 0.75f))
    ) {
        Row(
            modifier = Modifier
                .padding(vertical = dimensionResource(R.dimen.padding_small))
                .padding(horizontal = dimensionResource(R.dimen.padding_list))
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.padding_small))
        ) {
            // drawBehind is outside padding(12.dp), so the circle is drawn over the padded box and
            // the icon sits inset by 12dp. drawCircle defaults to half the smaller side as its
            // radius, so a 24dp icon gives a 48dp box and a 24dp-radius circle.
            Icon(
                painter = painterResource(id = R.drawable.device_not_available),
                contentDescription = "Add Device Icon",
                // Circular backdrop behind the icon
                modifier = Modifier
                    .drawBehind { drawCircle(color = circleColor) }
                    .padding(12.dp),
                tint = colorResource(id = R.color.fontGhostSmallButton)
            )
           CaptionLabel(
               text = stringResource(R.string.no_device_available),
               modifier = Modifier
           )
        }
    }
}

/**
 * TopAppBar is experimental in Material3, hence the opt-in.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BottomNavigationBar(onNavigationItemClicked: () -> Unit) {
    // The title is empty, so only the navigation icon shows. Zero top insets stop the bar from
    // adding status-bar space above itself.
    TopAppBar(
        title = {},
        navigationIcon = { ChooseRecordingNavigationItems(onNavigationItemClicked) },
        windowInsets = WindowInsets(top = 0.dp),
        colors = topBarColors()
    )
}
