/*
 * Lists every recording of one project and lets the user select several of them to delete, move to
 * another project of the same measure type, or export as a CSV file to share. setupUI builds the
 * adapter and wires the view model observers; each time allRecordings emits, the list and the
 * toolbar state are refreshed. Edit mode is spread across the adapter, the view model's editMode
 * flag and the top navigation buttons. editButtonCallback and cancelEdit switch all three
 * together. The adapter's item callbacks keep the view model's checked ids and actionAllowed flag
 * in step with the selection.
 */
package com.jalrezo.masterapp.projects.all_recordings.views

import android.content.Intent
import android.os.Build
import android.text.SpannableString
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.base.views.BaseFragment
import com.jalrezo.masterapp.bluetooth.services.BluetoothDeviceType
import com.jalrezo.masterapp.custom_views.image_views.TopNavigationButtonImageView
import com.jalrezo.masterapp.database.models.Project
import com.jalrezo.masterapp.database.models.ProjectData
import com.jalrezo.masterapp.databinding.FragmentProjectAllRecordingsBinding
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.fermentation.factory.FermentationMethodsFactory
import com.jalrezo.masterapp.measurement.models.MeasureUnitsFactory
import com.jalrezo.masterapp.projects.all_recordings.adapters.ProjectAllRecordingsRecyclerViewAdapter
import com.jalrezo.masterapp.projects.all_recordings.viewmodels.ProjectAllRecordingsItemInterface
import com.jalrezo.masterapp.projects.all_recordings.viewmodels.ProjectAllRecordingsViewModel
import com.jalrezo.masterapp.projects.choose_project.views.ChooseProjectFragment
import com.jalrezo.masterapp.projects.choose_project.views.ChooseProjectInterface
import com.jalrezo.masterapp.utils.DateUtil
import com.jalrezo.masterapp.utils.IntentUtil
import com.jalrezo.masterapp.utils.SharedPreferencesUtil
import com.jalrezo.masterapp.utils.TemperatureUnitUtil

import java.io.File
import java.io.FileWriter
import java.util.Date
import java.util.Locale

class ProjectAllRecordingsFragment :
    BaseFragment<FragmentProjectAllRecordingsBinding, ProjectAllRecordingsViewModel>() {

    override val layoutId = R.layout.fragment_project_all_recordings

    /**
     * Copied into the view model in setupUI, so it must be set before the fragment's UI is set up.
     */
    var projectId: Int = 0
    /**
     * Read once when the adapter is built in setupUI, so a later change does not reach the list.
     * show() also reads it to decide whether to update the fermentation point description.
     */
    var measureType = MeasureType.none

    var og: ProjectData? = null
    var fg: ProjectData? = null

    /**
     * Created in setupUI; show, cancelEdit and editButtonCallback all use it and would throw if
     * they ran before it exists.
     */
    lateinit var recyclerViewAdapter: ProjectAllRecordingsRecyclerViewAdapter

    /**
     * The three buttons are recreated by every setupTopNavBarIcons call, so these fields always
     * point at the most recently added set.
     */
    lateinit var editButton: TopNavigationButtonImageView
    lateinit var moveButton: TopNavigationButtonImageView
    lateinit var deleteButton: TopNavigationButtonImageView

    /**
     * Called by the adapter when a row's check state changes or a row is opened. It keeps the view
     * model's selection and the toolbar buttons consistent.
     */
    private val recordingItemCallback = object : ProjectAllRecordingsItemInterface {
        override fun itemEnabled(id: Int) {
            // The contains check stops a repeated enable event from counting the same recording
            // twice in the title.
            if (!viewModel.checkedProjectDataIds.contains(id)) {
                viewModel.checkedProjectDataIds.add(id)
            }
            // After the add above the set holds at least this id, so this branch runs on every
            // call.
            if (viewModel.checkedProjectDataIds.size > 0) {
                viewModel.actionAllowed = true
                deleteButton.enable()
                moveButton.enable()
            }

            mainActivity()?.title(
                getString(
                    R.string.project_detail_all_rec_edit_title,
                    viewModel.checkedProjectDataIds.size
                )
            )
        }

        // The buttons and the title are changed only in edit mode. This lets a deselect outside
        // edit mode, such as from disableEditMode, update the selection quietly.
        override fun itemDisabled(id: Int) {
            viewModel.checkedProjectDataIds.remove(id)
            if (viewModel.checkedProjectDataIds.size <= 0) {
                viewModel.actionAllowed = false
                if (viewModel.editMode.get()) {
                    deleteButton.disable()
                    moveButton.disable()
                }
            }
            if (viewModel.editMode.get()) {
                mainActivity()?.title(
                    getString(
                        R.string.project_detail_all_rec_edit_title,
                        viewModel.checkedProjectDataIds.size
                    )
                )
            }
        }

        override fun openDetailView(projectDataId: Int) {
            mainActivity()
                ?.addFragment(RecordingDetailFragment.newInstance(projectDataId, og?.id))
        }
    }

    /**
     * Receives the target project picked in the overlay opened by move().
     */
    private val chooseBatchCallback = object : ChooseProjectInterface {
        override fun onCancel() {}

        override fun onChosen(projectId: Int) {
            // Choosing the project the recordings already belong to is a no-op, and the buttons
            // stay as they are.
            if (projectId == viewModel.projectId) return

            // The update result is observed with viewLifecycleOwner, which needs both a context
            // and a view.
            context ?: return
            view ?: return
            val resourceLiveData = viewModel.updateProjectId(projectId)
            resourceLiveData.observe(viewLifecycleOwner) {
                if (it.isSuccess()) {
                    val context = context ?: return@observe
                    addPopup(
                        context.getString(
                            R.string.project_detail_all_rec_moved_toast,
                            viewModel.checkedProjectDataIds.size,
                            (it.data as Project?)?.name
                        )
                    )

                    mainActivity()?.title(
                        context.getString(
                            R.string.project_detail_all_rec_edit_title,
                            viewModel.checkedProjectDataIds.size
                        )
                    )

                    cancelEdit()
                }
                // Runs for every emitted result, not only on success, so the list reflects
                // whatever the move actually changed.
                viewModel.reloadData()
            }

            // Disabled right after the move starts, so a second tap cannot start another move
            // while the first is still running.
            deleteButton.disable()
            moveButton.disable()
        }
    }

    override fun setupUI(view: View) {
        recyclerViewAdapter = ProjectAllRecordingsRecyclerViewAdapter(
            requireContext(),
            measureType,
            og,
            fg,
            recordingItemCallback
        )
        binding.fragmentBatchAllRecordingsRecyclerView.adapter = recyclerViewAdapter

        setupTopNavBarIcons()

        // Must be assigned before loadData so the load targets this fragment's project.
        viewModel.projectId = projectId
        viewModel.loadData()

        // An empty result forces the screen out of edit mode. A non-empty result either shows the
        // edit button or re-applies edit mode. The re-apply resets the buttons to disabled and
        // rewrites the title after each reload.
        viewModel.allRecordings.observe(viewLifecycleOwner) { allRecordings ->
            recyclerViewAdapter.submitList(allRecordings.toMutableList())

            if (allRecordings.isEmpty()) {
                recyclerViewAdapter.disableEditMode()
                mainActivity()?.setBackButton()
                mainActivity()?.title(getString(R.string.project_detail_all_rec_title))
                viewModel.editMode.set(false)
            } else if (!viewModel.editMode.get()) {
                editButton.visibility = View.VISIBLE
            } else {
                // The View passed in is only a placeholder, because editButtonCallback ignores its
                // argument.
                editButtonCallback(View(requireContext()))
            }

            viewModel.recordingsAvailable.set(allRecordings.isNotEmpty())
            viewModel.notifyChange()
        }

        viewModel.delete.observe(viewLifecycleOwner) {
            if (it.isSuccess()) {
                mainActivity()?.title(
                    getString(
                        R.string.project_detail_all_rec_edit_title,
                        viewModel.checkedProjectDataIds.size
                    )
                )
                // Reloading refreshes allRecordings, and its observer then updates the list and
                // the edit controls.
                viewModel.reloadData()
            }
        }

        binding.allRecordingsZalraNexLearnMore.setOnClickListener {
            IntentUtil.openLinkExternal(
                "https://help.example/hc/en-us/articles/5952046924444",
                activity
            )
        }

        setSpannableDescription()
    }

    /**
     * Replaces the first character of the description with a tinted circle icon. The icon is sized
     * to the same dimension used for the fermented point in list items.
     */
    fun setSpannableDescription() {
        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_baseline_circle)
        if (drawable != null) {
            val size =
                resources.getDimension(R.dimen.record_item_fermented_point).toInt()
            // An ImageSpan draws a drawable within its bounds, so the bounds must be set here.
            drawable.setBounds(0, 0, size, size)
            drawable.setTint(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.accentSecondary
                )
            )

            val value = SpannableString(getString(R.string.all_recordings_wort_correction_description))
            // ALIGN_CENTER is only available from API 29 on
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Span range 0 to 1 covers only the first character of the string. On older
                // devices the text is shown unchanged, without the icon.
                value.setSpan(ImageSpan(drawable, DynamicDrawableSpan.ALIGN_CENTER), 0, 1, 0)
            }
            binding.allRecordingsZalraNexDesc.text = value
        }
    }

    /**
     * Runs each time the fragment becomes visible. It restores the title and the toolbar icons,
     * which other screens may have replaced.
     */
    override fun show() {
        super.show()

        mainActivity()?.showActionBar()
        mainActivity()?.title(getString(R.string.project_detail_all_rec_title))
        setupTopNavBarIcons()

        // The device type is fixed to SMARTREF1 here. The project's stored method, which may still
        // be null if the project has not loaded, picks the variant.
        val fermentationMethod = FermentationMethodsFactory.getCurrentMethod(
            BluetoothDeviceType.SMARTREF1,
            viewModel.project.value?.fermentationMethod
        )

        if (measureType == MeasureType.refractometer) {
            // Only the two ND units depend on the method's alcohol correction; every other
            // refractometer unit hides the description. For non-refractometer types the flag keeps
            // its previous value.
            when (SharedPreferencesUtil.refractiveIndexDefinedUnit) {
                UnitEnum.platoByND, UnitEnum.sg2020BeerByND ->
                    viewModel.showFermentationPointDescription.set(fermentationMethod.usesAlcoholCorrection)
                else ->
                    viewModel.showFermentationPointDescription.set(false)
            }
        }

        // The whole list is redrawn, so unit or preference changes made on other screens show up.
        recyclerViewAdapter.notifyDataSetChanged()
    }

    fun setupTopNavBarIcons() {
        // Clearing first stops repeated calls from setupUI and show() from stacking duplicate
        // buttons.
        mainActivity()?.removeButtons()
        editButton =
            mainActivity()?.addTopNavigationButton(R.drawable.ic_baseline_edit)!!
        moveButton =
            mainActivity()?.addTopNavigationButton(R.drawable.ic_baseline_north_east)!!
        deleteButton =
            mainActivity()?.addTopNavigationButton(R.drawable.ic_baseline_delete_forever)!!

        // Move and delete stay hidden until editButtonCallback shows them.
        moveButton.visibility = View.GONE
        deleteButton.visibility = View.GONE

        editButton.setOnClickListener { editButtonCallback(it) }
    }

    /**
     * Leaving the screen always drops edit mode and its selection UI.
     */
    override fun hide() {
        super.hide()
        cancelEdit()
    }

    /**
     * Reverses editButtonCallback, restores the back button and title, then reloads. With editMode
     * now false, the allRecordings observer shows the edit button again.
     */
    fun cancelEdit() {
        recyclerViewAdapter.disableEditMode()
        deleteButton.visibility = View.GONE
        moveButton.visibility = View.GONE
        editButton.visibility = View.VISIBLE
        viewModel.editMode.set(false)
        viewModel.notifyChange()
        mainActivity()?.setBackButton()
        mainActivity()?.title(requireContext().getString(R.string.project_detail_all_rec_title))
        viewModel.reloadData()
    }

    /**
     * Enters selection mode. Delete and move start disabled and are enabled by itemEnabled once a
     * row is checked.
     */
    fun editButtonCallback(v: View?) {
        editButton.visibility = View.GONE

        recyclerViewAdapter.enableEditMode()

        deleteButton.visibility = View.VISIBLE
        moveButton.visibility = View.VISIBLE
        deleteButton.setOnClickListener {
            // Both listeners also check actionAllowed, so nothing runs while the selection is
            // empty.
            if (viewModel.actionAllowed) {
                viewModel.delete()
            }
        }
        moveButton.setOnClickListener {
            if (viewModel.actionAllowed) {
                move()
            }
        }
        deleteButton.disable()
        moveButton.disable()

        mainActivity()?.hideBackButton()

        // The close button takes the place of the hidden back button and leaves edit mode.
        mainActivity()?.showPrimaryButton(R.drawable.ic_baseline_close)?.let {
            it.setOnClickListener { view ->
                cancelEdit()
            }
        }

        mainActivity()?.title(
            getString(
                R.string.project_detail_all_rec_edit_title,
                viewModel.checkedProjectDataIds.size
            )
        )

        viewModel.editMode.set(true)
    }

    /**
     * Exports only for premium members, and only when recordings are loaded and non-empty.
     * Otherwise it returns without any feedback.
     */
    fun export() {
        val allRecordings = viewModel.allRecordings.value ?: return
        val project = viewModel.project.value

        if (allRecordings.isEmpty()) return

        if (SharedPreferencesUtil.getIsPremiumMember()) {
            val batchNumber = project?.name ?: "N/A"
            val now = Date()
            // The epoch-millisecond suffix keeps names unique. For example, project "Ale" exported
            // at 1700000000000 becomes Ale_1700000000000.csv.
            val filename = batchNumber + "_" + now.time

            val csvData = File(requireContext().externalCacheDir!!.absolutePath, "/$filename.csv")

            try {
                val writer = FileWriter(
                    csvData,
                    true
                )

                writer.append(
                    (getString(R.string.csv_column_name) + "," + getString(R.string.csv_column_date) + "," + getString(
                        R.string.csv_column_time
                    )).toString() +
                            "," + getString(R.string.csv_column_temp) + "," + getString(R.string.csv_column_temp_unit) +
                            "," + getString(R.string.csv_column_value) + "," + getString(R.string.csv_column_unit)
                )
                writer.append('\n')

                // The project's own factor is preferred, with the global preference used when the
                // project is missing or has none.
                val zalraNexFactor =
                    project?.zalraNexFactor ?: SharedPreferencesUtil.zalraNexFactor

                for (projectDataWithBatch in allRecordings) {
                    // Only the name column is passed through csvField, since a project name is
                    // free text.
                    writer.append(csvField(project?.name ?: "N/A"))
                    writer.append(',')
                    writer.append(DateUtil.getDateInNumbers(projectDataWithBatch.projectData.date))
                    writer.append(',')
                    writer.append(DateUtil.getTime(projectDataWithBatch.projectData.date))
                    writer.append(',')
                    // Locale.ENGLISH makes decimals use a point rather than a locale comma, which
                    // would split the column.
                    writer.append(
                        TemperatureUnitUtil.getTemperatureString(
                            requireContext(),
                            projectDataWithBatch.projectData.temperature,
                            locale = Locale.ENGLISH
                        )
                    )
                    writer.append(',')
                    writer.append(TemperatureUnitUtil.getUnit(requireContext()))
                    val measurementUnit = MeasureUnitsFactory.getMeasurementUnit(
                        projectDataWithBatch.projectData
                    )

                    writer.append(',')
                    writer.append(measurementUnit.getValueStringified(Locale.ENGLISH, zalraNexFactor))
                    writer.append(',')
                    writer.append(
                        measurementUnit.readableUnit(requireContext())
                    )
                    writer.append('\n')
                }
                writer.flush()
                writer.close()
                // Making the file readable to all lets the app receiving the share open it.
                csvData.setReadable(true, false)

                // The authority must match the FileProvider declared for this package, or
                // getUriForFile throws and the export stops in the catch block.
                val uri =
                    FileProvider.getUriForFile(
                        requireContext(),
                        requireContext().applicationContext.packageName + ".provider",
                        csvData
                    )

                val intent = Intent()
                intent.action = Intent.ACTION_SEND
                intent.putExtra(Intent.EXTRA_STREAM, uri)
                intent.type = "*/*"
                val shareIntent: Intent = Intent.createChooser(
                    intent,
                    getString(R.string.project_detail_all_save_file)
                )
                activity?.startActivity(shareIntent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Quotes a field only when it holds a comma, quote or line break, and doubles any inner
     * quotes. For example, a,b becomes "a,b" and say "hi" becomes "say ""hi""".
     */
    private fun csvField(value: String): String =
        if (value.contains(',') || value.contains('"') || value.contains('\n') || value.contains('\r'))
            "\"" + value.replace("\"", "\"\"") + "\""
        else value

    /**
     * Needs the loaded project's measure type so the chooser can be limited to matching projects;
     * nothing opens until the project has loaded.
     */
    fun move() {
        if (viewModel.actionAllowed) {
            val type = viewModel.project.value?.measureType ?: return
            mainActivity()?.addOverlayFragment(
                ChooseProjectFragment.newInstance(
                    type,
                    callback = chooseBatchCallback
                )
            )
        }
    }
}
