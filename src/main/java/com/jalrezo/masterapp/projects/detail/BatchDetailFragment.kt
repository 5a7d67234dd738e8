/*
 * Shows one batch's detail screen as a Compose UI hosted in a fragment. Every section reads the
 * batch that the view model exposes through projectDetailsLiveData. onViewCreated hands the
 * navigation argument's project id to the view model, and until a batch value arrives the sections
 * return early and draw nothing. Buttons and rows lead to handlers that navigate with
 * navArgs.projectId or with the loaded batch's measure type, and those handlers return silently
 * while no batch is loaded. Completing a batch goes through the view model's setFinalGravity,
 * which runs on its io context through a lifecycle-observed liveData block.
 */
package com.jalrezo.masterapp.projects.detail

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.CoroutineScope
import app.batch.detail.BatchDetailLoadCoroutine
import app.batch.detail.BatchDetailSyncCoroutine
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.liveData
import androidx.navigation.fragment.navArgs
import androidx.appcompat.app.AlertDialog
import app.batch.detail.OpenPdfAction
import java.io.File
import java.net.URL
import batchdetail.AddReadingDirection
import app.batch.detail.DetailFragmentHiltBase
import batchdetail.BatchDetailFragmentArgs
import batchdetail.BatchDetailMenuProvider
import app.batch.detail.BatchDetailViewModel
import batchdetail.MeisterGraphDirection
import batchdetail.RecordingsDirection
import com.jalrezo.masterapp.recipes.detail.RecipeDetailFragmentDirections
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.ProjectState
import components.AppText
import components.ExpandableText
import components.InfoDialog
import components.PrimaryButton
import components.ProjectImage
import components.SecondaryButton
import components.SectionCard
import app.ble.coroutines.DateFormats
import app.ui2.Dimens
import app.graph.showGraph as BatchGraph
import app.graph.GraphMode
import app.graph.GraphModes as GraphSettings
import instrumentcard.InstrumentCard
import instrumentui.toInstrumentItem
import java.util.Date
import navutil.navigateSafely
import com.jalrezo.masterapp.data.model.remote.Instrument
import app.brewing.project.ZenmeVanEntity as Project
import app.brewing.project.RecipeState as ProjectRecipe
import app.brewing.project.ProjectWithData
import app.ui2.TextStyleConfig as CustomTextStyle
import app.ui2.TextSize as AppFontSize
import app.ui2.TextWeight as AppFontWeight
import app.ui2.TextColor as AppTextColor
import theme.AppTypography as AppTextStyle
import theme.TypographyStyle as PresetTextStyle

/**
 * Screen state lives in BatchDetailViewModel. The fragment composes the screen from it and turns
 * taps into navigation or view model calls.
 */
class BatchDetailFragment : DetailFragmentHiltBase<BatchDetailViewModel>() {

    /**
     * viewModels() scopes the view model to this fragment, so the loaded batch survives
     * configuration changes but not leaving the screen.
     */
    override val viewModel: BatchDetailViewModel by viewModels()

    /**
     * Read lazily from the fragment's arguments. projectId is used by the view model post in
     * onViewCreated and by most navigation handlers.
     */
    val navArgs by navArgs<BatchDetailFragmentArgs>()
    /**
     * Created together with the fragment, but it only shows menu items once onViewCreated
     * registers it against the view lifecycle.
     */
    val menuProvider = BatchDetailMenuProvider(this)

    companion object {
        const val DEFAULT_INDEX = 0

        /** Back to the batches list the detail was opened from (written from FragmentActionLambda kind 23). */
        fun openParentBatch(fragment: BatchDetailFragment) {
            // Pops every destination above projectsFragment and keeps that destination itself
            // (inclusive = false). If projectsFragment is not on the back stack, nothing is
            // popped.
            fragment.findNavController().popBackStack(R.id.projectsFragment, false)
        }

        /**
         * The measure type of a reading to add, picked from a dialog; the pick opens the add-reading sheet for it
         * (written from its caller, BatchDetailActionLambda's default kind, the ABV section's add icon).
         */
        @JvmStatic
        fun showMeasureTypeDialog(fragment: BatchDetailFragment) {
            // The none entry is left out, so the dialog lists only real types. The click index
            // `which` indexes this same filtered list, so the titles array and `types` must keep
            // the same order.
            val types = com.jalrezo.masterapp.enums.MeasureType.entries.filter { it != com.jalrezo.masterapp.enums.MeasureType.none }
            // requireContext throws when the fragment is not attached, so this must be called only
            // while the fragment is on screen.
            AlertDialog.Builder(fragment.requireContext())
                .setItems(types.map { it.title(fragment.requireContext()) }.toTypedArray()) { _, which ->
                    fragment.navigateSafely(AddReadingDirection(types[which], fragment.navArgs.projectId), null)
                }
                .show()
        }
    }

    /**
     * A batch's state (planned, fermenting, completed) under its name. Written in its plainest form from its restart
     * lambda (app/account/ComposableLambdaWrapper kind 1), which hands the batch, its place [order] and [flags].
     */
    @Suppress("UNUSED_PARAMETER")
    @Composable
    fun ComposeStatus(recording: Project, order: Int?, flags: Int) {
        // Shows one line, the batch name followed by its state's title resource. order and flags
        // play no part in what is drawn.
        Text("${recording.name}: ${stringResource(recording.state.titleResId)}")
    }

    /**
     * ModalBottomSheet, used below for instrument selection, is marked experimental in material3.
     */
    @OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
    @Composable
    override fun ComposeView() {
        MaterialTheme {
            // Starts as null until the LiveData first emits, which is why each section below
            // checks for a null batch.
            val project = viewModel.projectDetailsLiveData.observeAsState()
            // Each loaded batch brings the title, the graph modes and the chart's series in line, and syncs its instrument.
            val uiState: Any = project
            @Suppress("UNCHECKED_CAST")
            LaunchedEffect(project.value, block = BatchDetailSyncCoroutine(uiState as MutableState<*>, this@BatchDetailFragment, null) as suspend CoroutineScope.() -> Unit)
            @Suppress("UNCHECKED_CAST")
            LaunchedEffect(project.value, block = BatchDetailLoadCoroutine(uiState, this@BatchDetailFragment, null) as suspend CoroutineScope.() -> Unit)
            // The account's instruments to pick the batch's from (DeviceSelectionSheet), opened by the instrument card.
            val showInstruments = remember { mutableStateOf<Any?>(false) }
            // Sections are drawn top to bottom in call order inside one scrolling column.
            Column(Modifier.verticalScroll(rememberScrollState())) {
                CompMeasureItem()
                // This is null when no batch is loaded yet or when the batch has no instrument
                // association.
                val instrumentId = project.value?.findInstrumentAssociations()?.instrumentId
                // Starts as null and reruns whenever instrumentId changes. A null id assigns null
                // without touching the DAO.
                val instrument = androidx.compose.runtime.produceState<Instrument?>(null, instrumentId) {
                    value = instrumentId?.let { viewModel.sensorRepository.dao.getById(it) }
                }
                // Tapping the card's associated-instrument action sets the flag that opens the
                // selection sheet below.
                CompInstrument(instrument.value) { showInstruments.value = true }
                // Receives the State itself rather than its value, so the section reads the latest
                // batch each time it recomposes.
                CompMeasurementGraph(project)
                CompOverview(viewModel, project.value)
                CompId(project)
                // The batch's recordings and its recipe, each opened by its section's show button.
                CompRecordings(project as MutableState<ProjectWithData?>, remember { mutableStateOf<Collection<*>?>(null) }.apply { value = project.value?.data }, null)
                // Drawn only when the batch has a recipe. The recipe is wrapped with a null second
                // argument and an empty list.
                project.value?.getRecipe()?.let { CompRecipe(ProjectRecipe(it, null, emptyList())) }
                // The ABV readings section, shown as the detail body (addbatch's BatchDetailContent kind 1) shows it.
                if (JalreZoApp.currentApp.availableABVCalculationMethods.isNotEmpty()) AbvCalculationSection(project)
                CompNotes(project)
                // The add-reading button under the notes, for every loaded batch, as the first commit's detail body places it.
                if (project.value != null) CompAddReadingButton()
            }
            // Dismissing the sheet or pressing close resets the flag. A selection is passed on
            // together with the fragment and the flag state.
            if (showInstruments.value == true) {
                androidx.compose.material3.ModalBottomSheet(onDismissRequest = { showInstruments.value = false }) {
                    app.devices.DeviceSelectionSheet(
                        projectId = navArgs.projectId,
                        onInstrumentSelected = { app.callbacks.LambdaDispatcher(15, this@BatchDetailFragment, showInstruments).invoke(it) },
                        onAddDeviceClicked = {},
                        onClose = { showInstruments.value = false },
                    )
                }
            }
        }
    }

    @Composable
    fun CompAbvDialog(showDialog: MutableState<Boolean>, project: State<ProjectWithData?>) {
        // The elvis operator covers the whole chain, so a missing batch or a null gravity pair
        // ends the composable without drawing any dialog.
        val gravities = project.value?.formatGravities(viewModel.dataStoreRepository, viewModel.measureUnitsFactory)
            ?: return
        val original = gravities.first
        val final = gravities.second
        // A batch without a fermentation method also shows no dialog.
        val fermentation = project.value?.project?.fermentationMethod ?: return
        val title = stringResource(R.string.abv)
        // Original gravity, final gravity and the method's title fill the string's placeholders in
        // that order.
        val description = stringResource(R.string.abv_description, original, final, fermentation.title)
        // Dismissing and pressing OK both set showDialog to false. The caller decides visibility
        // by calling this only while the flag is true.
        InfoDialog(
            title,
            description,
            { showDialog.value = false },
            {
                TextButton(onClick = { showDialog.value = false }) {
                    Text(stringResource(android.R.string.ok))
                }
            }
        )
    }

    @Composable
    fun CompAbvReadings(showAbvInfo: MutableState<Boolean>) {
        // The card's body is the add-reading button. The info icon only raises showAbvInfo and
        // leaves showing the explanation to whoever observes that flag.
        SectionCard(
            stringResource(R.string.abv_readings),
            { CompAddReadingButton() },
            action = {
                IconButton(onClick = { showAbvInfo.value = true }) {
                    Icon(Icons.Outlined.Info, contentDescription = null)
                }
            }
        )
    }

    @Composable
    fun CompAddReadingButton() {
        // A function reference, so a tap does nothing while the batch's measure type is unknown
        // (see onAddValueButtonClicked).
        PrimaryButton(stringResource(R.string.add_reading), onClick = ::onAddValueButtonClicked)
    }

    @Composable
    fun CompState(showDialog: MutableState<Boolean>, project: MutableState<ProjectWithData?>) {
        // Uses the same gravity pair as the ABV dialog. Without it nothing is drawn and showDialog
        // keeps its value.
        val gravities = project.value?.formatGravities(viewModel.dataStoreRepository, viewModel.measureUnitsFactory)
            ?: return
        // Despite the function's name, this draws the attenuation dialog, built from the first and
        // second formatted gravities.
        val title = stringResource(R.string.attenuation)
        val description = stringResource(R.string.attenuation_description, gravities.first, gravities.second)
        InfoDialog(
            title,
            description,
            { showDialog.value = false },
            {
                TextButton(onClick = { showDialog.value = false }) {
                    Text(stringResource(android.R.string.ok))
                }
            }
        )
    }

    @Composable
    fun CompMeasurementGraph(project: State<ProjectWithData?>) {
        // Draws nothing in apps without barcode scanning, whatever the batch holds.
        if (!JalreZoApp.currentApp.supportsBarcodeScanning) return

        // Batches without a barcode also draw nothing. Otherwise one small secondary-coloured line
        // shows the barcode.
        val barcode = project.value?.project?.barcode ?: return

        Row(Modifier.padding(Dimens.spacingMedium)) {
            AppText(
                stringResource(R.string.scanned_barcode_textfield_title, barcode),
                style = CustomTextStyle(AppFontWeight.semiBold, AppFontSize.tiny, AppTextColor.secondary)
            )
        }
    }

    @Composable
    fun CompMeasurement(
        modifier: Modifier,
        viewModel: BatchDetailViewModel,
        project: Project,
        graphSettings: GraphSettings,
    ) {
        // Each collectAsState recomposes this graph whenever its flow emits. The four series come
        // from separate view model flows.
        val mainGraph = viewModel.originalGravityFlow.collectAsState()
        var secondGraph = viewModel.alcoholFlow.collectAsState()
        val defaultGraph = viewModel.finalGravityFlow.collectAsState()
        val referenceGraph = viewModel.dateFlow.collectAsState()
        val measureType = project.measureType
        // Built on every recomposition from the batch's measure type. Its supportsFermentation
        // decides whether the alcohol series can be shown.
        val deviceSettings = viewModel.measureUnitsFactory.createForMeasureType(measureType)
        // The ABV curve only applies to fermenting batches shown in ABV mode
        if (project.state == ProjectState.planned || !deviceSettings.supportsFermentation ||
            graphSettings.selectedMode != GraphMode.abv
        ) {
            // Example: a planned batch, or any batch outside ABV mode, draws the final-gravity
            // series in place of the alcohol series.
            secondGraph = defaultGraph
        }

        Box(
            modifier = modifier.background(colorResource(R.color.graphBackground)),
            contentAlignment = Alignment.Center
        ) {
            // The graph gets the caller's modifier without the background, so it keeps the 350dp
            // height and full width that CompOverview passes.
            BatchGraph(modifier, false, mainGraph.value, secondGraph.value, referenceGraph.value)
        }
    }

    @Composable
    fun CompId(project: State<ProjectWithData?>) {
        // Both a batch and at least one reading are needed. A batch with no readings shows none of
        // this column.
        val details = project.value?.project ?: return
        val lastReading = project.value?.latestProjectData() ?: return

        // The latest reading's createdAt in milliseconds, as Date(long) expects.
        val completedAt = lastReading.createdAt

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.spacingMedium),
            verticalArrangement = Arrangement.spacedBy(Dimens.spacingSmall),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val context = MasterApp.appContext
            // getIdentifier returns 0 when no drawable has that name, so the app's default image
            // name is looked up first.
            var imageResId = context.resources.getIdentifier(
                JalreZoApp.currentApp.defaultProjectImage,
                "drawable",
                context.packageName
            )
            val imageName = details.styleIcon
            // The style icon replaces the default only when it resolves to a non-zero id. An
            // unknown name leaves the default in place.
            if (imageName != null) {
                context.resources.getIdentifier(imageName, "drawable", context.packageName)
                    .takeIf { it != 0 }
                    ?.let { imageResId = it }
            }
            ProjectImage(imageResId, colorResource(R.color.backgroundProjectListItemImageView))

            AppText(
                stringResource(
                    R.string.batch_completed_at_format,
                    DateFormats.dateTimeFormat.format(Date(completedAt))
                ),
                // The row opens the batch's completed summary (BatchDetailActionLambda kind 2).
                Modifier.clickable { app.batch.detail.BatchDetailActionLambda(this@BatchDetailFragment, 2).invoke() },
                style = CustomTextStyle(AppFontWeight.semiBold, AppFontSize.small, AppTextColor.secondary)
            )

            // Tapping the description runs the completion step, which may set the final gravity.
            Box(modifier = Modifier.clickable { onShowCompletionScreen() }) {
                // Collapsed to three lines and read-only here.
                ExpandableText(
                    text = details.description,
                    isExpanded = false,
                    color = colorResource(R.color.fontLight),
                    collapsedMaxLines = 3,
                    isEditable = false,
                    fontSize = 20,
                )
            }
        }
    }

    @Composable
    fun CompOverview(viewModel: BatchDetailViewModel, project: ProjectWithData?) {
        if (project == null) return
        val details = project.project
        // The collected value is passed on as the graph settings that decide which series
        // CompMeasurement shows.
        val graphSettings = viewModel.temperatureFlow.collectAsState()

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(R.color.backgroundCustomCardView))
                .padding(Dimens.spacingMedium),
            verticalArrangement = Arrangement.spacedBy(Dimens.spacingMedium)
        ) {
            // The fermentation block needs both app-level support and support from the batch's
            // measure type.
            if (JalreZoApp.currentApp.supportsFermentation &&
                viewModel.measureUnitsFactory.createForMeasureType(details.measureType).supportsFermentation
            ) {
                // fermentationDay comes from the batch. fermentationDays comes from its recipe and
                // is null without one.
                val fermentationDay = project.getFermentationDays()
                val fermentationDays = project.getRecipe()?.fermentationDays
                // The state title and its action are drawn only in apps with project states.
                if (JalreZoApp.currentApp.supportsProjectStates) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        CompStateTitle(details, fermentationDays, fermentationDay)
                        CompData(project, fermentationDays, fermentationDay)
                    }
                }
                if (fermentationDays != null && JalreZoApp.currentApp.supportsRecipes) {
                    // Reads the LiveData's current value instead of the project parameter, and
                    // requires a final gravity and the fermenting state.
                    if (viewModel.projectDetailsLiveData.value?.getFinalGravity() != null &&
                        viewModel.projectDetailsLiveData.value?.project?.state == ProjectState.fermenting
                    ) {
                        LinearProgressIndicator(
                            progress = { fermentationDay.toFloat() / fermentationDays },
                            modifier = Modifier.fillMaxWidth(),
                            color = colorResource(R.color.fontBody),
                            trackColor = colorResource(R.color.backgroundProgressBar),
                            strokeCap = StrokeCap.Butt,
                            gapSize = 0.dp,
                            drawStopIndicator = {},
                        )
                    }
                }
            }

            // Fixed at 350dp tall and full width, whatever data the graph holds.
            CompMeasurement(
                Modifier
                    .height(350.dp)
                    .fillMaxWidth(),
                viewModel,
                details,
                graphSettings.value
            )

            // Opens the full graph for this project id.
            TextButton(
                onClick = ::onShowMeisterGraphClicked,
                modifier = Modifier.align(Alignment.CenterHorizontally)
            ) {
                Text(stringResource(R.string.show_graph))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // postValue delivers the id on the main thread later. Sections stay empty until
        // projectDetailsLiveData emits.
        viewModel.projectIdLiveData.postValue(navArgs.projectId)
        // Bound to the view lifecycle: items show while the fragment is resumed and are removed
        // when the view is destroyed.
        activity?.addMenuProvider(menuProvider, viewLifecycleOwner, Lifecycle.State.RESUMED)
        // The menu's corrections depend on the batch's measure type: prepared again once the batch is loaded.
        viewModel.projectDetailsLiveData.observe(viewLifecycleOwner) { activity?.invalidateMenu() }
    }

    @Composable
    fun CompData(
        project: ProjectWithData?,
        fermentationDays: Int?,
        fermentationDay: Int,
    ) {
        if (project == null) return
        val details = project.project

        Box(modifier = Modifier.padding(start = Dimens.spacingMedium)) {
            val state = details.state
            // A planned batch offers to set the original gravity, which leads to the same
            // add-reading flow as the add-reading button.
            if (state == ProjectState.planned) {
                SecondaryButton(
                    stringResource(R.string.set_original_gravity),
                    null,
                    ::onSelectOriginalGravityButtonClicked
                )
            } else if (state == ProjectState.fermenting) {
                // Readings taken after the final gravity reading
                val newerReadings = project.getSortedGravityReadings().count {
                    // Uses a strict comparison. Example: final gravity at 1000 and readings at
                    // 900, 1000 and 1200 count 1. Without a final gravity the threshold is 0.
                    it.createdAt > (project.getFinalGravity()?.createdAt ?: 0L)
                }
                // With no newer readings, the fermenting state shows no completion control.
                if (newerReadings != 0) {
                    // Example with 10 recipe days: day 7 shows the ghost text, and day 10 shows
                    // the round check button. Without recipe days, the button is always shown.
                    if (fermentationDays != null && fermentationDay < fermentationDays) {
                        AppText(
                            stringResource(R.string.set_to_complete_button_title),
                            Modifier.clickable { onSetCompleteButtonClicked() },
                            style = CustomTextStyle(AppFontWeight.semiBold, AppFontSize.small, AppTextColor.ghost)
                        )
                    } else {
                        Button(
                            onClick = ::onSetCompleteButtonClicked,
                            modifier = Modifier.size(30.dp),
                            shape = CircleShape,
                            colors = ButtonDefaults.buttonColors(
                                containerColor = colorResource(R.color.fontBody),
                                contentColor = colorResource(R.color.fontPrimaryRoundButton)
                            ),
                            contentPadding = PaddingValues(horizontal = Dimens.spacingSmall),
                        ) {
                            Icon(Icons.Filled.Check, contentDescription = null)
                        }
                    }
                }
            }
        }
    }

    /** An instrument reading's label and value in one row (written from its restart lambda, `app.callbacks.ComposeSwitchLambda` kind 6). */
    @Composable
    fun ComposeDeviceReading(reading: device.DeviceReading) {
        // The label sits at the left and the value is pushed to the right edge.
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            AppText(reading.label)
            AppText(reading.value)
        }
    }

    @Composable
    fun CompInstrument(instrument: Instrument?, showAssociatedInstrumentDialog: () -> Unit) {
        // The card's select action hands this same instrument to the view model, even when it is
        // null.
        InstrumentCard(
            Modifier.padding(horizontal = dimensionResource(R.dimen.padding_small)),
            instrument,
            { viewModel.selectInstrument(instrument) },
            showAssociatedInstrumentDialog
        )
    }

    @Composable
    fun CompMeasureItem() {
        Row(
            modifier = Modifier.offset(x = (-24).dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon is drawn only once a batch is loaded and its measure type has an icon id.
            val iconResId = viewModel.projectDetailsLiveData.value?.project?.measureType?.iconResId
            if (iconResId != null) {
                Image(
                    bitmap = ImageBitmap.imageResource(iconResId),
                    contentDescription = "Measure device image",
                    modifier = Modifier.size(48.dp)
                )
            }
            Column {
                AppText(
                    stringResource(R.string.measuring_device),
                    style = CustomTextStyle(AppFontWeight.semiBold, AppFontSize.tiny, AppTextColor.secondary)
                )
                // The title uses requireContext, so it needs the fragment to be attached while
                // composing.
                val title = viewModel.projectDetailsLiveData.value?.project?.measureType?.title(requireContext())
                if (title != null) {
                    AppText(
                        title,
                        style = CustomTextStyle(AppFontWeight.bold, AppFontSize.tiny, AppTextColor.secondary)
                    )
                }
            }
        }
    }

    @Composable
    fun CompNotes(project: MutableState<ProjectWithData?>) {
        // A null, empty or whitespace-only description falls back to the placeholder text.
        val notes = project.value?.project?.description?.takeIf { !it.isBlank() }
        val text = notes ?: stringResource(R.string.project_detail_no_notes_yet)
        SectionCard(
            stringResource(R.string.notes),
            { AppText(text) },
            action = { app.batch.detail.ShowNotesButtonContent(this).invoke(androidx.compose.runtime.currentComposer, 0) }
        )
    }

    @Composable
    fun CompStateTitle(details: Project, fermentationDays: Int?, fermentationDay: Int) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Uses the application context, not the fragment's, to resolve the state title.
            val stateTitle = details.state.title(MasterApp.appContext)
            val isCompleted = details.state == ProjectState.completed
            AppText(
                stateTitle,
                Modifier
                    .alignByBaseline()
                    .clickable(enabled = isCompleted, onClick = ::onShowCompletionScreen),
                style = PresetTextStyle(AppTextStyle.title2)
            )
            val state = details.state
            // A fermenting batch with recipe days shows "day x of y". A completed batch shows
            // fermentationDay as a plural day count, used both as the quantity and as the
            // argument.
            if (state == ProjectState.fermenting && fermentationDays != null) {
                AppText(
                    stringResource(R.string.day_x_of_y, fermentationDay, fermentationDays),
                    Modifier
                        .alignByBaseline()
                        .padding(start = Dimens.spacingSmall),
                    style = CustomTextStyle(fontSize = AppFontSize.tiny, color = AppTextColor.secondaryLight)
                )
            } else if (state == ProjectState.completed) {
                AppText(
                    pluralStringResource(R.plurals.x_days, fermentationDay, fermentationDay),
                    Modifier
                        .alignByBaseline()
                        .padding(start = Dimens.spacingSmall),
                    style = CustomTextStyle(fontSize = AppFontSize.tiny, color = AppTextColor.secondaryLight)
                )
            }
        }
    }

    @Composable
    fun CompRecordings(
        project: MutableState<ProjectWithData?>,
        recordings: MutableState<Collection<*>?>,
        instrument: Instrument?,
    ) {
        // Nothing is drawn, not even the empty message, until a batch is loaded.
        project.value ?: return
        // Recomputed only when a different instrument is passed in.
        val selectedInstrument = remember(instrument) {
            mutableStateOf(instrument?.toInstrumentItem())
        }
        val currentRecordings = recordings.value
        // A null or empty collection shows the no-recordings text instead of the card.
        if (currentRecordings != null && !currentRecordings.isEmpty()) {
            SectionCard(
                stringResource(R.string.project_detail_recordings),
                {
                    // Each recording is listed by its toString text.
                    recordings.value?.forEach { recording -> AppText(recording.toString()) }
                },
                horizontalPadding = 0.dp,
                action = { app.ui2.TextButton(stringResource(R.string.show), onClick = ::onShowRecordingsClicked) }
            )
        } else {
            AppText(stringResource(R.string.project_detail_no_recordings))
        }
    }

    @Composable
    fun CompRecipe(recipe: ProjectRecipe) {
        // The card's title is the recipe's name and its body is empty. Show opens the recipe
        // detail.
        SectionCard(
            recipe.recipe.name,
            {},
            horizontalPadding = 0.dp,
            action = { app.ui2.TextButton(stringResource(R.string.show), onClick = ::onShowRecipeButtonClicked) }
        )
    }

    /**
     * The batch's instrument (written from its caller, addbatch's BatchDetailContent kind 1): its name, or the
     * section's title while none is set; a tap runs [onClick].
     */
    @Composable
    fun DeviceSection(device: app.brewing.project.Device2?, onClick: () -> Unit) {
        // The whole padded row is the click target. Without a device, the section title stands in
        // for the name.
        Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = Dimens.spacingMedium)) {
            AppText(device?.name ?: stringResource(R.string.measuring_device))
        }
    }

    /** The batch's readings with its instrument named above them (written from its caller, as [DeviceSection]). */
    @Composable
    fun MeasurementsSection(project: MutableState<ProjectWithData?>, recordings: MutableState<*>, device: app.brewing.project.Device2?) {
        // The name line appears only for a known device. The recordings list then follows with no
        // instrument.
        device?.let { AppText(it.name) }
        @Suppress("UNCHECKED_CAST")
        CompRecordings(project, recordings as MutableState<Collection<*>?>, null)
    }

    /** A batch without readings (written from its caller, as [DeviceSection]): the add-reading button. */
    @Composable
    fun EmptyMeasurementsSection() {
        CompAddReadingButton()
    }

    /** The ABV readings section (written from its caller, as [DeviceSection]): the detail's ABV readings list. */
    @Composable
    fun AbvCalculationSection(project: MutableState<ProjectWithData?>) {
        // The card's body runs the detail content first, then the learn-more part, both with the
        // same project state and this fragment.
        SectionCard(stringResource(R.string.abv_readings), { app.batch.detail.BatchDetailContent(project, this)(); app.batch.detail.LearnMoreLambda(project, this).invoke(androidx.compose.runtime.currentComposer, 0) })
    }

    fun onAddValueButtonClicked() {
        // Returns without navigating while no batch is loaded, so taps before loading are ignored.
        val measureType = viewModel.projectDetailsLiveData.value?.project?.measureType ?: return
        navigateSafely(AddReadingDirection(measureType, navArgs.projectId), null)
    }

    fun onShowRecipeButtonClicked() {
        // Does nothing for a batch without a recipe.
        val id = viewModel.projectDetailsLiveData.value?.getRecipe()?.id ?: return
        navigateSafely(RecipeDetailFragmentDirections.actionOpenRecipeDetailFragment(id), null)
    }

    fun onShowRecordingsClicked() {
        navigateSafely(RecordingsDirection(navArgs.projectId), null)
    }

    fun onShowMeisterGraphClicked() {
        navigateSafely(MeisterGraphDirection(navArgs.projectId), null)
    }

    fun onShowCompletionScreen() {
        // A single reading cannot be used to complete the batch
        if (viewModel.projectDetailsLiveData.value?.getSortedGravityReadings()?.size == 1) {
            return
        }
        // Example: three readings make the last one in sorted order the final gravity. No readings
        // return here.
        val lastReading = viewModel.projectDetailsLiveData.value?.getSortedGravityReadings()?.lastOrNull() ?: return
        val batchViewModel = viewModel
        // The block runs on the view model's io context only while observed. The empty observer
        // keeps it active for the view's lifetime, and without observe nothing would be written.
        liveData(batchViewModel.io) {
            emit(batchViewModel.setFinalGravity(lastReading))
        }.observe(viewLifecycleOwner) { }
    }

    /** Opens the add-batch sheet on this batch to edit it (written from its callers, BatchDetailCallback and the menu's edit). */
    fun openBatchEdit() {
        val measureType = viewModel.projectDetailsLiveData.value?.project?.measureType ?: return
        // The bundle keys must match the dialog's argument names. Without a loaded measure type,
        // nothing opens.
        findNavController().navigate(R.id.addBatchDialog, bundleOf("measureType" to measureType, "batchId" to navArgs.projectId))
    }

    /** The project selection for the batch's measure type (written from FragmentActionLambda kind 26). */
    fun openProjectSelection() {
        val measureType = viewModel.projectDetailsLiveData.value?.project?.measureType ?: return
        // Only the measure type is passed. The batch id plays no part in this selection.
        findNavController().navigate(R.id.chooseProjectDialog, bundleOf("measureType" to measureType))
    }

    /**
     * Opens the batch's PDF (written from FragmentActionLambda kind 28); when a copy fetched before is still cached
     * (PdfCacheRepository's temp file, named after the address's path), a warning says it is replaced first.
     */
    fun showPdfOverrideWarningIfRequired() {
        val action = OpenPdfAction(navArgs.projectId, navArgs.batchName)
        // The URL's path with slashes replaced by underscores. Example: "/files/report" becomes
        // "_files_report".
        val prefix = URL(action.arguments.getString("url")).toURI().path.replace("/", "_")
        // listFiles returns null when the temp directory cannot be listed. The comparison with
        // true then counts that as not cached.
        val cached = File(System.getProperty("java.io.tmpdir")).listFiles()
            ?.any { it.name.startsWith(prefix) && it.name.endsWith(".pdf") } == true
        // With no cached copy, the PDF opens at once without a warning.
        if (!cached) return navigateSafely(action, null)
        // Cancel only closes the dialog. OK opens the same action.
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.pdf_override_warning)
            .setPositiveButton(android.R.string.ok) { _, _ -> navigateSafely(action, null) }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    private fun onSelectOriginalGravityButtonClicked() {
        // Setting the original gravity is the same as adding a reading for the batch's measure
        // type.
        onAddValueButtonClicked()
    }

    private fun onSetCompleteButtonClicked() {
        // The completion controls share the single-reading guard of onShowCompletionScreen.
        onShowCompletionScreen()
    }

    /** Opens the batch's ABV readings list (written from its caller, BatchDetailContent's "show all" row). */
    fun showAllMeasurements() {
        // Passed as batchId, taken from the navigation argument rather than the loaded batch.
        findNavController().navigate(R.id.abvRecordingsFragment, bundleOf("batchId" to navArgs.projectId))
    }

    /** Opens an ABV reading's detail (written from its caller, BatchDetailContent's rows). */
    fun openEditFragment(item: app.brewing.project.AbvReading) {
        // Only the reading's id is passed, under the key recordingId.
        findNavController().navigate(R.id.zenmeVanFragment, bundleOf("recordingId" to item.id))
    }
}
