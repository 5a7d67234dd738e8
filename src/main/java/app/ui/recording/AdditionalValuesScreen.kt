/*
 * Renders an editable list of additional measurement values for a recording, with an add button
 * limited by count and dialogs for adding a value, deleting one and reaching the maximum.
 * additionalValuesContent owns the dialog flags and the pending delete entry as remembered state
 * and hands those MutableStates to child composables, which flip them; each dialog is composed
 * only while its flag is true. Values come from the view model's requiredMeasurements LiveData,
 * and edits and deletions go back through updateAdditionalValue and deleteAdditionalValue. The
 * count limits come from the app config: a lower free limit when the view model reports a
 * restricted state, and the general maximum otherwise.
 */
package app.ui.recording

import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.model.local.RecordingCustomValueDefaultType
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.PressureUnit
import components.AppAlertDialog
import components.AppText
import components.FormDivider
import components.HorizontalPadding
import components.TextInputField
import components.VerticalPadding
import dimens.CardCornerRadius
import app.measure4.AdditionalValueInput as AdditionalValueEntry
import app.ui2.TextStyleConfig as AppTextStyle
import app.ui2.TextWeight as AppFontWeight
import app.ui2.TextColor as AppTextColor
import theme.AppTypography
import theme.TypographyStyle
import config.current
import androidx.compose.foundation.layout.Spacer

/**
 * Root content of the additional values section: header, value list, add button and any open dialogs.
 */
@Composable
fun AdditionalValuesScreenScope.additionalValuesContent() {
    val values = viewModel.requiredMeasurements.observeAsState()
    // Only entries whose type is deletable count toward the limits, and a list that has not
    // arrived yet counts as 0; for example, 5 entries of which 2 are not deletable give 3.
    val additionalValuesCount = values.value?.count { it.type.isDeletable } ?: 0
    // These flags and selections survive recomposition here and are changed by the child
    // composables they are passed to, so they must stay owned at this level.
    val showInputDialog = remember { mutableStateOf(false) }
    val selectedType = remember { mutableStateOf<RecordingCustomValueDefaultType?>(null) }
    val showMaxValueAlert = remember { mutableStateOf(false) }
    val showDeleteAlert = remember { mutableStateOf(false) }
    val valueToDelete = remember { mutableStateOf<AdditionalValueEntry?>(null) }

    // The free limit is checked only while restricted; the general maximum below is checked in
    // every case.
    val appValueLimit = JalreZoApp.current().appConfig.maxFreeCustomValues
    val maxAdditionalValues = JalreZoApp.current().appConfig.maxCustomValues

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        additionalValueHeader()
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(CardCornerRadius))
                .background(colorResource(R.color.backgroundCustomCardView)),
        ) {
            // Every entry is rendered, including non-deletable ones, each followed by a divider;
            // while the LiveData has no value the card shows only the add button.
            values.value?.forEach { entry ->
                val onDelete = remember(entry) {
                    {
                        // The entry is stored before the alert flag is raised, so deleteValueAlert
                        // already has its target when it is composed; remember(entry) keeps one
                        // callback instance per entry across recompositions.
                        valueToDelete.value = entry
                        showDeleteAlert.value = true
                    }
                }
                // The entry's own input state is bound to the text field, so the typed text lives
                // on the entry object.
                valueItem(this@additionalValuesContent, entry, entry.input, onDelete)
                FormDivider()
            }
            addTypeButton(
                this@additionalValuesContent,
                additionalValuesCount,
                maxAdditionalValues,
                appValueLimit,
                showInputDialog,
                showMaxValueAlert,
            )
            // The dialogs are composed inside the card column but appear as separate windows while
            // their flags are true.
            if (showInputDialog.value) {
                valueInputDialog(this@additionalValuesContent, showInputDialog, selectedType)
            }
            if (showMaxValueAlert.value) {
                maxValueAlert(showMaxValueAlert, maxAdditionalValues)
            }
            if (showDeleteAlert.value) {
                deleteValueAlert(this@additionalValuesContent, showDeleteAlert, valueToDelete)
            }
        }
    }
}

/**
 * Shows the localized section header string in upper case.
 */
@Composable
fun additionalValueHeader() {
    AppText(
        stringResource(R.string.additional_value_section_header).uppercase(),
        style = TypographyStyle(AppTypography.headlineSmall, R.color.fontSecond, androidx.compose.ui.text.font.FontWeight.SemiBold),
    )
}

/**
 * Draws one row with the value's title and a decimal text field. The title is resolved with the
 * current pressure unit, which is null when the settings value is not a PressureUnit. A long press
 * opens the delete alert unless the type is a default type marked not deletable; types without a
 * default type can always be deleted. The empty onClick exists only because combinedClickable
 * requires one.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun valueItem(
    host: AdditionalValuesScreenScope,
    entry: AdditionalValueEntry,
    inputState: MutableState<String?>,
    onDelete: () -> Unit,
) {
    val context: Context = LocalContext.current
    val currentUnit: PressureUnit? = host.viewModel.settingsWrapper.observeAsState().value as? PressureUnit
    val customValue = entry.type
    val title = customValue.title(context, currentUnit)
    val defaultType = customValue.defaultType
    // Default types that are not deletable get no long-press delete action
    val onLongClick = if (defaultType != null && !defaultType.deletable) null else onDelete

    Row(
        modifier = Modifier
            .combinedClickable(onLongClick = onLongClick, onClick = {})
            .fillMaxWidth()
            .padding(vertical = VerticalPadding)
            .padding(horizontal = HorizontalPadding),
    ) {
        AppText(title, style = AppTextStyle(color = AppTextColor.primary))
        Spacer(Modifier.weight(1f))
        // Each edit is forwarded to the view model with the entry it belongs to, in addition to
        // updating the bound state.
        TextInputField(
            inputState,
            placeholder = "0",
            singleLine = true,
            textStyle = AppTextStyle(color = AppTextColor.input, textAlign = TextAlign.End),
            keyboardType = KeyboardType.Decimal,
            onValueChange = { host.viewModel.updateAdditionalValue(entry, it) },
        )
    }
}

/**
 * Opens one of three dialogs on click, checking in order: restricted and at the free limit shows
 * the limit info, otherwise at the maximum shows the max alert, otherwise the input dialog opens.
 * For example, with a free limit of 2 and a maximum of 10, a restricted user with 2 values sees
 * the limit info, an unrestricted user with 10 sees the max alert, and one with 3 gets the input
 * dialog.
 */
@Composable
fun addTypeButton(
    host: AdditionalValuesScreenScope,
    additionalValuesCount: Int,
    maxAdditionalValues: Int,
    appValueLimit: Int,
    showInputDialog: MutableState<Boolean>,
    showMaxValueAlert: MutableState<Boolean>,
) {
    val showLimitInfo = remember { mutableStateOf(false) }
    // Starts as false, so until the flow emits the user is treated as unrestricted.
    val isRestricted = host.viewModel.isRestricted.collectAsState(false)

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                onClick = {
                    if (isRestricted.value && additionalValuesCount >= appValueLimit) {
                        showLimitInfo.value = true
                    } else if (additionalValuesCount >= maxAdditionalValues) {
                        showMaxValueAlert.value = true
                    } else {
                        showInputDialog.value = true
                    }
                },
            )
            .padding(horizontal = HorizontalPadding, vertical = VerticalPadding),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(R.drawable.ic_baseline_add_circle),
            contentDescription = "",
            colorFilter = ColorFilter.tint(colorResource(R.color.fontGhostSmallButton)),
        )
        AppText(
            stringResource(R.string.add_type_button_title),
            style = AppTextStyle(fontWeight = AppFontWeight.semiBold, color = AppTextColor.ghost),
        )
    }

    // The limit info dialog's flag is local to this button, and dismissing the dialog clears it.
    if (showLimitInfo.value) {
        Dialog(onDismissRequest = { showLimitInfo.value = false }) {
            limitInfoContent(showLimitInfo)
        }
    }
}

/**
 * Wraps the add-value content in a dialog; dismissing it clears both the open flag and the
 * selected type, so the next opening starts with no type chosen. The type menu flag is remembered
 * only while this dialog is composed.
 */
@Composable
fun valueInputDialog(
    host: AdditionalValuesScreenScope,
    showInputDialog: MutableState<Boolean>,
    selectedType: MutableState<RecordingCustomValueDefaultType?>,
) {
    val showTypeMenu = remember { mutableStateOf(false) }
    Dialog(
        onDismissRequest = {
            showInputDialog.value = false
            selectedType.value = null
        },
    ) {
        addValueDialogContent(selectedType, showTypeMenu, showInputDialog, host)
    }
}

/**
 * Confirming deletes the stored entry when one is set, then clears it and closes the alert.
 * Dismissing or pressing No only closes the alert and leaves the entry in place until the next
 * long press replaces it.
 */
@Composable
fun deleteValueAlert(
    host: AdditionalValuesScreenScope,
    showDeleteAlert: MutableState<Boolean>,
    valueToDelete: MutableState<AdditionalValueEntry?>,
) {
    AppAlertDialog(
        title = stringResource(R.string.delete_additional_value_alert_title),
        text = stringResource(R.string.delete_additional_value_alert_message),
        onDismissRequest = { showDeleteAlert.value = false },
        confirmButton = {
            TextButton(
                onClick = {
                    valueToDelete.value?.let { host.viewModel.deleteAdditionalValue(it) }
                    valueToDelete.value = null
                    showDeleteAlert.value = false
                },
            ) {
                AppText(stringResource(R.string.yes_alert_button_text))
            }
        },
        dismissButton = {
            TextButton(onClick = { showDeleteAlert.value = false }) {
                AppText(stringResource(R.string.no_alert_button_text))
            }
        },
    )
}

/**
 * Shows the maximum count in the formatted message; the single button and dismissal both just
 * clear the flag.
 */
@Composable
fun maxValueAlert(
    showMaxValueAlert: MutableState<Boolean>,
    maxAdditionalValues: Int,
) {
    AppAlertDialog(
        title = stringResource(R.string.add_additional_value_max_alert_title),
        text = stringResource(R.string.add_additional_value_max_alert_message_format, maxAdditionalValues),
        onDismissRequest = { showMaxValueAlert.value = false },
        confirmButton = {
            TextButton(onClick = { showMaxValueAlert.value = false }) {
                AppText(stringResource(R.string.positive_button_title))
            }
        },
    )
}
