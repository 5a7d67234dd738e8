/*
 * Builds a support request form in Compose with name, email and subject fields, a photo picker, a
 * request description and an analytics consent checkbox, all inside a Scaffold whose top bar has a
 * close button. contactSupportScreen owns every piece of field state as remembered MutableState or
 * a SnapshotStateList and hands it to section composables, which write to it directly. After each
 * edit, the text sections call one shared lambda that recomputes isFormValid. The view model's
 * submitResult LiveData is turned into a flow and collected as state, and a LaunchedEffect keyed
 * on its status passes SUCCESS or ERROR to the caller's callbacks.
 */
package contactsupport.ui

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.asFlow
import com.jalrezo.masterapp.R
import theme.topBarColors
import app.ui2.ClickableLabel
import app.ui2.CustomCard
import components.FormDivider
import components.FormRowHorizontalPadding
import components.FormRowVerticalPadding
import app.ui2.PlaceholderTextField
import components.TitledSection
import dimens.ItemSpacing
import dimens.ScreenHorizontalPadding
import com.jalrezo.masterapp.base.Resource
import app.ui2.TextStyleConfig as TextAppearance
import com.jalrezo.masterapp.settings.viewmodels.ContactSupportViewModel
import app.ui2.TextColor
import app.ui2.TextSize

/**
 * Field state is held with remember, not rememberSaveable, so it lives only while this composable
 * stays in the composition.
 */
@Composable
fun contactSupportScreen(
    modifier: Modifier = Modifier,
    viewModel: ContactSupportViewModel = hiltViewModel(),
    screenTitle: String?,
    onSubmitted: () -> Unit,
    onError: () -> Unit,
    onClose: () -> Unit
) {
    val name = remember { mutableStateOf<String?>(null) }
    val email = remember { mutableStateOf<String?>(null) }
    // Subject starts from screenTitle only on the first composition. Because remember has no key,
    // a later screenTitle does not replace what is in the field, and a null title leaves the form
    // invalid until the user types a subject.
    val subject = remember { mutableStateOf(screenTitle) }
    val consent = remember { mutableStateOf(false) }
    val description = remember { mutableStateOf<String?>(null) }
    // A snapshot list means the photos added by photosSection's picker callback trigger
    // recomposition here and in that section.
    val photos = remember { mutableStateListOf<Uri>() }
    val isFormValid = remember { mutableStateOf(false) }

    // The flow is remembered per view model so that each recomposition does not make a new asFlow
    // instance and restart collection. The initial null means no status exists, and the effect
    // does nothing, until the first emission.
    val state = remember(viewModel) { viewModel.submitResult.asFlow() }.collectAsState(null)
    val formState = viewModel.formData
    val context = LocalContext.current

    // Re-evaluates whether all required form fields are filled in
    val onFormChanged = remember<() -> Unit> {
        {
            // All four text fields must be non-blank. For example, name "Ann" with email "  "
            // gives false, because isNullOrBlank counts whitespace. Consent and photos never
            // affect the result.
            isFormValid.value = !name.value.isNullOrBlank() &&
                !email.value.isNullOrBlank() &&
                !subject.value.isNullOrBlank() &&
                !description.value.isNullOrBlank()
        }
    }

    // The effect is keyed on the status rather than the whole Resource, so a second result with
    // the same status does not restart it or call the callback again.
    val status = state.value?.status

    LaunchedEffect(status) {
        // The status is read again from state at launch time, and it matches the key the effect
        // started with.
        when (state.value?.status) {
            Resource.Status.SUCCESS -> onSubmitted()
            Resource.Status.ERROR -> onError()
            else -> Unit
        }
    }

    // The Scaffold's content padding is applied to the Column so the sections start below the top
    // bar.
    Scaffold(
        modifier = modifier,
        topBar = { contactSupportTopBar(onClose = onClose) },
        containerColor = colorResource(R.color.backgroundScreen)
    ) { padding ->
        Column(modifier = Modifier.padding(padding)) {
            // The order of these calls is the top-to-bottom order of the sections on screen.
            contactFormFields(name, email, subject, onFormChanged)

            photosSection(photos)

            describeRequestSection(description, onFormChanged)

            // Consent is not passed to onFormChanged, so checking or unchecking it leaves
            // isFormValid unchanged.
            analyticsConsentToggle(consent)
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun contactSupportTopBar(onClose: () -> Unit) {
    // Setting a zero top inset stops the app bar from adding status bar padding of its own.
    CenterAlignedTopAppBar(
        title = { Text(stringResource(R.string.contact_support_name_hint)) },
        navigationIcon = {
            IconButton(onClick = onClose) {
                Icon(Icons.Filled.Close, contentDescription = null)
            }
        },
        windowInsets = WindowInsets(top = 0.dp),
        colors = topBarColors()
    )
}

/**
 * Shows three single-line rows in one card, with dividers between them. Each row writes its own
 * state and then calls onChange, so validity stays current after every keystroke.
 */
@Composable
fun contactFormFields(
    name: MutableState<String?>,
    email: MutableState<String?>,
    subject: MutableState<String?>,
    onChange: () -> Unit
) {
    CustomCard(modifier = Modifier.padding(horizontal = ScreenHorizontalPadding)) {
        Row(
            modifier = Modifier.fillMaxWidth()
                .padding(vertical = FormRowVerticalPadding)
                .padding(horizontal = FormRowHorizontalPadding)
        ) {
            // The field shows the MutableState; onValueChange writes it and revalidates the
            // whole form.
            PlaceholderTextField(
                text = name,
                modifier = Modifier.fillMaxWidth(),
                placeholder = stringResource(R.string.contact_support_name_hint),
                style = TextAppearance(color = TextColor.primary),
                onValueChange = { name.value = it; onChange() })
        }

        FormDivider()

        Row(
            modifier = Modifier.fillMaxWidth()
                .padding(vertical = FormRowVerticalPadding)
                .padding(horizontal = FormRowHorizontalPadding)
        ) {
            PlaceholderTextField(
                text = email,
                modifier = Modifier.fillMaxWidth(),
                placeholder = stringResource(R.string.contact_support_email_hint),
                style = TextAppearance(color = TextColor.primary),
                onValueChange = { email.value = it; onChange() }
            )
        }

        FormDivider()

        Row(
            modifier = Modifier.fillMaxWidth()
                .padding(vertical = FormRowVerticalPadding)
                .padding(horizontal = FormRowHorizontalPadding)
        ) {
            PlaceholderTextField(
                text = subject,
                modifier = Modifier.fillMaxWidth(),
                placeholder = stringResource(R.string.contact_support_subject_hint),
                style = TextAppearance(color = TextColor.primary),
                onValueChange = { subject.value = it; onChange() })
        }
    }
}

/**
 * Lists the chosen images by file name. maxCount caps the total across repeated picks, not each
 * pick.
 */
@Composable
fun photosSection(photos: SnapshotStateList<Uri>, maxCount: Int = 10) {
    // Only the remaining slots are taken from each result. With maxCount 10 and 8 photos already
    // chosen, picking 5 adds the first 2. A cancelled pick returns an empty list and adds nothing.
    // Duplicate URIs are not filtered out.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris ->
        photos.addAll(uris.take((maxCount - photos.size).coerceAtLeast(0)))
    }

    TitledSection(
        title = stringResource(R.string.photos),
        content = {
            if (photos.isEmpty()) {
                addFloatingButton(Modifier.clickable { launcher.launch("image/*") })
            } else {
                // Each label shows the URI's last path segment, or an empty string when the URI
                // has none.
                photos.forEach { uri ->
                    ClickableLabel(
                        text = uri.lastPathSegment.orEmpty(),
                        style = TextAppearance(fontSize = TextSize.tiny)
                    )
                }
            }
        },
        action = if (photos.isNotEmpty()) {
            {
                // The header's add action exists only once photos are present, so exactly one
                // picker entry point is shown at any time.
                IconButton(onClick = { launcher.launch("image/*") }) {
                    Icon(Icons.Filled.Add, contentDescription = null)
                }
            }
        } else null
    )
}

@Composable
fun describeRequestSection(description: MutableState<String?>, onChange: () -> Unit) {
    // The title and content are passed by position, and the same string serves as both the section
    // title and the field placeholder.
    TitledSection(
        stringResource(R.string.describe_your_request),
        {
            PlaceholderTextField(
                text = description,
                modifier = Modifier.fillMaxWidth(),
                placeholder = stringResource(R.string.describe_your_request),
                style = TextAppearance(color = TextColor.primary),
                onValueChange = { description.value = it; onChange() }
            )
        },
        modifier = Modifier.fillMaxWidth().padding(horizontal = ScreenHorizontalPadding)
    )
}

/**
 * Consent is only local state here, toggled by the checkbox. Tapping the label beside it does not
 * change the checkbox.
 */
@Composable
fun analyticsConsentToggle(consent: MutableState<Boolean>) {
    CustomCard(modifier = Modifier.padding(horizontal = ScreenHorizontalPadding)) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Checkbox(
                checked = consent.value,
                onCheckedChange = { consent.value = it },
                colors = CheckboxDefaults.colors(
                    checkedColor = colorResource(R.color.accent),
                    uncheckedColor = colorResource(R.color.fontPrimaryRoundButtonDisabled)
                )
            )
            ClickableLabel(
                text = stringResource(R.string.contact_support_share_analytics_message),
                style = TextAppearance(fontSize = TextSize.tiny)
            )
        }
    }
}

/**
 * The caller's modifier goes on the outer Column, so a clickable modifier makes both the circle
 * and the label beneath it one tap target.
 */
@Composable
fun addFloatingButton(modifier: Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(ItemSpacing),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A circle filled with the icon background color, sized by the floating button dimension
        // resource.
        Box(
            modifier = Modifier
                .size(dimensionResource(R.dimen.size_floating_button))
                .background(colorResource(R.color.backgroundIcon), CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            // The camera drawable is tinted at draw time, so it takes the ghost button color
            // whatever its own colors are.
            Image(
                painter = painterResource(R.drawable.icv_camera),
                contentDescription = null,
                colorFilter = ColorFilter.tint(colorResource(R.color.fontGhostSmallButton))
            )
        }
        ClickableLabel(
            text = stringResource(R.string.add),
            style = TextAppearance(fontSize = TextSize.small, color = TextColor.ghost)
        )
    }
}
