/*
 * Builds the rows of a settings-style form in Compose, mostly as full-width rows with the same
 * padding: 16 dp above and below from edgePadding, and 16 dp on the left and right from
 * innerPadding. Each row is stateless and sends taps to the caller's onClick. The dropdown's
 * expanded flag and selected item are passed in, and changes are reported back through callbacks.
 * unitDropDown fills dropDownMenu from a MeasurementType's item list. placeholderText and
 * labeledText end with arrowIcon, and textInputField uses the caller's MutableState to hold the
 * text.
 */
package app.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jalrezo.masterapp.R
import app.brewing.ApiConfig as Measurement
import modifiers.clickableItem
import app.ui2.TextStyleConfig
import app.ui2.TextWeight as FontWeight
import components.FormDivider as Divider
import app.ui2.TextColor
import app.settings.MeasurementType

/* Vertical padding of a form row */
val edgePadding = 16.dp

/* Horizontal padding of a form row */
val innerPadding = edgePadding

/**
 * Shows text as a tappable full-width row, styled semi-bold in the ghost color, with the row's
 * click forwarded to onClick.
 */
@Composable
fun clickableText(
    text: String,
    onClick: () -> Unit
) {
    /* 1. Row */
    val rowModifier = Modifier
        .fillMaxWidth()
        .padding(top = edgePadding, bottom = edgePadding)
        .padding(horizontal = innerPadding)
        .clickableItem { onClick() }

    Row(
        modifier = rowModifier,
    ) {
        /* Label styled with semi-bold ghost */
        ClickableLabel(
            text = text,
            style = TextStyleConfig(
                fontWeight = FontWeight.semiBold,
                color = TextColor.ghost
            )
        )
    }
}

/**
 * Draws a full-width separator that starts innerPadding (16 dp) in from the start edge, so it
 * lines up with the row labels instead of the screen edge.
 */
@Composable
fun divider() {
    Divider(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = innerPadding)
    )
}

/**
 * Shows a header label on the left and, on the right, the selected item's label, an unfold icon
 * and the menu. SpaceBetween pushes the two groups to opposite edges. Tapping the row only calls
 * onClick, and expanded never changes here. The caller must flip its own expanded state and pass
 * it back in, and it gets picks through itemPicked.
 */
@Composable
fun dropDownMenu(
    headerTextResourceId: Int,
    items: List<Measurement>,
    selectedItem: Measurement?,
    expanded: Boolean,
    dropDownMenuExpandedChanged: (Boolean) -> Unit,
    onClick: () -> Unit,
    itemPicked: (Measurement) -> Unit
) {
    /* 1. Row container */
    val rowMod = Modifier
        .fillMaxWidth()
        .padding(top = edgePadding, bottom = edgePadding)      // vertical gap
        .padding(horizontal = innerPadding)                    // left / right gap
        .clickable { onClick() }

    // Because clickable comes after both paddings, only the area inside the 16 dp inset reacts to
    // taps.
    Row(
        modifier = rowMod,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        /* Header label */
        ClickableLabel(
            text = stringResource(id = headerTextResourceId)
        )

        Row(
            verticalAlignment = Alignment.CenterVertically,

            ) {
            // An empty label appears when selectedItem is null or has no stringResId; the icon
            // still shows either way.
            ClickableLabel(
                text = selectedItem?.stringResId?.let { stringResource(id = it) } ?: "",
            )
            /* Arrow icon */
            Icon(
                painter = painterResource(id = R.drawable.ic_unfold),
                contentDescription = "Form Dropdown Image",
                modifier = Modifier.size(16.dp),
                tint = colorResource(id = R.color.backgroundNavigationArrow)
            )

            /* Dropdown menu */
            showMenu(
                items,
                null,
                expanded,
                dropDownMenuExpandedChanged,
                selectedItem,
                { item -> itemPicked(item) }
            )
        }
    }
}

/**
 * Calls dropDownMenu with unitType.items as the choices. selectedUnit is non-null, so a label
 * shows whenever its stringResId is set.
 */
@Composable
fun unitDropDown(
    headerTextResourceId: Int,
    unitType: MeasurementType,
    selectedUnit: Measurement,
    expanded: Boolean,
    dropDownMenuExpandedChanged: (Boolean) -> Unit,
    onClick: () -> Unit,
    itemPicked: (Measurement) -> Unit
) {
    dropDownMenu(
        headerTextResourceId = headerTextResourceId,
        items = unitType.items,
        selectedItem = selectedUnit,
        expanded = expanded,
        dropDownMenuExpandedChanged = dropDownMenuExpandedChanged,
        itemPicked = { item -> itemPicked(item) },
        onClick = onClick
    )
}

/**
 * Shows a label with an open-in-new icon pushed to the far end by SpaceBetween, and forwards row
 * taps to onClick.
 */
@Composable
fun externalLinkText(
    text: String,
    onClick: () -> Unit
) {
    /* 1. Row */
    val rowModifier = Modifier
        .fillMaxWidth()
        .padding(top = edgePadding, bottom = edgePadding)
        .padding(horizontal = innerPadding)
        .clickableItem { onClick() }

    Row(
        modifier = rowModifier,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        /* Label */
        ClickableLabel(
            text = text
        )

        /* Open-in-new icon */
        Icon(
            painter = painterResource(id = R.drawable.ic_baseline_open_in_new),
            contentDescription = "Open in new Icon",
            tint = colorResource(id = R.color.fontGhostSmallButton)
        )
    }
}

@Composable
fun placeholderText(
    text: String?,
    placeholder: String,
    onClick: () -> Unit
) {
    /* 1. Row container */
    val rowModifier = Modifier
        .fillMaxWidth()
        .padding(top = edgePadding, bottom = edgePadding)
        .padding(horizontal = innerPadding)
        .clickableItem { onClick() }

    Row(
        modifier = rowModifier,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // A null or empty text shows the placeholder in the placeholder color. For example, text =
        // "" with placeholder "Name" shows "Name" hinted, while text = "abc" shows "abc" in the
        // primary color.
        ClickableLabel(
            text = if (text.isNullOrEmpty()) placeholder else text,
            style = TextStyleConfig(
                color = if (text.isNullOrEmpty())
                    TextColor.placeholder   // hinted value when empty
                else
                    TextColor.primary
            )
        )
        // SpaceBetween places the arrow at the row's end, whatever the label's width.
        arrowIcon()
    }
}

/**
 * Draws a forward arrow sized from a dimension resource and tinted with colorResId. The size is
 * added to the caller's modifier rather than replacing it.
 */
@Composable
fun arrowIcon(
    modifier: Modifier = Modifier,
    colorResId: Int = R.color.backgroundNavigationArrow,
) {
    // One value serves as both width and height through size().
    val sizePx = dimensionResource(id = R.dimen.image_size_form_arrow)

    Image(
        painter = painterResource(id = R.drawable.ic_baseline_arrow_forward_ios),
        contentDescription = "",
        modifier = modifier.size(sizePx),
        colorFilter = ColorFilter.tint(colorResource(id = colorResId))
    )
}



/**
 * A Box lets the primary text sit at the start while the secondary text and arrow are aligned to
 * the end independently.
 */
@Composable
fun labeledText(
    primaryText: String,
    secondaryText: String? = null,
    onClick: () -> Unit
) {
    /* 1. Container */
    val rowModifier = Modifier
        .fillMaxWidth()
        .padding(top = edgePadding, bottom = edgePadding)
        .padding(horizontal = innerPadding)
        .clickableItem { onClick() }

    Box(
        modifier = rowModifier
    ) {
        ClickableLabel(
            text = primaryText,
            modifier = Modifier.align(Alignment.CenterStart),
            style = TextStyleConfig(color = TextColor.primary),
        )

        // spacedBy adds padding_standard only between children. When secondaryText is null, only
        // the arrow remains, with no gap.
        Row(
            horizontalArrangement = Arrangement.spacedBy(
                dimensionResource(id = R.dimen.padding_standard)
            ),
            modifier = Modifier.align(Alignment.CenterEnd)
        ) {
            /* Text */
            secondaryText?.let { text ->
                ClickableLabel(
                    text = text,
                    style = TextStyleConfig(color = TextColor.placeholder)
                )
            }

            /* Arrow icon */
            arrowIcon()
        }
    }
}

/**
 * isEnabled only changes the styling: true gives the same semi-bold ghost look as clickableText.
 * The row passes onClick to clickableItem in both cases.
 */
@Composable
fun statusText(
    text: String,
    isEnabled: Boolean,
    onClick: () -> Unit
) {
    /* 1. Row container ------------------------------------------------------ */
    val rowModifier: Modifier = Modifier
        .fillMaxWidth()
        .padding(top = edgePadding, bottom = edgePadding)
        .padding(horizontal = innerPadding)
        .clickableItem { onClick() }

    Row(
        modifier = rowModifier
    ) {
        /* Main label */
        ClickableLabel(
            text = text,
            style = if (isEnabled) {
                TextStyleConfig(
                    fontWeight = FontWeight.semiBold,
                    color = TextColor.ghost
                )
            } else {
                // A disabled row falls back to whatever TextStyleConfig's defaults define.
                TextStyleConfig()
            }
        )
    }
}

/**
 * Hosts a multi-line PlaceholderTextField in a fixed 120 dp row. After 16 dp top and bottom
 * padding, 88 dp is left for the field, which fills it. Passing style = null uses a default
 * TextStyleConfig(), not the primary color used when style is omitted.
 */
@Composable
fun textInputField(
    text: MutableState<String>,
    placeholder: String,
    style: TextStyleConfig? = TextStyleConfig(
        color = TextColor.primary
    ),
    onValueChange: (String) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(120.dp)
            .padding(top = edgePadding, bottom = edgePadding)
            .padding(horizontal = innerPadding)
    ) {
        // Multi-line text field filling the row
        PlaceholderTextField(
            text = text,
            onValueChange = { onValueChange(it) },
            placeholder = placeholder,
            singleLine = false,
            style = style ?: TextStyleConfig(),
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(1f)
        )
    }
}
