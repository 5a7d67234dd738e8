/*
 * Shows one fermentation project's detail screen: its recordings, the chosen original and final
 * gravity, ABV recordings and a chart, and sends taps on them to other screens. setupUI builds the
 * two list adapters, wires the click listeners and subscribes to ProjectDetailViewModel's
 * LiveData, while show reloads the project each time the fragment appears. The observers keep the
 * record rows, the ABV list and the WebView chart in step with the view model. The chart shows
 * temperature over time, or ABV over time when both gravities are chosen. The overflow menu leads
 * to editing, the correction screens, CSV export shared through a FileProvider, and deletion.
 */
package com.jalrezo.masterapp.projects.project_detail.views

import android.app.AlertDialog
import android.content.Intent
import android.os.Build
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.base.BaseAdapter
import com.jalrezo.masterapp.base.views.BaseFragment
import com.jalrezo.masterapp.bluetooth.services.BluetoothDeviceType
import com.jalrezo.masterapp.database.models.ZenmeVan
import com.jalrezo.masterapp.database.models.ProjectData
import com.jalrezo.masterapp.databinding.FragmentProjectDetailBinding
import com.jalrezo.masterapp.databinding.ItemViewRecordBinding
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.FermentationEnum
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.fermentation.factory.FermentationMethodsFactory
import com.jalrezo.masterapp.bluetooth.throwables.Failed
import com.jalrezo.masterapp.fermentation.throwables.FailedNoRaws
import com.jalrezo.masterapp.fermentation.throwables.OutOfRange
import com.jalrezo.masterapp.general.adapters.RecordRecyclerViewAdapter
import com.jalrezo.masterapp.measurement.measure_abv.viewmodels.SharedOnboardingABVViewModel
import com.jalrezo.masterapp.measurement.measure_abv.views.OnboardingABVFragment
import com.jalrezo.masterapp.measurement.models.MeasureUnitsFactory
import com.jalrezo.masterapp.measurement.models.Plato
import com.jalrezo.masterapp.measurement.models.PlatoByND
import com.jalrezo.masterapp.projects.add_value.views.AddValueFragment
import com.jalrezo.masterapp.projects.alcohol_correction.views.ProjectAlcoholCorrectionFragment
import com.jalrezo.masterapp.projects.all_recordings.views.ProjectAllAbvRecordingsFragment
import com.jalrezo.masterapp.projects.all_recordings.views.ProjectAllRecordingsFragment
import com.jalrezo.masterapp.projects.edit_project.views.EditProjectFragment
import com.jalrezo.masterapp.projects.edit_project.views.EditProjectInterface
import com.jalrezo.masterapp.projects.project_detail.viewmodels.ProjectDetailViewModel
import com.jalrezo.masterapp.projects.select_project_data.views.SelectProjectDataFragment
import com.jalrezo.masterapp.projects.select_project_data.views.SelectProjectDataFragmentInterface
import com.jalrezo.masterapp.projects.select_project_data.views.SelectProjectDataType
import com.jalrezo.masterapp.projects.wort_correction.views.ProjectZalraNexFragment
import com.jalrezo.masterapp.utils.DateUtil
import com.jalrezo.masterapp.utils.Let
import com.jalrezo.masterapp.utils.SharedPreferencesUtil
import com.jalrezo.masterapp.utils.TemperatureUnitUtil
import java.io.File
import java.io.FileWriter
import java.util.Date
import java.util.Locale

class ProjectDetailFragment : BaseFragment<FragmentProjectDetailBinding, ProjectDetailViewModel>() {

    override val layoutId = R.layout.fragment_project_detail

    /**
     * Project whose data is shown. Every reload, navigation and delete call passes this value, and
     * it defaults to 1 when nothing assigns it.
     */
    var projectId: Int = 1

    /**
     * Scoped to the activity, so OnboardingABVFragment sees the same instance and the steps
     * prepared here before it is added.
     */
    private val sharedOnboardingViewModel by activityViewModels<SharedOnboardingABVViewModel>()

    /**
     * No view in this file has this adapter attached. It holds the full recordings list, and
     * export, the graph tabs and the show-all guard read its currentList and itemCount.
     */
    lateinit var recordingsRecyclerViewAdapter: RecordRecyclerViewAdapter
    lateinit var abvRecordingsAdapter: ABVRecordingsAdapter

    override fun setupUI(
        view: View
    ) {
        // Both adapters must exist before setupObservers runs, because its observers call
        // submitList on them as soon as data arrives.
        recordingsRecyclerViewAdapter = RecordRecyclerViewAdapter(requireContext())
        abvRecordingsAdapter =
            ABVRecordingsAdapter(requireContext(), object : BaseAdapter.ClickListener<ZenmeVan> {
                override fun onItemClicked(item: ZenmeVan) {
                    val fragment = ZenmeVanFragment()
                    // The receiving fragment must read the id under this exact key, or it will not
                    // find the ABV recording.
                    fragment.arguments = bundleOf("zenmeVanIdKey" to item.id)
                    mainActivity()?.addFragment(fragment)
                }
            })
        binding.abvRecordings.adapter = abvRecordingsAdapter
        setupClickListeners()
        setupObservers(view)
    }

    /**
     * Runs each time the fragment becomes visible. Before the first load the title falls back to
     * an empty string, and the currentProject observer sets the real name once reload delivers it.
     */
    override fun show() {
        super.show()
        setupActionBar()
        mainActivity()?.title(viewModel.currentProject.value?.name.orEmpty())
        viewModel.reload(projectId)
    }

    private fun setupActionBar() {
        mainActivity()?.showActionBar()
        // Adds the overflow button to the top bar on every show. Tapping it opens the popup built
        // in moreButtonCallback.
        val menu =
            mainActivity()?.addTopNavigationButton(R.drawable.ic_baseline_more_vert)
        menu?.setOnClickListener {
            moreButtonCallback(it)
        }
    }

    private fun setupClickListeners() {
        binding.fragmentBatchDetailTempGraphTv.setOnClickListener {
            onTemperatureGraphClicked()
        }

        binding.fragmentBatchDetailAbvGraphTv.setOnClickListener {
            onABVGraphClicked()
        }

        // Three different views open the same all-recordings screen, so the whole
        // recent-measurements area responds to a tap.
        binding.allRecordingsContainer.setOnClickListener {
            onShowAllRecordingsClicked()
        }

        binding.recentMeasurementsCard.setOnClickListener {
            onShowAllRecordingsClicked()
        }

        binding.recentMeasurementsLayout.setOnClickListener {
            onShowAllRecordingsClicked()
        }

        binding.attenuationCard.setOnClickListener {
            onAttenuationClicked()
        }

        binding.abvCard.setOnClickListener {
            onABVClicked()
        }

        binding.finalGravityCard.setOnClickListener {
            onFinalGravityClicked()
        }

        binding.addMeasurementButton.setOnClickListener {
            onAddMeasurementClicked()
        }

        binding.originalGravityCard.setOnClickListener {
            onOriginalGravityClicked()
        }

        binding.fragmentBatchDetailAbvShowAll.setOnClickListener {
            onAbvRecordingsShowAllClicked()
        }

        binding.noAbvMeasurementsContainer.setOnClickListener {
            onAbvRecordingsLearnMoreClicked()
        }
    }

    private fun setupObservers(rootView: View) {
        // postValue delivers on the main thread later rather than at once. The gravity selection
        // callbacks read this LiveData rather than the field, and they do nothing while it is
        // still null.
        viewModel.currentProjectId.postValue(projectId)
        viewModel.currentProject.observe(viewLifecycleOwner) { project ->
            if (project != null) {
                // The unit is looked up from the project's measure type, and its
                // supportsHigherResolution flag drives the higher-resolution binding below.
                val currentMeasurement = MeasureUnitsFactory.getCurrentMeasurementUnit(project.measureType)

                mainActivity()?.title(project.name)
                // Only refractometer and densitymeter get a device-specific description. Every
                // other measure type uses the generic text, with the project name filled in.
                viewModel.deviceTypeText.set(
                    when (project.measureType) {
                        MeasureType.refractometer -> getString(R.string.project_detail_device_type_description_smartref)
                        MeasureType.densitymeter -> getString(R.string.project_detail_device_type_description_easydens)
                        else -> getString(R.string.project_detail_device_type_description_none, project.name)
                    }
                )
                viewModel.recentMeasurementsTitle.set(
                    this.context?.let { viewContext ->
                        getString(R.string.project_detail_recordings_of_device, project.measureType.title(viewContext))
                    } ?: getString(R.string.project_detail_recordings)
                )
                viewModel.notes.set(project.notes)
                viewModel.fermentationSetup(project.measureType)
                viewModel.higherResolutionActive.set(currentMeasurement.supportsHigherResolution)
            }
        }
        viewModel.activeProjectDatas.observe(viewLifecycleOwner) {
            recordingsRecyclerViewAdapter.submitList(it)
        }
        viewModel.abvRecordings.observe(viewLifecycleOwner) { recordings ->
            abvRecordingsAdapter.submitList(recordings)
        }
        viewModel.fetchFinalGravityBatchData().observe(viewLifecycleOwner) {

        }
        viewModel.fetchOriginalGravityBatchData().observe(viewLifecycleOwner) {

        }
        // Rebuilds the inline record rows whenever the fermentation data changes. The rows come
        // from the current value of activeProjectDatas, not from the emitted value, and nothing is
        // drawn while that list is null.
        viewModel.projectDataFermentation.observe(viewLifecycleOwner) {
            // Clearing first keeps repeated emissions from stacking duplicate rows in the
            // container.
            binding.fragmentProjectDetailRecordsContainer.removeAllViews()

            val records = viewModel.activeProjectDatas.value ?: return@observe

            // Only the first five entries in list order are inflated. With 8 records, entries 0 to
            // 4 are shown and the rest are reachable through the all-recordings screen.
            for (data in if (records.size <= 5) records else records.take(5)) { // Show at most 5 records
                val itemBinding: ItemViewRecordBinding =
                    ItemViewRecordBinding.inflate(
                        layoutInflater,
                        binding.fragmentProjectDetailRecordsContainer,
                        false
                    )
                itemBinding.projectData = data
                itemBinding.measureUnit = MeasureUnitsFactory.getMeasurementUnit(data)
                // The shown value is computed against the original gravity and the project. Either
                // may still be null here.
                itemBinding.value = data.fermentedValue(viewModel.originalGravityBatchData.value, viewModel.currentProject.value)

                // The ABV column is filled only when an original gravity is chosen. Without it,
                // abvValue stays unset for that row.
                viewModel.originalGravityBatchData.value?.let { og ->
                    var measuredAbvText = viewModel.getFermentationABV(og, data)
                    // The placeholder is passed through unchanged, so an invalid ABV never gets a
                    // trailing percent sign.
                    if (measuredAbvText != UnitEnum.NO_VALID_VALUE_PLACEHOLDER) {
                        measuredAbvText = "$measuredAbvText %"
                    }
                    itemBinding.abvValue = measuredAbvText
                }

                binding.fragmentProjectDetailRecordsContainer.addView(itemBinding.root)
            }

            // True only when both gravities are loaded. It decides whether the chart is drawn in
            // ABV mode.
            val displayABV = viewModel.originalGravityBatchData.value != null && viewModel.finalGravityBatchData.value != null
            // Drops recordings dated before the original gravity. With no original gravity the
            // cutoff is 0L, so every record is kept.
            val recordingsGivenAfterOG =
                records.filter {
                    it.date >= (viewModel.originalGravityBatchData.value?.date ?: 0L)
                }
            setUpWebView(rootView, recordingsGivenAfterOG, displayABV)
        }
        // Called before the canCalculateFermentation observer is attached, so its result is in
        // place when that observer first fires.
        viewModel.handleFermentation()
        // Each change refreshes the fermentation UI. When Let.check runs its block for the
        // original and final gravity and the unit supports fermentation, the chart switches to the
        // ABV view on its own.
        viewModel.canCalculateFermentation.observe(viewLifecycleOwner) {
            viewModel.handleFermentationUI(requireContext())

            Let.check(viewModel.originalGravityBatchData.value, viewModel.finalGravityBatchData.value) { _: ProjectData, _: ProjectData ->
                val measureEnum = viewModel.currentProject.value?.measureType ?: MeasureType.none
                if (MeasureUnitsFactory.getCurrentMeasurementUnit(measureEnum).supportsFermentation) {
                    onABVGraphClicked()
                }
            }
        }
    }

    fun moreButtonCallback(view: View?) {
        // The view argument is forced non-null here, so the caller must pass the anchor view that
        // was clicked.
        var popupMenu = PopupMenu(requireContext(), view!!)
        // On API 22 and above the menu is created again with the four-argument constructor so it
        // takes the overflow menu style.
        if (Build.VERSION.SDK_INT >= 22) {
            popupMenu = PopupMenu(requireContext(), view, 0, R.attr.actionOverflowMenuStyle, 0)
        }

        popupMenu.menu.add(getString(R.string.project_detail_edit))
        // The correction entries appear only for a refractometer project whose defined
        // refractometer unit is platoByND or sg2020BeerByND, and only when
        // JalreZoApp.isBrewMeister is set.
        val factorUnit = UnitEnum.getDefinedUnit(MeasureType.refractometer)
        if (viewModel.currentProject.value?.measureType == MeasureType.refractometer && (factorUnit == UnitEnum.platoByND || factorUnit == UnitEnum.sg2020BeerByND) && JalreZoApp.isBrewMeister) {
            popupMenu.menu.add(getString(R.string.wort_correction))
            popupMenu.menu.add(getString(R.string.alcohol_correction))
        }
        popupMenu.menu.add(getString(R.string.project_detail_all_rec_export))
        popupMenu.menu.add(getString(R.string.general_delete))
        // Items are told apart by comparing titles with the same string resources, so every entry
        // needs a distinct title. The listener returns true for every tap, which marks the click
        // as handled.
        popupMenu.setOnMenuItemClickListener {
            if (it.title == getString(R.string.project_detail_edit)) {
                val editProjectFragment = EditProjectFragment()
                editProjectFragment.projectId = projectId
                // Once editing finishes, the callback reloads the project so the screen shows the
                // edited values.
                editProjectFragment.callback = batchEditCallback
                mainActivity()?.addOverlayFragment(editProjectFragment)
            } else if (it.title == getString(R.string.wort_correction)) {
                val zalraNexFragment = ProjectZalraNexFragment.newInstance(projectId)
                mainActivity()?.addOverlayFragment(zalraNexFragment)
            } else if (it.title == getString(R.string.alcohol_correction)) {
                val alcoholCorrectionFragment = ProjectAlcoholCorrectionFragment.newInstance(projectId)
                mainActivity()?.addOverlayFragment(alcoholCorrectionFragment)
            } else if (it.title == getString(R.string.project_detail_all_rec_export)) {
                export()
            } else if (it.title == getString(R.string.general_delete)) {
                onDelete()
            }
            true
        }
        popupMenu.show()
    }

    /**
     * Kotlin groups && before ||, so the dialog shows when no original gravity id is set, or when
     * no final gravity id is set and no final gravity data is loaded. In either case the method
     * returns without switching tabs.
     */
    fun onABVGraphClicked() {
        if ((viewModel.currentProject.value?.originalGravityDataId ?: 0) <= 0 || ((viewModel.currentProject.value?.finalGravityDataId ?: 0) <= 0) && viewModel.finalGravityBatchData.value == null) {
            AlertDialog.Builder(requireContext()).apply {
                setTitle(getString(R.string.abv))
                setMessage(getString(R.string.forecast_requires_a_selection))
                setPositiveButton(getString(R.string.general_alert_ok_btn)) { _, _ -> }
            }.show()
            return
        }

        // Clears both tab states first, then marks the ABV tab as selected with the
        // segmented-control background.
        resetTabBarMeasurement()
        binding.fragmentBatchDetailAbvGraphTv.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.background_segmented_control_item)
        viewModel.temperatureGraphChecked.set(false)
        viewModel.abvGraphChecked.set(true)
        val finalRecordings = mutableListOf<ProjectData>()
        // Collect the recordings from the final gravity up to and including the original gravity
        var add = false
        // The add flag turns on at the final gravity item and turns off after the original gravity
        // item, so both ends are kept. For list [r5, r4(FG), r3, r2(OG), r1] the result is [r4,
        // r3, r2]. If the final gravity is never found, nothing is collected.
        recordingsRecyclerViewAdapter.currentList.forEach { projectData ->
            if (viewModel.finalGravityBatchData.value?.let { it.id == projectData.id } == true) {
                add = true
            }
            if (add) {
                finalRecordings.add(projectData)
            }
            if (viewModel.originalGravityBatchData.value?.let { it.id == projectData.id } == true) {
                add = false
            }
        }

        // A line needs at least two points, so with zero or one collected recording the previous
        // chart stays as it is.
        if (finalRecordings.size > 1) {
            view?.let { setUpWebView(it, finalRecordings, true) }
        }
        viewModel.notifyChange()
    }

    private fun onTemperatureGraphClicked() {
        // Tapping the tab that is already selected does nothing, which avoids reloading the
        // WebView.
        if (viewModel.temperatureGraphChecked.get()) {
            return
        }

        resetTabBarMeasurement()
        binding.fragmentBatchDetailTempGraphTv.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.background_segmented_control_item)
        viewModel.abvGraphChecked.set(false)
        viewModel.temperatureGraphChecked.set(true)
        // Opening the temperature chart also turns off continuous measurement in the stored
        // preferences.
        SharedPreferencesUtil.setContinuousMeasurementEnabled(false)
        // The temperature chart uses every recording in the adapter, not only those after the
        // original gravity.
        view?.let { setUpWebView(it, recordingsRecyclerViewAdapter.currentList, false) }
        viewModel.notifyChange()
    }

    /**
     * Clears both tab flags and both backgrounds. Each graph method calls this before marking its
     * own tab.
     */
    private fun resetTabBarMeasurement() {
        viewModel.temperatureGraphChecked.set(false)
        viewModel.abvGraphChecked.set(false)
        binding.fragmentBatchDetailTempGraphTv.background = null
        binding.fragmentBatchDetailAbvGraphTv.background = null
        viewModel.notifyChange()
    }

    private fun onAddMeasurementClicked() {
        // Nothing opens while the project has not loaded, because the add screen needs its measure
        // type.
        viewModel.currentProject.value?.let {
            val fragment = AddValueFragment.newInstance(projectId, it.measureType)
            mainActivity()?.addOverlayFragment(fragment)
        }
    }

    /**
     * Only onFinish does anything. Delete and cancel from the edit screen leave this screen
     * unchanged.
     */
    private val batchEditCallback = object : EditProjectInterface {
        override fun onDelete() {}

        override fun onCancel() {}

        override fun onFinish() {
            viewModel.reload(projectId)
        }
    }

    private fun onOriginalGravityClicked() {
        val fragment = SelectProjectDataFragment.newInstance(
            SelectProjectDataType.originalGravity,
            projectId = projectId,
            startProjectData = 0, // there is no original gravity to compare to
            title = getString(R.string.select_original_gravity),
            callback = originalGravityCallback
        )
        mainActivity()?.addOverlayFragment(fragment)
    }

    private fun onFinalGravityClicked() {
        // A final gravity can only be picked after an original gravity exists. Without one the tap
        // is ignored.
        val og = viewModel.originalGravityBatchData.value ?: return
        val fragment = SelectProjectDataFragment.newInstance(
            SelectProjectDataType.finalGravity,
            projectId = projectId,
            startProjectData = og.id, // there is an original gravity to compare to
            title = getString(R.string.select_final_gravity),
            callback = finalGravityCallback
        )
        mainActivity()?.addOverlayFragment(fragment)
    }

    /**
     * The chosen id is passed to the view model only when both the current project id and the
     * selection are non-null. A dismissed selection delivers null and changes nothing.
     */
    private val originalGravityCallback = object : SelectProjectDataFragmentInterface {
        override fun onProjectDataChosen(id: Int?) {
            val projectId = viewModel.currentProjectId.value ?: return
            id?.let {
                viewModel.updateOriginalGravity(projectId, id)
            }
        }
    }

    private val finalGravityCallback = object : SelectProjectDataFragmentInterface {
        override fun onProjectDataChosen(id: Int?) {
            val projectId = viewModel.currentProjectId.value ?: return
            id?.let {
                viewModel.updateFinalGravity(projectId, it)
            }
        }
    }

    private fun onABVClicked() {
        val dialogTitle = getString(R.string.abv)
        var message = ""
        val batchData = viewModel.originalGravityBatchData.value
        // The device type stored on the original gravity recording chooses the fermentation method
        // text. When there is no original gravity or the type cannot be mapped,
        // BluetoothDeviceType.NONE is used.
        val bluetoothType = BluetoothDeviceType.valueOf(batchData?.deviceType ?: BluetoothDeviceType.NONE.type) ?: BluetoothDeviceType.NONE
        val fermentationText = FermentationMethodsFactory.getCurrentMethod(bluetoothType, viewModel.currentProject.value?.fermentationMethod).alcoholCalulationTextFull
        // A correction factor set on the project takes priority over the one in shared
        // preferences. The same fallback is used in the attenuation dialog, in export and in the
        // chart.
        val factor = (viewModel.currentProject.value?.zalraNexFactor ?: SharedPreferencesUtil.zalraNexFactor)
        // The dialog text depends on the stored fermentation error. With no error it describes the
        // calculation, FailedNoRaws reports missing raw values, and Failed or OutOfRange share one
        // failure message.
        when (val error = viewModel.fermentationError) {
            null -> {
                val valid = Let.check(viewModel.originalGravityBatchData.value, viewModel.finalGravityBatchData.value) { og: ProjectData, fg: ProjectData ->
                    val ogMeasureUnit = MeasureUnitsFactory.getMeasurementUnit(og)
                    val fgMeasureUnit = MeasureUnitsFactory.getMeasurementUnit(fg)
                    // The original gravity's unit sets the label for both values. Plato and
                    // PlatoByND are labelled % w/w, and any other unit uses its own readable text.
                    val unit = if (ogMeasureUnit is Plato || ogMeasureUnit is PlatoByND) requireContext().getString(R.string.percentage_w_w) else ogMeasureUnit.readableUnit(requireContext())
                    val ogValue = ogMeasureUnit.getValueStringified(
                        zalraNexFactor = factor
                    ) + " $unit"
                    val fgValue = fgMeasureUnit.getValueStringified(
                        zalraNexFactor = factor
                    ) + " $unit"

                    message =
                        String.format(getString(R.string.abv_description), ogValue, fgValue, fermentationText)
                }
                // When Let.check returns null the calculation text is not built, so the dialog
                // asks the user to select gravities first.
                if (valid == null) {
                    message = getString(R.string.forecast_requires_a_selection)
                }
            }
            is FailedNoRaws -> message = getString(R.string.fermentation_failure_no_raw_values)
            is Failed, is OutOfRange -> message = getString(R.string.fermentation_failure)
        }

        AlertDialog.Builder(requireContext()).apply {
            setTitle(dialogTitle)
            setMessage(message)
            setPositiveButton(getString(R.string.general_alert_ok_btn)) { _, _ -> }
        }.show()
    }

    private fun onAttenuationClicked() {
        // Shows the two gravities in the attenuation text. When Let.check returns null the elvis
        // branch shows the selection-required dialog instead, under the ABV title.
        Let.check(viewModel.originalGravityBatchData.value, viewModel.finalGravityBatchData.value) { og: ProjectData, fg: ProjectData ->
            val ogMeasureUnit = MeasureUnitsFactory.getMeasurementUnit(og)
            val fgMeasureUnit = MeasureUnitsFactory.getMeasurementUnit(fg)
            val factor = (viewModel.currentProject.value?.zalraNexFactor ?: SharedPreferencesUtil.zalraNexFactor)

            AlertDialog.Builder(requireContext()).apply {
                setTitle(getString(R.string.attenuation))

                val unit = if (ogMeasureUnit is Plato || ogMeasureUnit is PlatoByND) requireContext().getString(R.string.percentage_w_w) else ogMeasureUnit.readableUnit(requireContext())
                val ogValue = ogMeasureUnit.getValueStringified(
                    zalraNexFactor = factor
                ) + " $unit"
                val fgValue = fgMeasureUnit.getValueStringified(
                    zalraNexFactor = factor
                ) + " $unit"

                val message = String.format(
                    getString(R.string.attenuation_description),
                    ogValue,
                    fgValue
                )
                setMessage(message)
                setPositiveButton(getString(R.string.general_alert_ok_btn)) { _, _ -> }
            }.show()
        } ?: AlertDialog.Builder(requireContext()).apply {
            setTitle(getString(R.string.abv))
            setMessage(getString(R.string.forecast_requires_a_selection))
            setPositiveButton(getString(R.string.general_alert_ok_btn)) { _, _ -> }
        }.show()
    }

    private fun onShowAllRecordingsClicked() {
        // With no recordings there is nothing to list, so the tap is ignored.
        if (recordingsRecyclerViewAdapter.itemCount == 0) {
            return
        }

        // The gravities and measure type are copied into the new fragment's fields, so it shows
        // the values as they are at the moment of the tap.
        val fragment = ProjectAllRecordingsFragment()
        fragment.projectId = projectId
        fragment.og = viewModel.originalGravityBatchData.value
        fragment.fg = viewModel.finalGravityBatchData.value
        fragment.measureType = viewModel.currentProject.value?.measureType ?: MeasureType.none
        mainActivity()?.addFragment(fragment)
    }

    private fun onAbvRecordingsShowAllClicked() {
        if (abvRecordingsAdapter.itemCount == 0) {
            return
        }

        mainActivity()?.addFragment(
            ProjectAllAbvRecordingsFragment.newInstance(projectId)
        )
    }

    private fun onAbvRecordingsLearnMoreClicked() {
        // Prepares the onboarding steps for the disconnected case in the shared view model before
        // its fragment is added.
        sharedOnboardingViewModel.prepareSteps(connected = false)
        mainActivity()?.addOverlayFragment(OnboardingABVFragment())
    }

    fun onDelete() {
        AlertDialog.Builder(requireContext()).apply {
            setTitle(getString(R.string.project_detail_delete_project, getString(R.string.project_singular)))
            setMessage(getString(R.string.project_detail_delete_project_alert_message))
            // The project is deleted first and then the screen navigates back, because this
            // fragment has no project left to show.
            setPositiveButton(getString(R.string.general_delete)) { _, _ ->
                viewModel.deleteProject(projectId)
                mainActivity()?.navigateBack()
            }
            setNegativeButton(R.string.general_cancel) { _, _ -> }
        }.show()
    }

    fun export() {
        // Export does nothing when there are no recordings, so no empty CSV is ever written or
        // shared.
        if (recordingsRecyclerViewAdapter.itemCount <= 0) {
            return
        }

        val recording = viewModel.currentProject.value
        val batchName = recording?.name ?: "N/A"
        // The timestamp makes each export name unique. Slashes would create path segments and
        // commas are replaced too, so "IPA/2,1" becomes "IPA%2%1_<millis>".
        val fileName = "${batchName}_${Date().time}".replace("/", "%").replace(",", "%")
        // The file goes in the app's external cache directory, which is forced non-null here. That
        // location has to be one the FileProvider below exposes.
        val file = File(requireContext().externalCacheDir!!.absolutePath, "/$fileName.csv")

        try {
            val fileWriter = FileWriter(file, true)

            var headerString = getString(R.string.csv_column_name) + "," +
                getString(R.string.csv_column_date) + "," +
                getString(R.string.csv_column_time) + "," +
                getString(R.string.csv_column_temp) + "," +
                getString(R.string.csv_column_temp_unit) + "," +
                getString(R.string.csv_column_value) + "," +
                getString(R.string.csv_column_unit)

            // The ABV column is added only when the formula array resource exists and is not
            // empty. Any error while reading it means no ABV column.
            val abvFormula: Array<String>? = try {
                requireContext().resources.getStringArray(R.array.alcoholCalculationFormula)
            } catch (e: Throwable) {
                null
            }
            val includeFermentationCalculation = abvFormula?.isNotEmpty() ?: false
            if (includeFermentationCalculation) {
                headerString += "," + getString(R.string.csv_column_abv)
            }

            fileWriter.append(headerString)
            fileWriter.append('\n')

            // One correction factor is taken for every row, from the project or else from
            // preferences.
            val correctionFactor = recording?.zalraNexFactor ?: SharedPreferencesUtil.zalraNexFactor

            recordingsRecyclerViewAdapter.currentList.forEach {
                val measureUnit = MeasureUnitsFactory.getMeasurementUnit(it)

                // With the ABV column on, each row starts with the no-value placeholder. It is
                // replaced only when the unit supports fermentation, both gravity ids are positive
                // and the row is dated no later than the final gravity.
                var abv: String? = if (includeFermentationCalculation) UnitEnum.NO_VALID_VALUE_PLACEHOLDER else null
                val measureEnum = viewModel.currentProject.value?.measureType ?: MeasureType.none
                if (MeasureUnitsFactory.getCurrentMeasurementUnit(measureEnum).supportsFermentation) {
                    Let.check(
                        viewModel.originalGravityBatchData.value,
                        viewModel.finalGravityBatchData.value
                    ) { og, fg ->
                        if ((og.id > 0) && (fg.id > 0) && it.date <= fg.date) {
                            abv = viewModel.getFermentationABV(og, it, Locale.ENGLISH)
                        }
                    }
                }
                fileWriter.apply {
                    // Follows CSV quoting: a name containing a comma, quote or line break is
                    // wrapped in quotes and inner quotes are doubled, so a"b becomes "a""b".
                    append(if (batchName.contains(',') || batchName.contains('"') || batchName.contains('\n') || batchName.contains('\r')) "\"" + batchName.replace("\"", "\"\"") + "\"" else batchName)
                    append(',')
                    append(DateUtil.getDateInNumbers(it.date))
                    append(',')
                    append(DateUtil.getTime(it.date))
                    append(',')
                    // Locale.ENGLISH keeps a dot as the decimal separator. A comma locale would
                    // otherwise split one value across two CSV columns.
                    append(
                        TemperatureUnitUtil.getTemperatureString(
                            requireContext(),
                            it.temperature,
                            locale = Locale.ENGLISH
                        )
                    )
                    append(',')
                    append(TemperatureUnitUtil.getUnit(requireContext()))
                    append(',')
                    append(measureUnit.getValueStringified(Locale.ENGLISH, correctionFactor))
                    append(',')
                    append(measureUnit.readableUnit(requireContext()))
                    abv?.let {
                        append(',')
                        append(it)
                    }
                    append('\n')
                }
            }
            // Flushed and closed before the URI is created, so the receiving app reads the
            // complete file.
            fileWriter.flush()
            fileWriter.close()

            file.setReadable(true, false)

            // The authority must match the FileProvider declared for this package, or
            // getUriForFile throws and the error dialog below shows the message.
            val uri = FileProvider.getUriForFile(
                requireContext(),
                "${requireContext().applicationContext.packageName}.provider",
                file
            )

            // The chooser is started on the UI thread. The generic MIME type lets any app that
            // accepts a stream take the file.
            activity?.runOnUiThread {
                val intentShareFile = Intent()
                intentShareFile.action = Intent.ACTION_SEND
                intentShareFile.putExtra(Intent.EXTRA_STREAM, uri)
                intentShareFile.type = "*/*"
                val shareIntent = Intent.createChooser(
                    intentShareFile,
                    getString(R.string.project_detail_all_save_file)
                )
                activity?.startActivity(shareIntent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AlertDialog.Builder(requireContext()).apply {
                setTitle(getString(R.string.project_detail_all_rec_export))
                setMessage(e.localizedMessage ?: e.toString())
                setPositiveButton(getString(R.string.general_alert_ok_btn)) { _, _ -> }
            }.show()
        }
    }

    /**
     * Builds JavaScript array literals from the recordings and hands them to the chart page once
     * it loads. Each point has x as a JavaScript date and y as the fermented value. In ABV mode
     * the second series carries ABV instead of temperature.
     */
    private fun setUpWebView(rootView: View, projectDatas: List<ProjectData>?, isAbv: Boolean = false) {
        activity?.runOnUiThread {
            // A null list leaves the chart unchanged.
            val list = projectDatas ?: return@runOnUiThread
            val webView = rootView.findViewById<WebView>(R.id.fragment_batch_detail_webview)
            webView.settings.javaScriptEnabled = true
            var scaleSeries = "["
            var series = "["
            var checkSeries = "["

            val factor = (viewModel.currentProject.value?.zalraNexFactor ?: SharedPreferencesUtil.zalraNexFactor)

            // Values are fermented against the original gravity when one is chosen, and otherwise
            // against the earliest recording by date.
            val startDate = viewModel.originalGravityBatchData.value ?: list.sortedBy { it.date }.firstOrNull()
            var labelSeries = "["
            var maximumSeries = "["
            list.forEach {
                val unit = MeasureUnitsFactory.getMeasurementUnit(it)

                val date = DateUtil.getFullDateForJavaScript(it.date)
                var value = TemperatureUnitUtil.getTemperatureString(requireContext(), it.temperature, locale = Locale.ENGLISH)
                if (isAbv) {
                    val ogData = startDate ?: list.last()
                    value = viewModel.getFermentationABV(ogData, it, Locale.ENGLISH)
                }
                val factorValue: String

                val og = startDate?.let { MeasureUnitsFactory.getMeasurementUnit(it) }
                // For a recording already corrected for wort alcohol, refractometerNone is used
                // instead of the project's method so the correction is not applied twice.
                val fermentationEnum = if (it.wortAlcoholCorrected) FermentationEnum.refractometerNone else viewModel.currentProject.value?.fermentationMethod

                factorValue = unit.getValueFermentedStringified(Locale.ENGLISH, og, fermentationEnum, factor, it.wortAlcoholCorrected)
                // A single invalid point flags the graph data as invalid and leaves the whole
                // block, so the page is not loaded again and the previous chart remains.
                if (factorValue == UnitEnum.NO_VALID_VALUE_PLACEHOLDER) {
                    viewModel.dataForGraphNotValid.set(true)
                    return@runOnUiThread
                }
                // An invalid temperature is still drawn in the temperature chart. Only in ABV mode
                // does it stop the chart.
                if (value == UnitEnum.NO_VALID_VALUE_PLACEHOLDER) {
                    if (isAbv) {
                        viewModel.dataForGraphNotValid.set(true)
                        return@runOnUiThread
                    }
                }
                // The last element gets no trailing separator, so two points produce "[{x: d1, y:
                // 12.0}, {x: d2, y: 5.1}]", which is valid JavaScript.
                if (it == list.last()) {
                    scaleSeries += "{y: $factorValue}"
                    series += "{x: $date, y: $factorValue}"
                    checkSeries += "{x: $date, y: $value}"
                    maximumSeries += "{x: $date, y: ${1.01}}"
                    labelSeries += "{label: \"${DateUtil.getLongDateAndTime(it.date)}\" , y: $factorValue}"
                } else {
                    scaleSeries += "{y: $factorValue}, "
                    series += "{x: $date, y: $factorValue}, "
                    checkSeries += "{x: $date, y: $value},"
                    maximumSeries += "{x: $date, y: ${1.01}}, "
                    labelSeries += "{label: \"${DateUtil.getLongDateAndTime(it.date)}\", y: $factorValue}, "
                }
            }
            series += "]"
            checkSeries += "]"

            val measureEnum = viewModel.currentProject.value?.measureType ?: MeasureType.none
            val measurementUnitText = MeasureUnitsFactory.getCurrentMeasurementUnit(measureEnum).fullMeasurementUnitText(requireContext())
            // The right axis is titled with the temperature unit, or with ABV in ABV mode.
            var secondaryAxisTitle = TemperatureUnitUtil.getTempeartureUnitForGraph(requireActivity())
            if (isAbv) {
                secondaryAxisTitle = getString(R.string.abv)
            }

            // The client is set before loadUrl so onPageFinished fires for this load.
            // runWithSeries is then called with the finished arrays and axis titles.
            webView.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    val script =
                        "runWithSeries($series, $checkSeries, \"$measurementUnitText\", \"$secondaryAxisTitle\")"
                    view.loadUrl("javascript:$script")
                }
            }
            webView.loadUrl("file:///android_asset/graph.html")
        }
    }
}
