/*
 * Builds the Compose form for setting up a measured project: a top bar with close and confirm
 * icons, plus cards for a barcode, device-group tabs, the project name with an optional recipe
 * picker, and notes. MeasureSetupScreen is the entry point. It pushes its navigation arguments
 * into the shared RecipeViewModel through keyed effects, and the cards read and write that same
 * view model's state. Confirming calls saveProject and reports true to onCloseClicked only from
 * its completion callback, while closing reports false without saving. The confirm icon is enabled
 * only when a uuid was given and nameValid is true.
 */
package addbatch.navigation

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.brewing.project.Device2
import app.brewing.project.Recipe
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.DeviceGroup
import com.jalrezo.masterapp.enums.MeasureType
import app.ui2.ClickableLabel
import components.FormDivider
import components.FormRowHorizontalPadding
import components.FormRowVerticalPadding
import components.NotesField
import components.PlaceholderText
import components.TextInputField
import app.ui2.Dimens.cornerRadius as CornerRadius
import modifiers.onTap
import app.ui2.TextStyleConfig
import theme.CardShape
import theme.topBarColors
import app.ui2.TextSize as FontSize
import app.ui2.TextColor
import app.ui2.TextWeight
import java.util.UUID
import addbatch.navigation.AddBatchViewModel as RecipeViewModel

/**
 * Entry composable of the screen; while uuid is null the confirm icon stays disabled, whatever the
 * name state.
 */
@Composable
fun MeasureSetupScreen(
    uuid: UUID?,
    measureType: MeasureType?,
    label: String?,
    recipe: Recipe?,
    subtitle: String?,
    device: Device2?,
    viewModel: RecipeViewModel = hiltViewModel(),
    onChooseStyleIconClicked: () -> Unit,
    onPickRecipeClicked: () -> Unit,
    onOpenBarcodeScannerClicked: () -> Unit,
    onAssociateInstrumentClicked: () -> Unit,
    onRemoveInstrumentClicked: () -> Unit,
    onCloseClicked: (Boolean) -> Unit
) {
    val projectState = viewModel.projectState
    // Used as the remember key below, so isValid is rebuilt only when this value differs from the
    // one seen in the previous composition.
    val deviceGroup = viewModel.deviceGroupState.value

    // Recomputed whenever the selected device group changes
    val isValid = remember(deviceGroup) {
        // True only if the current app supports at least one instrument type and either the screen
        // was opened for densitymeter, or it was opened with none while the selected group
        // measures densitymeter. Example: none with a densitymeter group gives true, none with any
        // other group gives false, and an empty or null supported list gives false in every case.
        // Only deviceGroup is a key, so a new measureType alone does not recompute it.
        mutableStateOf(
            JalreZoApp.currentApp.appConfig.supportedInstrumentTypes.orEmpty().isNotEmpty()
                    && ((measureType == MeasureType.densitymeter) || (viewModel.deviceGroupState.value?.measureType == MeasureType.densitymeter && measureType == MeasureType.none))
        )
    }
    // Starts as false until the LiveData emits, so the confirm icon is disabled on the first
    // frame.
    val nameState = viewModel.nameValid.observeAsState(false)

    // Each effect restarts only when its key changes, so each argument is pushed into the view
    // model once per distinct value, not on every recomposition.
    LaunchedEffect(uuid) { viewModel.loadProject(uuid) }

    LaunchedEffect(subtitle) { viewModel.setText(subtitle) }

    // Keyed on both values, so a change in either one reapplies recipe and label together.
    LaunchedEffect(recipe, label) { viewModel.updateStyle(recipe, label) }

    // Forwards the device even when it is null, so clearing the argument also reaches the view
    // model.
    LaunchedEffect(device) { viewModel.postItem(device) }

    // Read here because saveProject needs a lifecycle owner and the click lambda below runs
    // outside composition, where CompositionLocals cannot be read.
    val lifecycleOwner = LocalLifecycleOwner.current
    // Collected with an initial null, so the content must cope with no project before the flow's
    // first emission.
    val projectFlow = viewModel.projectFlow.collectAsState(null)

    Scaffold(
        topBar = {
            BottomSheetLayout(
                isExpanded = uuid != null,
                isDismissable = nameState.value,
                onDismiss = { onCloseClicked(false) },
                content = { viewModel.saveProject(lifecycleOwner) { onCloseClicked(true) } }
            )
        },
        containerColor = colorResource(R.color.backgroundScreen),
        content = {
            MeasureScreenContent(
                uuid = uuid,
                projectState = projectState,
                viewModel = viewModel,
                onChooseStyleIconClicked = onChooseStyleIconClicked,
                onPickRecipeClicked = onPickRecipeClicked,
                onOpenBarcodeScannerClicked = onOpenBarcodeScannerClicked,
                device = device,
                projectFlow = projectFlow,
                onRemoveInstrumentClicked = onRemoveInstrumentClicked,
                onAssociateInstrumentClicked = onAssociateInstrumentClicked,
                nameValid = isValid
            )
        }
    )
}


/**
 * The scan icon only calls onScanClick; scanning itself is left to the caller.
 */
@Composable
fun BarcodeInputRow(viewModel: RecipeViewModel, onScanClick: () -> Unit) {
    var showBarcode by remember { mutableStateOf(false) }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(R.color.backgroundCustomCardView), CardShape)
            .padding(vertical = FormRowVerticalPadding)
            .padding(horizontal = FormRowHorizontalPadding),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // weight(1f) gives the field all the width the 20dp icon leaves.
        TextInputField(
            value = viewModel.barcode,
            modifier = Modifier.weight(1f),
            placeholder = stringResource(R.string.barcode_placeholder),
            textStyle = TextStyleConfig(color = TextColor.input, textAlign = TextAlign.Start),
            onValueChange = { showBarcode = true }
        )
        val icon = painterResource(R.drawable.icv_scan_barcode)
        val tint = colorResource(R.color.fontGhostSmallButton)

        // The whole 20dp image is the click target for scanning.
        Image(
            painter = icon,
            contentDescription = "",
            modifier = Modifier
                .size(20.dp)
                .clickable { onScanClick() },
            colorFilter = ColorFilter.tint(tint)
        )
    }
}

/**
 * Segmented control with one equal-width tab per DeviceGroup entry; tapping a tab writes that
 * group into the caller-owned state, and the selected tab's background fades in over 100 ms.
 */
@Composable
fun DeviceGroupTabs(selectedGroup: MutableState<DeviceGroup>) {

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 10.dp)
            .background(colorResource(R.color.backgroundSegmentedControl), CircleShape),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Entries keep their declaration order, which fixes the tab order and means
        // animateColorAsState is called the same number of times in the same order on every
        // composition.
        for (group in DeviceGroup.entries) {
            // Unselected tabs get Color.Unspecified, so only the selected tab shows the item color
            // over the control's own background.
            val backgroundColor = if (selectedGroup.value === group) {
                colorResource(R.color.backgroundSegmentedControlItem)
            } else {
                Color.Unspecified
            }
            val animatedColor by
                animateColorAsState(backgroundColor, tween(100, easing = FastOutSlowInEasing), "")

            // The tap handler sits before the padding, so the full 32dp slot responds to taps
            // while the background is drawn inside the 2dp inset.
            Row(
                modifier = Modifier
                    .onTap { selectedGroup.value = group }
                    .height(32.dp)
                    .weight(1f)
                    .padding(2.dp)
                    .background(animatedColor, CircleShape)
                    .wrapContentHeight(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(
                        group.imageResId
                    ),
                    contentDescription = "",
                    modifier = Modifier
                        .size(dimensionResource(R.dimen.size_tab_layout_image))
                        .padding(4.dp)
                )
                ClickableLabel(
                    stringResource(group.nameStringId),
                    style = TextStyleConfig(
                        fontWeight = TextWeight.semiBold,
                        color = TextColor.primary,
                        textAlign = TextAlign.Center
                    )
                )
            }
        }
    }
}


/**
 * Card holding the project-name field, a length error and, when the app supports recipes, a recipe
 * picker row.
 */
@Composable
fun ProjectDetailsSection(
    viewModel: RecipeViewModel,
    onPickRecipeClicked: () -> Unit
) {
    // Updated on each edit; true only while the entered name exceeds the length limit.
    var showError by remember { mutableStateOf(false) }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(CornerRadius))
            .background(colorResource(R.color.backgroundCustomCardView)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        // The placeholder is the batch_name string with the singular project word inserted.
        val label = stringResource(R.string.batch_name, stringResource(R.string.project_singular))

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = FormRowVerticalPadding)
                .padding(horizontal = FormRowHorizontalPadding)
        ) {
            // The callback only refreshes the error flag; example: a 101-character name shows the
            // error, and deleting one character hides it again.
            TextInputField(
                value = viewModel.nameState,
                textFieldModifier = Modifier.fillMaxWidth(),
                placeholder = label,
                textStyle = TextStyleConfig(color = TextColor.primary),
                onValueChange = { showError = it.length > 100 }
            )
        }

        // The 100 in the message is the same limit the check above uses, so the two must change
        // together.
        if (showError) {
            ClickableLabel(
                stringResource(
                    R.string.project_edit_project_name_error_length,
                    stringResource(R.string.project_singular),
                    100
                ),
                Modifier.padding(horizontal = 16.dp),
                style = TextStyleConfig(
                    fontWeight = TextWeight.semiBold,
                    fontSize = FontSize.small,
                    color = TextColor.error
                )
            )
        }

        // For apps without recipe support the divider and picker are left out entirely rather than
        // shown disabled.
        if (JalreZoApp.currentApp.supportsRecipes) {
            FormDivider()

            // The value stays null until projectState holds a project; tapping forwards to
            // onPickRecipeClicked.
            PlaceholderText(
                value = viewModel.projectState.value?.name,
                placeholder = stringResource(R.string.pick_recipe_optional),
                onClick = { onPickRecipeClicked() }
            )

        }
    }
}


/**
 * Rounded card wrapping the notes field bound to viewModel.notesState, titled with the notes
 * string.
 */
@Composable
fun NotesCard(viewModel: RecipeViewModel) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(CornerRadius))
            .background(colorResource(R.color.backgroundCustomCardView)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        NotesField(
            viewModel.notesState,
            stringResource(R.string.notes)
        )
    }
}


/**
 * Top bar with a close icon on the left and a check icon on the right; isExpanded and
 * isDismissable together gate the check, and content runs when it is pressed.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BottomSheetLayout(
    isExpanded: Boolean,
    isDismissable: Boolean,
    onDismiss: () -> Unit,
    content: () -> Unit
) {

    // The title is empty, and zero top insets stop the bar from adding status-bar padding, so any
    // surrounding layout has to handle that inset.
    TopAppBar(
        title = {},
        navigationIcon = {
            IconButton(onClick = onDismiss) {
                // The close icon is always enabled, so dismissing never depends on name validity.
                Icon(Icons.Filled.Close, contentDescription = null)
            }
        },
        actions = {
            IconButton(onClick = content, enabled = isExpanded && isDismissable) {
                // Shown for both states, but the check icon is enabled only when isExpanded and
                // isDismissable are both true; example: isExpanded true with isDismissable false
                // leaves it disabled.
                Icon(Icons.Filled.Check, contentDescription = null)
            }
        },
        windowInsets = WindowInsets(top = 0.dp),
        colors = topBarColors()
    )
}
