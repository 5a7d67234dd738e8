/*
 * Shows a full-height, non-draggable bottom sheet for finishing a batch, with a results grid, a
 * rating row, a notes field and a done action that saves. onPrepare sets up the toolbar and posts
 * the project id from the navigation arguments into the view model. ComposeView observes
 * projectLiveData, copies the project's description and rating into the view model's editable
 * states once, and shows results only when the measure type supports fermentation and both
 * readings exist. onDoneClicked runs saveProject on the view model's io context and pops the back
 * stack on the first successful result.
 */
package com.jalrezo.masterapp.projects.detail

import androidx.compose.runtime.livedata.observeAsState as asStateNotNull
import app.brewing.project.ProjectData as ProjectMeasurement
import app.brewing.project.ProjectWithData
import app.ui.binding.ComposeBindingBase as ComposeBottomSheetBinding
import androidx.navigation.NavArgsLazy
import app.batch.detail.ApparentAttenuationItem
import app.batch.detail.EndReadingItem
import app.batch.detail.EnergyItem
import app.batch.detail.EnergyValueItem
import app.batch.detail.OriginalGravityItem
import app.ui2.ResultItem
import app.batch.detail.StartReadingItem
import app.batch.detail.isMetric
import app.batch.detail.saveProject
import app.result.ResultState
import androidx.compose.material3.BottomSheetDefaults
import androidx.lifecycle.liveData
import androidx.navigation.fragment.findNavController
import app.batch.detail.BatchCompletedFragmentArgs
import app.batch.detail.CompletedFragmentHiltBase
import app.batch.detail.ProjectEditViewModel
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.jalrezo.library.methods.MethodsWrapper.Density.Alcohol.Energy
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import androidx.lifecycle.ViewModelLazy as LazyViewModel
import com.jalrezo.masterapp.enums.JalreZoApp
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.ui2.CustomCard
import java.util.Locale
import app.ui2.TextStyleConfig as TextConfig
import app.ui2.TextType
import components.AppText
import app.ui2.NotesScreen
import app.ui2.RatingBar
import components.TitledSection
import app.settings.EnergyUnit

class BatchCompletedFragment : CompletedFragmentHiltBase<ProjectEditViewModel>() {
    // View model scoped to this fragment's own store
    private val viewModelDelegate = run {
        // The owner resolves lazily to this fragment, without synchronization. The store, factory
        // and extras lambdas run only when viewModel is first read, so the fragment's
        // ViewModelStore must be available by then.
        val ownerProducer: () -> ViewModelStoreOwner = { this@BatchCompletedFragment }
        val owner = lazy(LazyThreadSafetyMode.NONE) { ownerProducer() }
        LazyViewModel(
            ProjectEditViewModel::class,
            { owner.value.viewModelStore },
            {
                (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: defaultViewModelProviderFactory
            },
            {
                (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }
        )
    }

    /**
     * Each read goes through the ViewModelLazy, which creates the view model on first access and
     * returns the cached instance afterwards.
     */
    override val viewModel: ProjectEditViewModel
        get() = viewModelDelegate.value

    /**
     * Parses BatchCompletedFragmentArgs from the arguments bundle on the first read of value.
     * requireArguments throws if the fragment was created without arguments.
     */
    private val activityViewModelDelegate =
        NavArgsLazy(BatchCompletedFragmentArgs::class) { requireArguments() }

    // Set once a save has closed the sheet, so a later save result does not pop again.
    private var closing = false

    /**
     * binding is force-unwrapped and cast, so this throws if it is null or is not a
     * ComposeBottomSheetBinding.
     */
    override fun onPrepare() {
        (binding!! as ComposeBottomSheetBinding).appBar.toolbar.run {
            setNavigationIcon(R.drawable.ic_baseline_close)
            // The close icon dismisses the sheet without saving.
            setNavigationOnClickListener { dismiss() }
            inflateMenu(R.menu.done)
            // Every menu item routes to onDoneClicked, whose true return marks the click as
            // consumed.
            setOnMenuItemClickListener { onDoneClicked() }
        }

        // postValue delivers the id on the main thread after this call returns, not synchronously.
        viewModel.projectIdLiveData.postValue(activityViewModelDelegate.value.projectId)
    }

    override fun onSheet(view: View) {
        // Forces the sheet view to MATCH_PARENT height. Reassigning layoutParams makes the view
        // request a new layout with that height.
        val layoutParams = view.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        view.layoutParams = layoutParams
    }

    override fun onBehavior(bottomSheetBehavior: BottomSheetBehavior<View>) {
        super.onBehavior(bottomSheetBehavior)

        // The peek height is the full physical display height, so even the collapsed state shows
        // the whole sheet. Turning dragging off keeps the user from swiping it away, which leaves
        // closing to the toolbar actions.
        bottomSheetBehavior.peekHeight = Resources.getSystem().displayMetrics.heightPixels
        bottomSheetBehavior.isDraggable = false
    }

    @OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
    @Composable
    override fun ComposeView() {
        // Until a project has arrived, this copies the project name (empty if there is no project)
        // and temperature into the editable states; afterwards the user's edits are kept. The
        // temperature value backs the rating row.
        val projectState = viewModel.projectLiveData.asStateNotNull()
        // remember keeps the flag across recompositions. The flag is set after the writes, so the
        // recomposition in which the project first appears still copies its values. For example,
        // while the project is null, each pass writes "" and null and leaves copied false. When it
        // arrives, the description and rating are written and copied becomes true.
        val copied = remember { mutableStateOf(false) }
        if (!copied.value) {
            viewModel.nameState.value = projectState.value?.project?.description ?: ""
            viewModel.numberState.value = projectState.value?.project?.rating
            copied.value = projectState.value != null
        }
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .fillMaxSize()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            BottomSheetDefaults.DragHandle()
            AppText(
                stringResource(R.string.batch_completed_header_title),
                style = TextConfig(TextType.largeTitle)
            )
            // Renders nothing here when the project or its measureType is null, or when the units
            // built for that measure type report no fermentation support. Rating and notes are
            // still shown in those cases.
            projectState.value?.project?.measureType?.let { unit ->
                val supportsFermentation =
                    viewModel.measureUnitsFactory.createForMeasureType(unit).supportsFermentation
                if (supportsFermentation) {
                    showResults(projectState.value)
                }
            }
            showRateRow(viewModel.numberState)
            showNotes(viewModel.nameState)
        }
    }

    @Composable
    fun showResults(withData: ProjectWithData?) {
        // Each missing piece returns early without emitting anything, so the grid is absent if
        // either the original or the final gravity reading is missing.
        val projectWithData = withData ?: return
        val project = projectWithData.project
        val startReading = projectWithData.getOriginalGravity() ?: return
        val endReading = projectWithData.getFinalGravity() ?: return

        // The original-gravity text is computed on the end reading, with the start reading passed
        // as measurementB.
        val originalGravityText = endReading.formatGravity(
            ub = project,
            measurementB = startReading,
            measureUnitsFactory = viewModel.measureUnitsFactory,
            fermentationMethodsFactory = viewModel.fermentationMethodsFactory,
            dataStoreRepository = viewModel.settings,
            locale = Locale.getDefault()
        )
        val apparentAttenuationText = ProjectMeasurement.formatApparentAttenuation(
            startReading,
            endReading,
            project,
            viewModel.measureUnitsFactory,
            viewModel.fermentationMethodsFactory,
            viewModel.settings
        )

        val primaryDensityUnit = viewModel.settings.getUnitFor(project.measureType)
        // The start reading is formatted with no reference reading. The end reading below is
        // formatted relative to the start reading.
        val startReadingText = startReading.formatMeasuredValue(
            recordB = null,
            ub = project,
            measureUnitsFactory = viewModel.measureUnitsFactory,
            dataStoreRepository = viewModel.settings,
            ue = null
        )
        val endReadingText = endReading.formatMeasuredValue(
            recordB = startReading,
            ub = project,
            measureUnitsFactory = viewModel.measureUnitsFactory,
            dataStoreRepository = viewModel.settings,
            ue = null
        )

        val startReadingItem = StartReadingItem(
            MasterApp.appContext(),
            startReadingText,
            viewModel.measureUnitsFactory,
            primaryDensityUnit
        )

        val endReadingItem = EndReadingItem(
            MasterApp.appContext(),
            endReadingText,
            viewModel.measureUnitsFactory,
            primaryDensityUnit
        )

        val originalGravityItem = OriginalGravityItem(MasterApp.appContext(), originalGravityText)
        val apparentAttenuationItem = ApparentAttenuationItem(MasterApp.appContext(), apparentAttenuationText)

        // Only the first configured energy unit is used. first() throws on an empty collection, so
        // at least one unit must be configured.
        val energyUnit = viewModel.settings.energyUnits.first()
        // Metric projects get six cards, with energy text and energy value added after the four
        // shared ones. Other projects get only the four.
        val resultItems: List<ResultItem> = if (project.isMetric()) {
            val energyText = endReading.formatEnergyForUnit(startReading, energyUnit)
            val energyValue = endReading.formatEnergyValue(
                measurementA = startReading,
                energyFormula = when (JalreZoApp.currentApp) {
                    JalreZoApp.brewMeister, JalreZoApp.masterApp -> when (energyUnit) {
                        EnergyUnit.OXFORD -> Energy::beerKjOxford
                        EnergyUnit.MEBAK -> Energy::beerKjMebak
                    }
                    else -> null
                })

            listOf(
                startReadingItem,
                endReadingItem,
                apparentAttenuationItem,
                originalGravityItem,
                EnergyItem(MasterApp.appContext(), energyText),
                EnergyValueItem(MasterApp.appContext(), energyValue)
            )
        } else {
            listOf(startReadingItem, endReadingItem, apparentAttenuationItem, originalGravityItem)
        }

        // The 500dp cap gives the lazy grid a bounded height inside the vertically scrolling
        // Column, which Compose requires for nested vertical scrolling. Grid scrolling is off so
        // the outer Column handles the scroll. Six items in two columns make three rows.
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier.heightIn(max = 500.dp),
            contentPadding = PaddingValues(horizontal = 2.dp, vertical = 0.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.Top),
            horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally),
            userScrollEnabled = false
        ) {
            // Each ResultItem draws its own card through Content().
            items(resultItems) { item -> item.Content() }
        }
    }

    @Composable
    fun showNotes(state: MutableState<String?>) =
        TitledSection(stringResource(R.string.notes), { NotesScreen(state = state) }, 0)

    @Composable
    fun showRateRow(state: MutableState<Int?>) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            CustomCard {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    AppText(stringResource(R.string.rate_it))
                    // The state passed in is the view model's numberState, which ComposeView
                    // seeded from the project rating. Setting editable lets the user change it.
                    RatingBar(state, editable = true)
                }
            }
        }
    }

    /** The done menu item's action (written from that caller): stores the completion, then closes the sheet (as ClickHandler kind 7 does). */
    fun onDoneClicked(): Boolean {
        // Each tap builds a new liveData that runs saveProject on viewModel.io while the view
        // lifecycle is active. Only SUCCESS closes the sheet; any other status leaves it open.
        liveData(viewModel.io, block = saveProject(viewModel)).observe(viewLifecycleOwner) {
            if (it.status == ResultState.Status.SUCCESS && !closing) {
                closing = true
                findNavController().popBackStack()
            }
        }
        // Returning true tells the toolbar that the menu click was handled.
        return true
    }
}
